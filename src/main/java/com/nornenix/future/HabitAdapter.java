/*
 * Binds each HabitBean to one grid cell: it picks a picture from a fixed table by resIndex, and
 * completion sets the picture's opacity, the label and the label colour together.
 */
package com.nornenix.future;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.movementui.bean.HabitBean;

/**
 * The habit grid of the movement home: each habit's picture (by resIndex) and name; a completed
 * habit shows "已完成" and its picture full, an open one "打卡" and its picture faded.
 */
public class HabitAdapter extends BaseListAdapter<HabitBean, ViewHolder> {
    /**
     * resIndex indexes this table directly: 0 get up, 1 water, 2 breakfast, 3 sleep. An index
     * outside 0..3 throws in convert.
     */
    public static final int[] HABIT_ICONS = {R.drawable.icon_habit_get_up, R.drawable.icon_habit_water,
            R.drawable.icon_habit_breakfast, R.drawable.icon_habit_sleep};

    public HabitAdapter() {
        // Every cell inflates this one item layout.
        super(R.layout.item_movement_habit);
    }

    @Override
    public void convert(@NonNull ViewHolder holder, HabitBean item) {
        ImageView icon = holder.itemView.findViewById(R.id.img_movement_habit);
        icon.setImageResource(HABIT_ICONS[item.getResIndex()]);
        // Full opacity when completed, 0.4 when open.
        icon.setAlpha(item.isCompletion() ? 1f : 0.4f);
        holder.setText(R.id.tv_movement_habit_name, item.name);
        TextView state = holder.itemView.findViewById(R.id.tv_movement_habit_state);
        state.setText(item.isCompletion() ? "已完成" : "打卡");
        // Green for completed, grey for open. The same completion test drives all three visual
        // states, so they always agree.
        state.setTextColor(Color.parseColor(item.isCompletion() ? "#46D2A1" : "#999999"));
    }
}
