/*
 * Stand-in for MPAndroidChart's BarData under the app's own name (com.nornenix.future): the bars a
 * BarChart takes through setData.
 */
package com.nornenix.future;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends com.github.mikephil.charting.data.BarData {

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }
}
