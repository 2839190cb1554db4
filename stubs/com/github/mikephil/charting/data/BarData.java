/*
 * Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting.data): the bar series of a
 * BarChart and the bar width, in x-axis units.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    /** Obfuscated setBarWidth(float): each bar's width, in x-axis units (1 = the gap between two x values). */
    public void wh(float width) {
        setBarWidth(width);
    }

    /** Obfuscated setDrawValues(boolean): whether the bars' values are written above them. */
    public void ja(boolean enabled) {
        setDrawValues(enabled);
    }

    public float getBarWidth() {
        return barWidth;
    }
}
