/*
 * Adapter base holding a nullable list of items, whose size is the item count. setItems swaps the
 * list and refreshes everything. addItem and insertItem create the list when needed and notify a
 * single insertion.
 */
package com.example.base;

import android.content.Context;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * @类说明: 业务数据基类
 */
public abstract class BusinessBaseAdapter<T> extends BaseAdapter<BaseAdapter<?>.BaseViewHolder> {


    public BusinessBaseAdapter(@NonNull Context context) {
        super(context);
    }


    @Nullable
    public List<T> items;


    public int getDataSize() {
        return items == null ? 0 : items.size();
    }

    public T getItem(@IntRange(from = 0) int position) {
        // A null list yields null; an out-of-range position on a set list throws from the list
        // itself.
        return items == null ? null : items.get(position);
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }

    public void setItems(@Nullable List<T> items) {
        // The list is kept as given, not copied.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItem(@NonNull T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        insertItem(items.size(), item);
    }

    public void insertItem(@IntRange(from = 0) int insertPosition, @NonNull T item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // Positions at or past the end append, and the notified position becomes the real last
        // index; for example, inserting at 10 into 3 items notifies position 3.
        if (insertPosition < items.size()) {
            items.add(insertPosition, item);
        } else {
            items.add(item);
            insertPosition = items.size() - 1;
        }
        notifyItemInserted(insertPosition);
    }
}
