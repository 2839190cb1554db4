/*
 * Shows a text as a focusable drop-down popup, sized to its content, that closes on an outside
 * tap.
 */
package com.nornenix.future;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.libmarketui.R;

/**
 * A sport's description, shown as a drop-down; a tap outside closes it.
 */
public class ExplainPopupWindow extends PopupWindow {

    public ExplainPopupWindow(Context context, String text) {
        // Inflated with no parent, so the size comes from the WRAP_CONTENT arguments; the cast
        // below requires the layout's root view to be a TextView.
        super(LayoutInflater.from(context).inflate(R.layout.popup_explain, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((TextView) getContentView()).setText(text);
        // A transparent background keeps the layout's own look, and on older platform versions
        // outside touches dismiss a popup only when it has a background.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
