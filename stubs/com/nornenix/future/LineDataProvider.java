/*
 * Stand-in for MPAndroidChart's LineDataProvider under the app's own name (com.nornenix.future): a
 * chart that serves line data.
 */
package com.nornenix.future;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {

    LineData getLineData();
}
