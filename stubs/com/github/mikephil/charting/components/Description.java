/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components): a text
 * written in the chart, by default at its bottom right.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";
    private float[] position;

    public Description() {
        mTextSize = 8f;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** The text's position in pixels; without one it goes to the bottom right. */
    public void setPosition(float x, float y) {
        position = new float[]{x, y};
    }

    public float[] getPosition() {
        return position;
    }
}
