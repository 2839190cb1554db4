/*
 * Stand-in for MPAndroidChart's ChartAnimator under the app's own name (com.nornenix.future): the
 * animation state a renderer is given. The app calls none of its members.
 */
package com.nornenix.future;

public class ChartAnimation {
}
