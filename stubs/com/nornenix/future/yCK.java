/*
 * Stand-in for MPAndroidChart's BarDataSet under the name the app's obfuscated build gives it (yCK).
 */
package com.nornenix.future;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class yCK extends BarDataSet {

    public yCK(List<BarEntry> values, String label) {
        super(values, label);
    }
}
