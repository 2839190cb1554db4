/*
 * Callbacks for touch gestures on a chart. Start and end bracket each gesture and pass the last
 * performed gesture, while the other methods report taps, flings, scale factors and translation
 * distances.
 */
package com.nornenix.future;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener;

/**
 * Listener for callbacks when doing gestures on the chart.
 *
 */
public interface ChartGestureListener {

    void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);
    void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartLongPressed(MotionEvent me);
    void onChartDoubleTapped(MotionEvent me);
    void onChartSingleTapped(MotionEvent me);
    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);
    void onChartScale(MotionEvent me, float scaleX, float scaleY);
    void onChartTranslate(MotionEvent me, float dX, float dY);
}
