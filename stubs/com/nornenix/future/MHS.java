/*
 * Stand-in for MPAndroidChart's Description under the name the app's obfuscated build gives it (MHS):
 * what a chart's getDescription returns and setDescription takes.
 */
package com.nornenix.future;

public class MHS extends com.github.mikephil.charting.components.Description {
}
