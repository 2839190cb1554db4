/*
 * Stand-in for MPAndroidChart's ChartData under the app's own name (com.nornenix.future): the base
 * of a chart's data.
 */
package com.nornenix.future;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class ChartSeriesData<T extends IDataSet<? extends Entry>> extends ChartData<T> {

    public ChartSeriesData(List<T> dataSets) {
        super(dataSets);
    }
}
