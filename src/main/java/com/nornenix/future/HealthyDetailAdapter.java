/*
 * Renders the food cards of one healthy food page in a RecyclerView. The HealthyDetailType given
 * at construction is fixed for the adapter's life and decides, in convert, how each untyped item
 * is cast and which picture set it uses. All three branches end in the shared bind for picture,
 * name, benefit and kcal; only Tab2 also fills the protein line. Items are held as Object, so
 * setItems accepts any list, but every element must match the page's type.
 */
package com.nornenix.future;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ui.bean.GiBean;
import com.example.ui.bean.LowCalorieBean;
import com.example.ui.bean.ProteinBean;
import com.example.ui.fragment.HealthyDetailFragment.HealthyDetailType;

import java.util.List;

/**
 * The food cards of a healthy food page: picture, name, benefit and kcal per 100 g, plus the
 * protein on the protein page. The page's type tells the item kind: Tab1 LowCalorieBean (staple
 * food pictures), Tab2 ProteinBean (protein pictures), Tab3 GiBean (fruit pictures).
 */
public class HealthyDetailAdapter extends BaseRecyclerAdapter<Object, HealthyDetailAdapter.FoodHolder> {

    /**
     * Indexed by a GiBean's imgResIndex, so only 0..5 are valid; any other index throws in
     * convert.
     */
    private static final int[] FRUITS = {R.drawable.icon_gi_fruit_0, R.drawable.icon_gi_fruit_1,
            R.drawable.icon_gi_fruit_2, R.drawable.icon_gi_fruit_3, R.drawable.icon_gi_fruit_4,
            R.drawable.icon_gi_fruit_5};

    /**
     * Fixed at construction. Items of another bean kind throw ClassCastException when their card
     * is bound.
     */
    private final HealthyDetailType type;

    public HealthyDetailAdapter(HealthyDetailType type) {
        super(R.layout.item_healthy_detail);
        this.type = type;
    }

    /** Shows this adapter's cards in the list. */
    public void attachTo(RecyclerView recyclerView) {
        bindToRecyclerView(recyclerView);
    }

    @SuppressWarnings("unchecked")
    public void setItems(List<?> items) {
        setData((List<Object>) items);
    }

    @Override
    public void convert(@NonNull FoodHolder holder, Object item) {
        Context context = holder.itemView.getContext();
        // Hidden first and shown only in the Tab2 branch, so only the protein page shows the line.
        holder.protein.setVisibility(View.GONE);
        switch (type) {
            case Tab1: {
                LowCalorieBean food = (LowCalorieBean) item;
                // Staple food pictures come from FoodIntakeAdapter's picture table; the second
                // argument picks the group, 0 here.
                bind(holder, FoodIntakeAdapter.iconOf(context, 0, food.getImgResIndex()), food.getFoodName(),
                        food.getBeneficial(), food.getKilocalorieIntake());
                break;
            }
            case Tab2: {
                ProteinBean food = (ProteinBean) item;
                // Same table as Tab1, group 2 for protein pictures.
                bind(holder, FoodIntakeAdapter.iconOf(context, 2, food.getImgResIndex()), food.getFoodName(),
                        food.getBeneficial(), food.getKilocalorieIntake());
                holder.protein.setVisibility(View.VISIBLE);
                // %d needs an integral protein value. For 20 the line reads "蛋白质 20克/100克".
                holder.protein.setText(String.format("蛋白质 %d克/100克", food.getProtein()));
                break;
            }
            // Tab3, and any other page type, is treated as GiBean with the local fruit pictures.
            default: {
                GiBean food = (GiBean) item;
                bind(holder, FRUITS[food.getImgResIndex()], food.getFoodName(), food.getBeneficial(),
                        food.getKilocalorieIntake());
                break;
            }
        }
    }

    private static void bind(FoodHolder holder, int picture, String name, String beneficial, int kcal) {
        holder.picture.setImageResource(picture);
        holder.name.setText(name);
        holder.beneficial.setText(beneficial);
        // For kcal 52 the line reads "52千卡/100克".
        holder.kcal.setText(String.format("%d千卡/100克", kcal));
    }

    /**
     * Looks up the five views once when the holder is created, so binding never searches the
     * layout again.
     */
    public static class FoodHolder extends ViewHolder {
        final ImageView picture;
        final TextView name, beneficial, kcal, protein;

        public FoodHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.img_healthy_food);
            name = itemView.findViewById(R.id.tv_healthy_food_name);
            beneficial = itemView.findViewById(R.id.tv_healthy_food_beneficial);
            kcal = itemView.findViewById(R.id.tv_healthy_food_kcal);
            protein = itemView.findViewById(R.id.tv_healthy_food_protein);
        }
    }
}
