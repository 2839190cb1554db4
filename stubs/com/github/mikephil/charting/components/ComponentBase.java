/*
 * Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components): what every
 * part of a chart (axes, legend, description) has: on/off, text colour and size, offsets. The
 * obfuscated names the app calls stand beside the real ones, each saying what it sets.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /** Obfuscated setEnabled(boolean): whether this part is drawn at all. */
    public void wh(boolean enabled) {
        setEnabled(enabled);
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /** Obfuscated setTextColor(int): the colour of this part's texts. */
    public void wh(int color) {
        setTextColor(color);
    }

    public int getTextColor() {
        return mTextColor;
    }

    /** The text size, in dp. */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    /** Obfuscated setTextSize(float): the size of this part's texts, in dp. */
    public void wh(float size) {
        setTextSize(size);
    }

    public float getTextSize() {
        return mTextSize;
    }

    protected android.graphics.Typeface mTypeface;

    public void setTypeface(android.graphics.Typeface typeface) {
        mTypeface = typeface;
    }

    /** Obfuscated setTypeface(Typeface): the typeface of this part's texts. */
    public void wh(android.graphics.Typeface typeface) {
        setTypeface(typeface);
    }

    public android.graphics.Typeface getTypeface() {
        return mTypeface;
    }

    public void setXOffset(float offset) {
        mXOffset = offset;
    }

    /** Obfuscated setXOffset(float): the horizontal offset from the chart's edge, in dp. */
    public void ja(float offset) {
        setXOffset(offset);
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
