/*
 * Stand-in for MPAndroidChart's BarDataSet under the app's own name (com.nornenix.future).
 */
package com.nornenix.future;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarDataSet extends com.github.mikephil.charting.data.BarDataSet {

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
