/*
 * Fills motion rows: the picture comes from a fixed table by the item's image index, and the name
 * is set as text.
 */
package com.nornenix.future;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.example.libmarketui.R;
import com.example.ui.bean.MotionBean;

/**
 * The motion home's motions (跑步, 快走, 骑行): each with its picture by image index and its name.
 */
public class MotionAdapter extends BaseRecyclerAdapter<MotionBean, ViewHolder> {

    /**
     * Order matters: index 0 is run, 1 walk, 2 cycling.
     */
    public static final int[] MOTION_IMAGES = {R.drawable.icon_motion_run, R.drawable.icon_motion_walk,
            R.drawable.icon_motion_cycling};

    public MotionAdapter() {
        super(R.layout.item_motion);
    }

    @Override
    public void convert(@NonNull ViewHolder holder, MotionBean item) {
        int index = item.getImgResIndex();
        ImageView image = holder.itemView.findViewById(R.id.iv_motion_img);
        // An index of -1 or 3 shows the run picture instead of throwing.
        image.setImageResource(MOTION_IMAGES[index >= 0 && index < MOTION_IMAGES.length ? index : 0]);
        holder.setText(R.id.tv_motion_name, item.getMotionName());
    }
}
