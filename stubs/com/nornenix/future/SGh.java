/*
 * Stand-in for MPAndroidChart's BarData under the name the app's obfuscated build gives it (SGh).
 */
package com.nornenix.future;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class SGh extends BarData {

    public SGh(IBarDataSet... dataSets) {
        super(dataSets);
    }
}
