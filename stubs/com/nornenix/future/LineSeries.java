/*
 * Stand-in for MPAndroidChart's ILineDataSet under the app's own name (com.nornenix.future).
 */
package com.nornenix.future;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface LineSeries extends ILineDataSet {
}
