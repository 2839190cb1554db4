/*
 * Stand-in for MPAndroidChart's BarDataProvider under the app's own name (com.nornenix.future): a
 * chart that serves bar data.
 */
package com.nornenix.future;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider {

    BarData getBarData();
}
