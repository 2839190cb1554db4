/*
 * Merges five chart data-provider interfaces and adds a CombinedData getter.
 */
package com.nornenix.future;

public interface CombinedDataProvider extends LineDataProvider, BarDataProvider, BubbleDataProvider, CandleDataProvider, ScatterDataProvider {

    CombinedData getCombinedData();
}
