/*
 * A mutable picker entry whose value takes its unit from type: 5 with type 0 is 5 km, and 1800
 * with type 1 is 1800 seconds, or 30 minutes.
 */
package com.nornenix.future;

/**
 * One preset of the target picker: its kind (0 distance km, 1 time seconds, 2 kcal), its value and
 * whether it is the chosen one.
 */
public class TargetItem {
    private int type;
    private double value;
    /**
     * Marks the chosen preset; nothing in this class keeps the other items unselected.
     */
    private boolean selected;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
