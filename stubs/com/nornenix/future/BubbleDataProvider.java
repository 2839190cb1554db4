/*
 * Stand-in for MPAndroidChart's BubbleDataProvider under the app's own name (com.nornenix.future): a
 * chart that serves bubble data. The chart stand-in has no bubble data, and the app calls none of its
 * members.
 */
package com.nornenix.future;

public interface BubbleDataProvider {
}
