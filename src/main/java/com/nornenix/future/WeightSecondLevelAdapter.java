/*
 * An adapter that fills each row's single image from a fixed table of drawables, picked by two
 * indexes on the bean. bindRecyclerView, setItems and getItems only pass their work to
 * BaseRecyclerAdapter's bindToRecyclerView, setData and getData.
 */
package com.nornenix.future;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.ui.bean.WeightSecondLevelBean;

import java.util.List;

/**
 * The picture rows of a diet-plan page: each item's imgType (0 seven-day light fasting, 1 carbon
 * cycle, 2 ketogenic diet) picks the plan's pictures and its imgResIndex the picture.
 */
public class WeightSecondLevelAdapter extends BaseRecyclerAdapter<WeightSecondLevelBean, WeightSecondLevelAdapter.PictureHolder> {

    /**
     * Rows are indexed by imgType: row 0 has three pictures and rows 1 and 2 have seven, so
     * imgResIndex runs from 0 to 2 or from 0 to 6.
     */
    private static final int[][] PICTURES = {
            {R.drawable.icon_seven_days1, R.drawable.icon_seven_days2, R.drawable.icon_seven_days3},
            {R.drawable.icon_carbon_cycle1, R.drawable.icon_carbon_cycle2, R.drawable.icon_carbon_cycle3,
                    R.drawable.icon_carbon_cycle4, R.drawable.icon_carbon_cycle5, R.drawable.icon_carbon_cycle6,
                    R.drawable.icon_carbon_cycle7},
            {R.drawable.icon_ketogenic_diet1, R.drawable.icon_ketogenic_diet2, R.drawable.icon_ketogenic_diet3,
                    R.drawable.icon_ketogenic_diet4, R.drawable.icon_ketogenic_diet5, R.drawable.icon_ketogenic_diet6,
                    R.drawable.icon_ketogenic_diet7}
    };

    public WeightSecondLevelAdapter() {
        // Every row is inflated from item_weight_second_level, which must hold the img_weight_item
        // view that PictureHolder looks up.
        super(R.layout.item_weight_second_level);
    }

    /** Shows this adapter's rows in the list. */
    public void bindRecyclerView(RecyclerView recyclerView) {
        bindToRecyclerView(recyclerView);
    }

    public void setItems(List<WeightSecondLevelBean> items) {
        setData(items);
    }

    public List<WeightSecondLevelBean> getItems() {
        return getData();
    }

    @Override
    public void convert(@NonNull PictureHolder holder, WeightSecondLevelBean item) {
        // imgType 1 with imgResIndex 4 gives icon_carbon_cycle5; an index past its row's length
        // throws ArrayIndexOutOfBoundsException.
        holder.picture.setImageResource(PICTURES[item.getImgType()][item.getImgResIndex()]);
    }

    public static class PictureHolder extends ViewHolder {
        /**
         * Found once in the constructor, so binding a row does no view lookup.
         */
        final ImageView picture;

        public PictureHolder(View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.img_weight_item);
        }
    }
}
