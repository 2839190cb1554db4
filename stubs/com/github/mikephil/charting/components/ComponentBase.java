/*
 * Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components): what every
 * part of a chart (axes, legend, description) has: on/off, text colour and size, offsets.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    /** Whether this part is drawn at all. */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /** The text size, in dp. */
    public void setTextSize(float size) {
        // Any size is kept as given; the library clamps it to between 6 and 24 dp and stores it in
        // pixels.
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    protected android.graphics.Typeface mTypeface;

    public void setTypeface(android.graphics.Typeface typeface) {
        mTypeface = typeface;
    }

    public android.graphics.Typeface getTypeface() {
        return mTypeface;
    }

    /** The horizontal offset from the chart's edge, in dp. */
    public void setXOffset(float offset) {
        mXOffset = offset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setYOffset(float offset) {
        mYOffset = offset;
    }

    public float getYOffset() {
        return mYOffset;
    }
}
