/*
 * Lets one list carry rows of several layouts; the adapter picks the layout by getItemType.
 */
package com.nornenix.future;

/**
 * A list item that tells a multi-type adapter which view type it is.
 */
public interface ItemTypeEntity {
    int getItemType();
}
