/*
 * Binds recorded sports to list rows: an icon from SportsListAdapter.SPORT_ICONS by imgResIndex,
 * the name, and the day count.
 */
package com.nornenix.future;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.example.libmarketui.R;
import com.example.movementui.bean.SportsRecordBean;

/**
 * The record list of the movement home: each recorded sport and on how many days it was done.
 */
public class SportsRecordAdapter extends BaseListAdapter<SportsRecordBean, ViewHolder> {

    public SportsRecordAdapter() {
        super(R.layout.item_movement_record);
    }

    /**
     * The shared icon table means an imgResIndex shows the same picture here as in the grid, and
     * the same 0..5 range applies.
     */
    @Override
    public void convert(@NonNull ViewHolder holder, SportsRecordBean item) {
        ((ImageView) holder.itemView.findViewById(R.id.img_movement_record)).setImageResource(SportsListAdapter.SPORT_ICONS[item.getImgResIndex()]);
        holder.setText(R.id.tv_movement_record_name, item.getName());
        holder.setText(R.id.tv_movement_record_day, "累计" + item.getDay() + "天");
    }
}
