/*
 * Adds nothing to TabAdapter; only the constructor is passed on, so both tab rows behave the same.
 */
package com.example.ui.adapter;

import android.content.Context;

/**
 * The period tabs of the sport record screen (周 / 月 / 年): the same row of text tabs as the intake
 * calculator's TabAdapter, with the same listener names.
 */
public class TabRecordAdapter extends TabAdapter {

    public TabRecordAdapter(Context context) {
        super(context);
    }
}
