/*
 * Turns a vertical LinearLayoutManager into a picker wheel. Attaching stores the RecyclerView and
 * hooks a LinearSnapHelper to it, and each measure pass pads that view from the height of row 0.
 * scrollToPosition records the row asked for, and until a layout with children completes,
 * getPickedPosition answers with that row instead of asking the snap helper. The listener is told
 * only when scrolling goes idle, once the snap has settled.
 */
package com.example.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A wheel for a RecyclerView: it shows maxItem rows, pads the list so that any row can stand in the
 * middle, snaps the nearest row there when a scroll ends, and calls its listener then. The picked
 * row is the one in the middle, so scrollToPosition(n) picks row n.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private final int maxItem;
    private RecyclerView recyclerView;
    private OnPickerScrollListener listener;
    /** The row asked for by scrollToPosition, picked until the list has been laid out there. */
    private int pendingPosition;
    /**
     * Starts true, so a picked position asked for before the first layout is pendingPosition,
     * which is 0 until scrollToPosition is called.
     */
    private boolean layoutPending = true;

    private PickerLayoutManager(Context context, int maxItem) {
        super(context, VERTICAL, false);
        this.maxItem = maxItem;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // Lets rows draw over the padding, so the rows above and below the middle one stay
        // visible.
        view.setClipToPadding(false);
        snapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        snapHelper.attachToRecyclerView(null);
        recyclerView = null;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Turned off so that RecyclerView calls the onMeasure below, which sizes the view from
        // maxItem rows.
        return false;
    }

    /** Makes the list maxItem rows high, with half of the rest as padding above and below. */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), 0);
        int height = chooseSize(heightSpec, getPaddingTop() + getPaddingBottom(), 0);
        if (state.getItemCount() != 0 && recyclerView != null) {
            // Every row is taken to be as high as row 0, which is measured here and then handed
            // back to the recycler.
            View row = recycler.getViewForPosition(0);
            measureChildWithMargins(row, 0, 0);
            int rowHeight = row.getMeasuredHeight();
            recycler.recycleView(row);
            // With maxItem 3 and rows 40 px high, padding is 40 * 2 / 2 = 40 and the height is
            // 120, so row 0 can sit at 40..80 in the middle.
            int padding = rowHeight * (maxItem - 1) / 2;
            // Left and right padding become 0, and the padding is set only when it changes, so
            // repeated measures don't set it again.
            if (recyclerView.getPaddingTop() != padding || recyclerView.getPaddingBottom() != padding) {
                recyclerView.setPadding(0, padding, 0, padding);
            }
            height = rowHeight * maxItem;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        layoutPending = true;
        super.scrollToPosition(position);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (getChildCount() > 0) {
            // Cleared only when children exist, so a layout of an empty list keeps answering with
            // pendingPosition.
            layoutPending = false;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            listener.onPickerScrolled(recyclerView, state);
        }
    }

    /** The position of the row in the middle of the wheel. */
    public int getPickedPosition() {
        if (layoutPending || getChildCount() == 0) {
            return pendingPosition;
        }
        // The snap helper gives the child nearest the centre; when there is none, the pending row
        // is used.
        View middle = snapHelper.findSnapView(this);
        return middle == null ? pendingPosition : getPosition(middle);
    }

    public void setOnPickerScrollListener(OnPickerScrollListener listener) {
        this.listener = listener;
    }

    /** Told when the wheel comes to rest after a scroll. */
    public interface OnPickerScrollListener {
        void onPickerScrolled(RecyclerView recyclerView, int state);
    }

    public static class Builder {
        private final Context context;
        private final int maxItem = 3;

        public Builder(Context context) {
            this.context = context;
        }

        public PickerLayoutManager build() {
            return new PickerLayoutManager(context, maxItem);
        }
    }
}
