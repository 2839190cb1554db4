/*
 * Wraps the popup_healthy_explain layout in a focusable PopupWindow sized to its content.
 * SportsFragment creates a new one per tap, measures its content view, and shows it as a drop-down
 * next to the icon.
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
 * The note on healthy intake of the sports home, shown as a drop-down; a tap outside closes it.
 */
public class HealthyExplainPopup extends PopupWindow {

    public HealthyExplainPopup(Context context) {
        // The final true makes the window focusable, so it takes input focus while it is open.
        super(LayoutInflater.from(context).inflate(R.layout.popup_healthy_explain, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
