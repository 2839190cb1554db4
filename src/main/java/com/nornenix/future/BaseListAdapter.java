/*
 * An adapter base whose item-click listener takes this class as the adapter. The default bridge
 * method receives the base adapter type, casts it and forwards the click.
 */
package com.nornenix.future;

import android.view.View;

/**
 * BaseRecyclerAdapter under the name the movement screen's adapters extend; its item-click
 * listener names this class.
 */
public abstract class BaseListAdapter<T, VH extends ViewHolder> extends BaseRecyclerAdapter<T, VH> {

    public interface OnItemClickListener extends BaseRecyclerAdapter.OnItemClickListener {
        void onItemClick(BaseListAdapter adapter, View view, int position);

        @Override
        default void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
            // The cast succeeds only when the clicking adapter is a BaseListAdapter; any other
            // adapter throws ClassCastException here.
            onItemClick((BaseListAdapter) adapter, view, position);
        }
    }

    public BaseListAdapter(int layoutRes) {
        super(layoutRes);
    }
}
