/*
 * Stand-in for MPAndroidChart's LineData under the app's own name (com.nornenix.future): the lines a
 * LineChart takes through setData.
 */
package com.nornenix.future;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineSeriesData extends LineData {

    public LineSeriesData(ILineDataSet... dataSets) {
        super(dataSets);
    }
}
