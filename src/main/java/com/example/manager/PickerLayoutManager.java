package com.example.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A vertical wheel: shows a fixed number of rows (three by default) with the picked row in the
 * middle, snaps a fling to a row, and tells its listener when a scroll comes to rest.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    public interface OnPickerScrollListener {
        void onPickerScrolled(RecyclerView recyclerView, int newState);
    }

    public static class Builder {
        private final Context context;
        private int maxItem = 3;

        public Builder(Context context) {
            this.context = context;
        }

        /** How many rows show; odd, so one row sits in the middle. */
        public Builder setMaxItem(int maxItem) {
            this.maxItem = maxItem;
            return this;
        }

        public PickerLayoutManager build() {
            return new PickerLayoutManager(context, maxItem);
        }
    }

    private final int maxItem;
    private RecyclerView recyclerView;
    private OnPickerScrollListener listener;
    private int pendingPosition;

    private PickerLayoutManager(Context context, int maxItem) {
        super(context, VERTICAL, false);
        this.maxItem = maxItem;
    }

    public void setOnPickerScrollListener(OnPickerScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        view.setClipToPadding(false);
        if (view.getOnFlingListener() == null) {
            new LinearSnapHelper().attachToRecyclerView(view);
        }
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    /** maxItem rows high, padded so that the first and the last row can reach the middle. */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        if (state.getItemCount() > 0 && recyclerView != null) {
            View row = recycler.getViewForPosition(0);
            measureChildWithMargins(row, 0, 0);
            int rowHeight = row.getMeasuredHeight();
            recycler.recycleView(row);
            height = rowHeight * maxItem;
            int padding = rowHeight * (maxItem - 1) / 2;
            if (recyclerView.getPaddingTop() != padding) {
                recyclerView.setPadding(0, padding, 0, padding);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null && recyclerView != null) {
            listener.onPickerScrolled(recyclerView, state);
        }
    }

    /** The row in the middle of the wheel (before the first layout: the row scrolled to). */
    public int getPickedPosition() {
        if (getChildCount() == 0 || recyclerView == null) {
            return pendingPosition;
        }
        int middle = (recyclerView.getPaddingTop() + getHeight() - recyclerView.getPaddingBottom()) / 2;
        int picked = pendingPosition;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((getDecoratedTop(child) + getDecoratedBottom(child)) / 2 - middle);
            if (distance < best) {
                best = distance;
                picked = getPosition(child);
            }
        }
        return picked;
    }
}
