/*
 * Stand-in for MPAndroidChart's ScatterDataProvider under the app's own name (com.nornenix.future): a
 * chart that serves scatter data. The chart stand-in has no scatter data, and the app calls none of its
 * members.
 */
package com.nornenix.future;

public interface ScatterDataProvider {
}
