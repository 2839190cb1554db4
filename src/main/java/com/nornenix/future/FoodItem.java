/*
 * Holds one row of a food list, either a header or a food, with its display name, picture URL and
 * a check flag the list can toggle. Only checked can change after construction, and it starts
 * false.
 */
package com.nornenix.future;

/**
 * A row of the FoodAdapter: a header (type 1) or a food (type 0) with its name, picture URL and
 * whether it is taken in.
 */
public class FoodItem implements ItemTypeEntity {
    private final int itemType;
    private final String name;
    private final String imageUrl;
    private boolean checked;

    public FoodItem(int itemType, String name, String imageUrl) {
        this.itemType = itemType;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
