/*
 * Renames only the parent's listener type and setter. setOnTabSelectedListener hands the listener
 * straight to setOnTabSelectListener, and all tab drawing and selection stay in the parent.
 */
package com.example.ui.adapter;

import android.content.Context;

/**
 * The exerciseui tab row, under the names the intake calculator (HealthyFragment) calls it by.
 */
public class TabAdapter extends com.example.exerciseui.adapter.TabAdapter {

    /** The exerciseui tab row's listener. */
    public interface OnTabSelectedListener extends OnTabSelectListener {
    }

    public TabAdapter(Context context) {
        super(context);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        setOnTabSelectListener(listener);
    }
}
