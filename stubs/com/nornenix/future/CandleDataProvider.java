/*
 * Stand-in for MPAndroidChart's CandleDataProvider under the app's own name (com.nornenix.future): a
 * chart that serves candle data. The chart stand-in has no candle data, and the app calls none of its
 * members.
 */
package com.nornenix.future;

public interface CandleDataProvider {
}
