/*
 * Binds sports to grid rows: an icon looked up by imgResIndex, the name, and the accumulated time
 * shown as minutes. SPORT_ICONS is shared with SportsRecordAdapter, so reordering it changes the
 * pictures in both lists.
 */
package com.nornenix.future;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.example.libmarketui.R;
import com.example.movementui.bean.SportsListBean;

/**
 * The sports grid of the movement home: each sport's picture (by imgResIndex), name and recorded
 * minutes.
 */
public class SportsListAdapter extends BaseListAdapter<SportsListBean, ViewHolder> {
    /** Indexed by imgResIndex, in the sport type order 0..5. */
    public static final int[] SPORT_ICONS = {R.drawable.icon_movement_run, R.drawable.icon_movement_cycling,
            R.drawable.icon_movement_walk, R.drawable.icon_movement_rope, R.drawable.icon_movement_badminton,
            R.drawable.icon_movement_table_tennis};

    public SportsListAdapter() {
        super(R.layout.item_movement_sport);
    }

    /**
     * An imgResIndex outside 0..5 throws ArrayIndexOutOfBoundsException while binding.
     */
    @Override
    public void convert(@NonNull ViewHolder holder, SportsListBean item) {
        ((ImageView) holder.itemView.findViewById(R.id.img_movement_sport)).setImageResource(SPORT_ICONS[item.getImgResIndex()]);
        holder.setText(R.id.tv_movement_sport_name, item.getName());
        // The stored time is divided by 60 for the minutes label.
        holder.setText(R.id.tv_movement_sport_time, "累计" + item.getTime() / 60 + "分钟");
    }
}
