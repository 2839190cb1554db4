/*
 * Exercises three chart pieces on real Android graphics and views. A ClipFillRenderer draws into a
 * 100×100 bitmap whose pixels are read back to see where paint landed. A BarChart gets synthetic
 * touches through touch and records which gesture callbacks fire, in order. A CombinedChart is
 * given this package's CombinedData, holding one bar set and one line set, and is read back
 * through its CombinedDataProvider type. NATIVE graphics mode makes the bitmap drawing real, so
 * the pixel checks see actual colors.
 */
package com.nornenix.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The chart renderer, gesture listener and combined data provider pieces. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartPiecesTest {

    @Test
    public void theRendererFillsAndDrawsOnlyInsideTheClipPath() {
        ChartViewport viewport = new ChartViewport();
        viewport.setChartDimens(100, 100);
        // With 10 px kept free on every side, the content area runs from 10 to 90 on both axes of
        // the 100×100 chart.
        viewport.restrainViewPort(10, 10, 10, 10);
        // The empty braces make an anonymous subclass, so the renderer can be built directly.
        ClipFillRenderer renderer = new ClipFillRenderer(new ChartAnimation(), viewport) {
        };
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Path leftHalf = new Path();
        leftHalf.addRect(0, 0, 50, 100, Path.Direction.CW);

        // Fills the left-half path with 0xFF336699 at alpha 0x80. Inside the path, pixel (20, 50)
        // gets that alpha and a red near 0x33, with a delta of 1 allowing for rounding. Pixel (70,
        // 50) lies outside the path and stays fully transparent.
        renderer.drawClippedColor(canvas, leftHalf, 0xFF336699, 0x80);
        assertEquals(0x80, Color.alpha(bitmap.getPixel(20, 50)));
        assertEquals(0x33, Color.red(bitmap.getPixel(20, 50)), 1);
        assertEquals(0, bitmap.getPixel(70, 50));

        Path rightHalf = new Path();
        rightHalf.addRect(50, 0, 100, 100, Path.Direction.CW);
        // The drawable fills the right half only up to the content edge. Pixel (70, 50) turns red,
        // (95, 50) past x = 90 stays empty, and the earlier left-half fill is left as it was.
        renderer.drawClippedDrawable(canvas, rightHalf, new ColorDrawable(Color.RED));
        assertEquals(Color.RED, bitmap.getPixel(70, 50));
        assertEquals(0, bitmap.getPixel(95, 50));
        assertEquals(0x80, Color.alpha(bitmap.getPixel(20, 50)));
    }

    @Test
    public void theGestureListenerHearsATapAndADrag() {
        BarChart chart = new BarChart(RuntimeEnvironment.getApplication());
        // The chart gets two bars first, since the chart's touch handling does nothing while it
        // has no data.
        chart.setData(new BarData(new BarDataSet(Arrays.asList(new BarEntry(0, 1), new BarEntry(1, 2)), "")));
        final StringBuilder heard = new StringBuilder();
        // Each callback appends a word to heard, so the final string records the order of gestures
        // and the gesture named at each end.
        chart.setOnChartGestureListener(new ChartGestureListener() {
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture last) {
                heard.append("start ");
            }

            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture last) {
                heard.append("end ").append(last).append(' ');
            }

            public void onChartLongPressed(MotionEvent me) {
            }

            public void onChartDoubleTapped(MotionEvent me) {
            }

            public void onChartSingleTapped(MotionEvent me) {
                heard.append("tap ");
            }

            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
            }

            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            public void onChartTranslate(MotionEvent me, float dX, float dY) {
                heard.append("move ").append(dX).append(' ');
            }
        });

        // A down and an up at the same x make a single tap: start, tap, then an end reporting
        // SINGLE_TAP.
        touch(chart, MotionEvent.ACTION_DOWN, 10);
        touch(chart, MotionEvent.ACTION_UP, 10);
        // Pressing at x = 50 and moving to 30 is a drag. Translate reports dX = 30 − 50 = −20.0,
        // and the gesture ends as DRAG.
        touch(chart, MotionEvent.ACTION_DOWN, 50);
        touch(chart, MotionEvent.ACTION_MOVE, 30);
        touch(chart, MotionEvent.ACTION_UP, 30);
        assertEquals("start tap end SINGLE_TAP start move -20.0 end DRAG", heard.toString().trim());
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, y is fixed at 20 and meta state is 0, so only x
        // varies between calls.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 20, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to MotionEvent's pool once it has been dispatched.
        event.recycle();
    }

    @Test
    public void theCombinedChartServesItsBarsAndLines() {
        BarData bars = new BarData(new BarDataSet(Arrays.asList(new BarEntry(0, 4), new BarEntry(1, 6)), "kcal"));
        LineData line = new LineData(new LineDataSet(Arrays.asList(new Entry(0, 2), new Entry(1, 8)), "km"));
        CombinedData data = new CombinedData();
        data.setData(bars);
        data.setData(line);
        CombinedChart chart = new CombinedChart(RuntimeEnvironment.getApplication());
        chart.setData(data);

        // The chart is used through its CombinedDataProvider type. Each getter must return the
        // very instance that was set.
        CombinedDataProvider provider = chart;
        assertSame(data, provider.getCombinedData());
        assertSame(bars, provider.getBarData());
        assertSame(line, provider.getLineData());
        // The combined data counts one bar set and one line set, and its y maximum of 8, taken
        // from the line, spans both.
        assertEquals(2, provider.getCombinedData().getDataSetCount());
        assertEquals(8f, provider.getCombinedData().getYMax(), 0f);
    }
}
