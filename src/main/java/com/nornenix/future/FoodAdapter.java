/*
 * Binds FoodItem rows to a list with two item types: type 0 uses the nutrition layout and type 1
 * the head layout. convert fills views only for type 0.
 */
package com.nornenix.future;

import android.support.annotation.NonNull;

import com.example.libmarketui.R;

public class FoodAdapter extends BaseMultiItemAdapter<FoodItem, ItemHolder>{

    public FoodAdapter(){
        super(null);
        addItemType(0, R.layout.item_food_nutrition);
        addItemType(1, R.layout.item_food_head);
    }

    @Override
    public void convert(@NonNull ItemHolder holder, FoodItem data) {
        final int itemType = data.getItemType();
        if(itemType == 0){
            holder.setText(R.id.tv_food_name, data.getName());
            holder.setImage(R.id.img_food, data.getImageUrl());
            // Hides the divider line on the first row.
            holder.setVisible(R.id.v_line, holder.getAdapterPosition() != 0);

            boolean isChecked = data.isChecked();
            // Checked items show "取消" (cancel) and unchecked ones show "摄入" (intake), with text
            // colour and background swapped to match.
            holder.setTextColor(R.id.btn_sure, AppContext.getResources().getColor(isChecked ? R.color.color_3FCF93 : R.color.white));
            holder.setText(R.id.btn_sure, isChecked ? "取消" : "摄入");
            holder.setBackground(R.id.btn_sure, isChecked ? R.drawable.shape_diet_btn_bg_nor : R.drawable.shape_diet_btn_bg_sel);

            holder.bindChildClicks(R.id.btn_sure);
        }
    }
}
