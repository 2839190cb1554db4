/*
 * Stand-in for MPAndroidChart's ViewPortHandler under the app's own name (com.nornenix.future): the
 * chart's size and the content area inside its offsets, where the data is drawn.
 */
package com.nornenix.future;

import android.graphics.RectF;

public class ChartViewport {
    private final RectF content = new RectF();
    private float chartWidth;
    private float chartHeight;

    /** The chart's size; the content area becomes the whole chart until offsets are set. */
    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
        // Offsets set earlier are dropped here. MPAndroidChart's ViewPortHandler keeps its current
        // offsets when the chart's size changes.
        content.set(0f, 0f, width, height);
    }

    /** Leaves these offsets free around the content area. */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        content.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
    }

    public float contentLeft() {
        return content.left;
    }

    public float contentTop() {
        return content.top;
    }

    public float contentRight() {
        return content.right;
    }

    public float contentBottom() {
        return content.bottom;
    }
}
