package com.nornenix.future;

import android.util.SparseIntArray;

import java.util.List;

/**
 * A BaseItemAdapter whose rows have several layouts, one per item type (ItemTypeEntity).
 */
public abstract class BaseMultiItemAdapter<T extends ItemTypeEntity, K extends ViewHolder> extends BaseItemAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemAdapter(List<T> data) {
        super(0);
        setNewData(data);
    }

    public void addItemType(int type, int layoutRes) {
        layouts.put(type, layoutRes);
    }

    @Override
    public int getItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    public int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
