/*
 * An adapter base whose child-click listener takes this class as the adapter. The default bridge
 * method receives the base adapter type, casts it and forwards the click.
 */
package com.nornenix.future;

import android.view.View;

/**
 * BaseRecyclerAdapter under the name TargetItemAdapter extends; its child-click listener names
 * this class.
 */
public abstract class BaseItemAdapter<T, VH extends ViewHolder> extends BaseRecyclerAdapter<T, VH> {

    public interface OnItemChildClickListener extends BaseRecyclerAdapter.OnItemChildClickListener {
        void onItemChildClick(BaseItemAdapter adapter, View view, int position);

        @Override
        default void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position) {
            // The cast succeeds only when the clicking adapter is a BaseItemAdapter; any other
            // adapter throws ClassCastException here.
            onItemChildClick((BaseItemAdapter) adapter, view, position);
        }
    }

    public BaseItemAdapter(int layoutRes) {
        super(layoutRes);
    }
}
