/*
 * Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components): an axis's
 * labels, grid lines, label step and minimum. The obfuscated names the app calls stand beside the
 * real ones, each saying what it sets.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected IAxisValueFormatter mAxisValueFormatter;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawLabels = true;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected boolean mCustomAxisMin;
    protected float mAxisMinimum;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    /** Obfuscated setDrawGridLines(boolean): whether a grid line is drawn at each label. */
    public void IV(boolean enabled) {
        setDrawGridLines(enabled);
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    protected int mGridColor = android.graphics.Color.LTGRAY;
    protected int mAxisLineColor = android.graphics.Color.GRAY;
    protected boolean mDrawAxisLine = true;

    public void setGridColor(int color) {
        mGridColor = color;
    }

    /** Obfuscated setGridColor(int): the colour of the grid lines. */
    public void Nr(int color) {
        setGridColor(color);
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    /** Obfuscated setAxisLineColor(int): the colour of the axis line. */
    public void IV(int color) {
        setAxisLineColor(color);
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    /** Obfuscated setDrawAxisLine(boolean): whether the axis line is drawn. */
    public void ja(boolean enabled) {
        setDrawAxisLine(enabled);
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    /** Obfuscated setGranularity(float): the smallest step between two labels. */
    public void et(float granularity) {
        setGranularity(granularity);
    }

    /** Obfuscated setGranularity(float), as the per-sport chart calls it. */
    public void it(float granularity) {
        setGranularity(granularity);
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** The most labels drawn; force asks for exactly that many. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, count);
        mForceLabels = force;
    }

    /** Obfuscated setLabelCount(int, boolean). */
    public void wh(int count, boolean force) {
        setLabelCount(count, force);
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    /** Obfuscated setValueFormatter(IAxisValueFormatter): what turns a value into its label. */
    public void wh(IAxisValueFormatter formatter) {
        setValueFormatter(formatter);
    }

    public IAxisValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    /** The label for an axis value: the formatter's text, or the value with up to one decimal. */
    public String getFormattedLabel(float value) {
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter.getFormattedValue(value, this);
        }
        if (value == Math.round(value)) {
            return String.valueOf(Math.round(value));
        }
        return String.format("%.1f", value);
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    /** Obfuscated setAxisMinimum(float): the lowest value the axis shows, whatever the data. */
    public void Nr(float min) {
        setAxisMinimum(min);
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }
}
