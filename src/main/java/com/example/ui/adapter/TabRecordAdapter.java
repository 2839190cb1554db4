package com.example.ui.adapter;

import android.content.Context;

import com.example.exerciseui.adapter.TabAdapter;

/**
 * The period tabs of the sport record screen (周 / 月 / 年): the same row of text tabs as
 * exerciseui's TabAdapter, under the listener name the record screen uses.
 */
public class TabRecordAdapter extends TabAdapter {

    public interface OnTabSelectedListener extends TabAdapter.OnTabSelectListener {
    }

    public TabRecordAdapter(Context context) {
        super(context);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        setOnTabSelectListener(listener);
    }
}
