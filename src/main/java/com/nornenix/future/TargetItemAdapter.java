/*
 * List adapter that fills each target row from a TargetItem. The value is shown as a clock time,
 * an integer or a two-decimal number depending on the item type. The background reflects
 * selection, and clicks on the row and on the value are registered.
 */
package com.nornenix.future;

import android.support.annotation.NonNull;

import com.example.libmarketui.R;

public class TargetItemAdapter extends BaseItemAdapter<TargetItem, ViewHolder> {
    public TargetItemAdapter() {
        super(R.layout.adapter_target_item);
    }

    @Override
    public void convert(@NonNull ViewHolder helper, TargetItem item) {
        // A null item leaves the row's views as they were.
        if (null == item) {
            return;
        }
        int type = item.getType();
        if (type == 1) { // 时间
            int allSeconds = (int)item.getValue();
            // Seconds are split into fields; e.g. 3725 shows 01:02:05, and hours wrap at 24, so
            // 90000 shows 01:00:00.
            int hour = allSeconds / 3600 % 24;
            int minute = allSeconds % 3600 / 60;
            int second = allSeconds % 60;
            String time = String.format("%02d:%02d:%02d", hour, minute, second);
            helper.setText(R.id.tv_target_value, time);
        } else if (type == 2) {
            helper.setText(R.id.tv_target_value, String.valueOf((int)item.getValue()));
        } else {
            // Any other type shows two decimals, e.g. 3.14159 as 3.14, in the default locale's
            // format.
            helper.setText(R.id.tv_target_value, String.format("%.2f", item.getValue()));
        }
        helper.setBackgroundResource(R.id.tv_target_value, item.isSelected() ? R.drawable.ic_target_sel : R.drawable.ic_target_nor);
        helper.addOnClickListener(R.id.cl_layout);
        helper.addOnClickListener(R.id.tv_target_value);
    }
}
