/*
 * Binds food rows to the intake grid and turns "+" and "-" taps into intake changes. convert sets
 * the picture, name, kcal text and current count and attaches click handlers; the count buttons go
 * through change, which re-reads the row's position at click time, updates the food and the shown
 * count, and then notifies the listener. The two link taps only forward to the listener. The
 * listener and the energy total are set by the screen and may be absent; with a null listener
 * every tap stays local to the row.
 */
package com.nornenix.future;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.libmarketui.bean.FoodBean;

/**
 * The food grid of the calorie calculator: each food with its picture, its kcal per unit and the
 * units eaten, with "-" and "+" to change them. Each change is reported with the food's values for
 * one unit and the new unit count; the two links open the acceptable-intake note and the food's
 * weight estimation.
 */
public class FoodIntakeAdapter<T extends FoodBean> extends BaseRecyclerAdapter<T, FoodIntakeAdapter.FoodHolder> {

    public interface OnFoodActionListener {
        void onIntakeChanged(boolean isAdd, int position, int type, double calorie, double carb, double protein,
                             double fat, int unit);

        void onAcceptableIntakeClick();

        /**
         * convert passes the food's tips text as unionJoin, together with its picture index and
         * type.
         */
        void onWeightEstimationClick(String unionJoin, int resIndex, int imgType);
    }

    private double totalEnergy;
    private OnFoodActionListener onFoodActionListener;

    public FoodIntakeAdapter() {
        super(R.layout.item_food_intake);
    }

    public void setTotalEnergy(double totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    /** The day's energy total as last pushed by the screen. */
    public double getTotalEnergy() {
        return totalEnergy;
    }

    public void setOnFoodActionListener(OnFoodActionListener listener) {
        this.onFoodActionListener = listener;
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        bindToRecyclerView(recyclerView);
    }

    @Override
    public void convert(@NonNull final FoodHolder holder, final T food) {
        Context context = holder.itemView.getContext();
        holder.icon.setImageResource(iconOf(context, food.getType(), food.getResIndex()));
        holder.name.setText(food.getName());
        // Math.round gives a long, which %d accepts; a food of 112.6 kcal per unit u shows
        // "113kcal/u".
        holder.kcal.setText(String.format("%dkcal/%s", Math.round(food.getCalorie()), food.getUnit()));
        holder.intake.setText(String.valueOf(food.getIntakeValue()));
        // The handlers capture the holder, not the position, so a row that has moved since binding
        // still updates the right food.
        holder.add.setOnClickListener(v -> change(holder, true));
        holder.reduce.setOnClickListener(v -> change(holder, false));
        // Unlike the count buttons, this handler uses the food captured at bind time.
        holder.estimation.setOnClickListener(v -> {
            if (onFoodActionListener != null) {
                onFoodActionListener.onWeightEstimationClick(food.getTips(), food.getResIndex(), food.getType());
            }
        });
        holder.acceptable.setOnClickListener(v -> {
            if (onFoodActionListener != null) {
                onFoodActionListener.onAcceptableIntakeClick();
            }
        });
    }

    /** One unit more or less; nothing below zero units. */
    private void change(FoodHolder holder, boolean isAdd) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the row is being removed or the data changed without a layout pass
        // yet, so the tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        T food = getData().get(position);
        int unit = food.getIntakeValue() + (isAdd ? 1 : -1);
        // Example: at 0 units a "-" tap gives -1 and returns before anything changes, so no
        // callback fires; a "+" tap at 2 stores 3, shows "3" and reports unit 3.
        if (unit < 0) {
            return;
        }
        food.setIntakeValue(unit);
        holder.intake.setText(String.valueOf(unit));
        if (onFoodActionListener != null) {
            // The calorie and nutrient values are the food's per-unit figures, so any total is
            // left to the listener.
            onFoodActionListener.onIntakeChanged(isAdd, position, food.getType(), food.getCalorie(),
                    food.getCarbWater(), food.getProtein(), food.getFat(), unit);
        }
    }

    /** The picture of a food: icon_staple_food_N, icon_vegetables_N or icon_protein_N (N = 0 is icon_protein_start). */
    public static int iconOf(Context context, int type, int index) {
        // Type 0 is staple food and type 1 vegetables; any other type uses the protein names.
        // Example: type 0 index 6 gives "icon_staple_food_6", type 2 index 0 "icon_protein_start",
        // and type 2 index 3 "icon_protein_3".
        String name = type == 0 ? "icon_staple_food_" + index : type == 1 ? "icon_vegetables_" + index
                : index == 0 ? "icon_protein_start" : "icon_protein_" + index;
        // getIdentifier returns 0 when no drawable has that name, so a missing picture gives
        // resource id 0.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static class FoodHolder extends ViewHolder {
        final ImageView icon;
        final TextView name, kcal, intake, add, reduce, estimation, acceptable;

        public FoodHolder(View itemView) {
            // Looks the views up once per holder, so rebinding a recycled row only sets text and
            // listeners.
            super(itemView);
            icon = itemView.findViewById(R.id.img_food_icon);
            name = itemView.findViewById(R.id.tv_food_name);
            kcal = itemView.findViewById(R.id.tv_food_kcal);
            intake = itemView.findViewById(R.id.tv_intake_value);
            add = itemView.findViewById(R.id.tv_intake_add);
            reduce = itemView.findViewById(R.id.tv_intake_reduce);
            estimation = itemView.findViewById(R.id.tv_weight_estimation);
            acceptable = itemView.findViewById(R.id.tv_acceptable_intake);
        }
    }
}
