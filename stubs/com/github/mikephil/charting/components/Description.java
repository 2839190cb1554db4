/*
 * Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components): a text
 * written in the chart, by default at its bottom right. The obfuscated names the app calls stand
 * beside the real ones, each saying what it sets.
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

    /** Obfuscated setText(String): the description text. */
    public void wh(String text) {
        setText(text);
    }

    public String getText() {
        return text;
    }

    /** The text's position in pixels; without one it goes to the bottom right. */
    public void setPosition(float x, float y) {
        position = new float[]{x, y};
    }

    /** Obfuscated setPosition(float, float): where the text is drawn, in pixels. */
    public void wh(float x, float y) {
        setPosition(x, y);
    }

    public float[] getPosition() {
        return position;
    }
}
