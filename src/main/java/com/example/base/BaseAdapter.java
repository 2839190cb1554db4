/*
 * RecyclerView adapter base that wires item and child-view click and long-click listeners into
 * each view holder, and reports clicks with a corrected position. Listeners are read when a holder
 * is constructed, so they must be in place before holders are created; setItemClickListener
 * enforces this by refusing while the adapter is attached. On attach, the adapter records the
 * RecyclerView, passes it to listeners, uses it as the inflation parent, and supplies a default
 * LinearLayoutManager when none is set. onBindViewHolder records the offset between the bind
 * position and the holder position, then hands binding to the holder.
 */
package com.example.base;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nornenix.future.ContextProvider;

/**
 * @类说明: adapter
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.BaseViewHolder> extends RecyclerView.Adapter<VH> implements ContextProvider {
    /**
     * Required, since the constructor rejects null; it is used to inflate item layouts and to
     * create the default layout manager.
     */
    public final Context context;
    @Nullable
    public RecyclerView recyclerView;
    @Nullable
    public SparseArray<OnChildClickListener> childClickListeners;
    @Nullable
    public OnItemClickListener itemClickListener;
    @Nullable
    public OnItemLongClickListener itemLongClickListener;
    @Nullable
    public SparseArray<OnChildLongClickListener> childLongClickListeners;
    // 绑定时的位置与holder在adapter中位置的差值,用于修正点击位置
    public int positionOffset = 0;

    public BaseAdapter(Context context) {
        this.context = context;

        if (this.context == null) {
            throw new IllegalArgumentException("are you ok?");
        }
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // A layout manager already set on the RecyclerView is kept; if createLayoutManager returns
        // null, none is set.
        if (this.recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = createLayoutManager(this.context);
            if (layoutManager != null) {
                this.recyclerView.setLayoutManager(layoutManager);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Clearing this lets setItemClickListener be called again after detach.
        this.recyclerView = null;
    }


    @Nullable
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        // Example: a holder bound at position 5 whose getAdapterPosition reports 3 gives an offset
        // of 2, and getItemPosition adds that back onto the layout position. The field is shared
        // by all holders, so it holds the value from the most recent bind.
        this.positionOffset = position - holder.getAdapterPosition();
        holder.bindItem(position);
    }

    /**
     * 重写这个方法可以提供一个自定义的LayoutManager
     */
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public abstract class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public BaseViewHolder(@LayoutRes int layoutId) {
            // Inflates with the attached RecyclerView as parent without adding to it, so layout
            // params come from it; before attach the parent is null.
            this(LayoutInflater.from(BaseAdapter.this.getContext()).inflate(layoutId, recyclerView, false));
        }

        public BaseViewHolder(View itemView) {
            super(itemView);
            // Listeners are checked only here, so one set after this holder is built is not wired
            // to its views.
            if (itemClickListener != null) {
                itemView.setOnClickListener(this);
            }
            if (itemLongClickListener != null) {
                itemView.setOnLongClickListener(this);
            }
            //noinspection ConstantConditions
            if (childClickListeners != null) {
                for (int i = 0; i < childClickListeners.size(); i++) {
                    // Ids that have no matching view in this layout are skipped.
                    View view = findViewById(childClickListeners.keyAt(i));
                    if (view != null) {
                        view.setOnClickListener(this);
                    }
                }
            }
            //noinspection ConstantConditions
            if (childLongClickListeners != null) {
                for (int i = 0; i < childLongClickListeners.size(); i++) {
                    View view = findViewById(childLongClickListeners.keyAt(i));
                    if (view != null) {
                        view.setOnLongClickListener(this);
                    }
                }
            }
        }

        public abstract void bindItem(int position);

        public final int getItemPosition() {
            // Layout position plus the offset from the latest bind.
            return getLayoutPosition() + positionOffset;
        }

        public final View getItemView() {
            return itemView;
        }

        public final <V extends View> V findViewById(@IdRes int id) {
            return getItemView().findViewById(id);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            int itemPosition = this.getItemPosition();
            // Positions outside 0 to getItemCount()-1 are ignored, for example a layout position
            // of -1 with an offset of 0.
            if (itemPosition >= 0 && itemPosition < getItemCount()) {
                // The item view itself goes to the item listener; any other view is looked up by
                // its id in the child listeners.
                if (v == getItemView()) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(recyclerView, v, itemPosition);
                    }
                } else if (childClickListeners != null) {
                    OnChildClickListener childClickListener = childClickListeners.get(v.getId());
                    if (childClickListener != null) {
                        childClickListener.onChildClick(recyclerView, v, itemPosition);
                    }
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int itemPosition = this.getItemPosition();
            if (itemPosition >= 0 && itemPosition < getItemCount()) {
                if (v == getItemView()) {
                    if (itemLongClickListener != null) {
                        return itemLongClickListener.onItemLongClick(recyclerView, v, itemPosition);
                    }
                } else if (childLongClickListeners != null) {
                    OnChildLongClickListener childLongClickListener = childLongClickListeners.get(v.getId());
                    if (childLongClickListener != null) {
                        return childLongClickListener.onChildLongClick(recyclerView, v, itemPosition);
                    }
                }
            }
            // Returning false reports the long click as not consumed.
            return false;
        }
    }

    /**
     * Throws while attached, because holders that already exist would not pick up a newly set
     * listener.
     */
    public final void checkNotAttached() {
        if (recyclerView != null) {
            throw new IllegalStateException("are you ok?");
        }
    }

    public void setItemClickListener(@Nullable BaseAdapter.OnItemClickListener itemClickListener) {
        this.checkNotAttached();
        this.itemClickListener = itemClickListener;
    }

    /**
     * The position passed is the corrected one from getItemPosition.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);
    }

    public interface OnItemLongClickListener {
        /**
         * Return true to consume the long click.
         */
        boolean onItemLongClick(RecyclerView parent, View view, int position);
    }

    public interface OnChildClickListener {
        void onChildClick(RecyclerView parent, View view, int position);
    }

    public interface OnChildLongClickListener {
        boolean onChildLongClick(RecyclerView parent, View view, int position);
    }
}
