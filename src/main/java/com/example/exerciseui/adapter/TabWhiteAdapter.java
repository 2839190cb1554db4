/*
 * Reuses TabAdapter's rows and tap handling and changes only the selected look. It also offers a
 * click listener that is adapted onto the base select listener.
 */
package com.example.exerciseui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

/**
 * A row of text tabs on a white bar. A tap is reported to the listener, which moves the highlight itself
 * (setSelectedPosition).
 */
public class TabWhiteAdapter extends TabAdapter {

    public interface OnTabClickListener {
        boolean onTabClick(RecyclerView recyclerView, int position);
    }

    public TabWhiteAdapter(Context context) {
        super(context);
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        // The method reference makes the base adapter call onTabClick; passing null clears the
        // base listener.
        setOnTabSelectListener(listener == null ? null : listener::onTabClick);
    }

    /** The selected tab's look: larger green text. */
    @Override
    protected void showSelected(TextView title, boolean selected) {
        title.setTextColor(Color.parseColor(selected ? "#3FCF93" : "#666666"));
        title.setTextSize(selected ? 17 : 14);
    }
}
