/*
 * A multi-layout adapter base. It gives the base layout 0 and installs the given list, so each
 * item type needs addItemType before its rows are created.
 */
package com.nornenix.future;

import java.util.List;

/**
 * BaseRecyclerAdapter under the name FoodAdapter extends: rows of several layouts, one per item
 * type (addItemType, items are ItemTypeEntity), starting from the given list.
 */
public abstract class BaseMultiItemAdapter<T extends ItemTypeEntity, K extends ViewHolder> extends BaseRecyclerAdapter<T, K> {

    public BaseMultiItemAdapter(List<T> data) {
        super(0);
        setNewData(data);
    }
}
