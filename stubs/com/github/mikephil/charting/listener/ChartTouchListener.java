/*
 * Stand-in for MPAndroidChart's ChartTouchListener (com.github.mikephil.charting.listener): keeps the
 * kind of gesture last performed on a chart and reports the start and end of each touch gesture
 * to the chart's gesture listener.
 */
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.Chart;
import com.nornenix.future.ChartGestureListener;

/**
 * Unlike MPAndroidChart's abstract ChartTouchListener, this class is concrete and handles no touch
 * events itself, so gestures are reported only when a caller sets them and calls startAction or
 * endAction.
 */
public class ChartTouchListener {

    /** The kinds of gesture a chart reports. */
    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    protected ChartGesture mLastGesture = ChartGesture.NONE;
    protected final Chart<?> mChart;

    public ChartTouchListener(Chart<?> chart) {
        mChart = chart;
    }

    /** Tells the chart's gesture listener that a touch gesture starts. */
    public void startAction(MotionEvent me) {
        ChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartGestureStart(me, mLastGesture);
        }
    }

    /** Tells the chart's gesture listener that the touch gesture ended, and what it was. */
    public void endAction(MotionEvent me) {
        ChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartGestureEnd(me, mLastGesture);
        }
    }

    public void setLastGesture(ChartGesture gesture) {
        mLastGesture = gesture;
    }

    public ChartGesture getLastGesture() {
        return mLastGesture;
    }
}
