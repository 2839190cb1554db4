/*
 * Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): one colour square
 * and label for each data set, under the chart.
 */
package com.github.mikephil.charting.components;

/**
 * This stub has none of the library's legend form, alignment or orientation settings.
 */
public class Legend extends ComponentBase {
}
