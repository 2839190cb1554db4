/*
 * Wraps the popup_nutrient_intake_ratio layout in a focusable PopupWindow sized to its content.
 * SportsFragment builds a fresh one per tap, measures it, and places it beside the tip icon.
 */
package com.example.exerciseui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.libmarketui.R;

/**
 * The recommended ratio of carbohydrate, protein and fat of the sports home, shown as a drop-down; a tap outside closes it.
 */
public class NutrientIntakeRatioPopup extends PopupWindow {

    public NutrientIntakeRatioPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_nutrient_intake_ratio, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background adds no visible frame, and with outside touch enabled it lets
        // the window close on outside taps.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
