/*
 * Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting.charts): a chart with
 * an x axis and two y axes. It lays out the content area, draws the axis labels (through the axis
 * formatter), grid lines and legend, maps values to pixels, and keeps a horizontal zoom that a drag
 * pans, reporting each touch gesture to the chart's gesture listener.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawBorders;
    protected boolean mDrawGridBackground;
    /** Horizontal and vertical zoom; 1 shows everything. */
    protected float mScaleX = 1f;
    protected float mScaleY = 1f;
    /** How far the zoomed content is panned to the left, in pixels. */
    protected float mPanX;
    protected final RectF mContent = new RectF();
    protected float mXMin, mXMax, mYMin, mYMax;
    private float lastTouchX;
    /** Reports the start, kind and end of each touch gesture to the gesture listener. */
    protected final ChartTouchListener mChartTouchListener = new ChartTouchListener(this);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Zooms by these factors on top of the current zoom, as the library does. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // The point (x, y) is ignored and the pan stays as it was, unlike the library, which zooms
        // around that point.
        mScaleX = Math.max(1f, mScaleX * scaleX);
        mScaleY = Math.max(1f, mScaleY * scaleY);
        invalidate();
    }

    /** Resets the zoom and pan, so the whole data shows. */
    public void fitScreen() {
        mScaleX = 1f;
        mScaleY = 1f;
        mPanX = 0f;
        invalidate();
    }

    /** The x range of the data, widened so the first and last label or bar fit. */
    protected void computeXBounds() {
        mXMin = mData.getXMin() - 0.5f;
        mXMax = mData.getXMax() + 0.5f;
    }

    /**
     * Only the left axis's custom minimum is read, and both axes share this one range; the library
     * gives each axis its own range and also honours a custom maximum.
     */
    protected void computeYBounds() {
        float min = mData.getYMin();
        float max = mData.getYMax();
        float span = Math.max(max - min, Math.abs(max) * 0.1f);
        if (span == 0f) {
            span = 1f;
        }
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : min - span * 0.1f;
        mYMax = max + span * 0.1f;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    public float getPixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width() * mScaleX - mPanX;
    }

    /**
     * The vertical zoom in mScaleY is never applied here, so only horizontal zoom shows on screen,
     * unlike the library, which scales both directions.
     */
    public float getPixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    /** The y values that get a label and a grid line. */
    protected float[] yLabelValues(AxisBase axis) {
        // Labels split the range into equal steps, and at most six are made; the library allows
        // more labels and rounds the step to a tidy interval.
        int count = Math.min(axis.getLabelCount(), 6);
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = mYMin + (mYMax - mYMin) * i / (count - 1);
        }
        return values;
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        mPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0f;
        for (float value : yLabelValues(axis)) {
            width = Math.max(width, mPaint.measureText(axis.getFormattedLabel(value)));
        }
        return width + dp(4);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeXBounds();
        computeYBounds();
        float pad = dp(8);
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelHeight = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()
                ? mPaint.getFontSpacing() + dp(4) : 0f;
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float legendHeight = mLegend.isEnabled() ? dp(mLegend.getTextSize()) + dp(8) : 0f;
        // Half a y label above the top, so the highest label is not cut.
        mContent.set(pad + yLabelWidth(mAxisLeft), pad + (xOnTop ? xLabelHeight : 0f) + dp(mAxisLeft.getTextSize()) / 2f,
                getWidth() - pad - yLabelWidth(mAxisRight),
                getHeight() - pad - (xOnTop ? 0f : xLabelHeight) - legendHeight);
        mPanX = Math.max(0f, Math.min(mPanX, mContent.width() * (mScaleX - 1f)));

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas, xOnTop);

        canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        canvas.restore();

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mContent, mPaint);
        }
        if (mLegend.isEnabled()) {
            drawLegend(canvas, getHeight() - pad - dp(2));
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setTextSize(dp(axis.getTextSize()));
        mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float value : yLabelValues(axis)) {
            float y = getPixelY(value);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                mPaint.setColor(axis.getTextColor());
                float x = left ? mContent.left - dp(4) : mContent.right + dp(4);
                canvas.drawText(axis.getFormattedLabel(value), x, y + mPaint.getTextSize() / 3f, mPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, boolean onTop) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float dataMin = mData.getXMin();
        float dataMax = mData.getXMax();
        float step = Math.max(mXAxis.getGranularity(),
                (float) Math.ceil((dataMax - dataMin + 1f) / mXAxis.getLabelCount() / mScaleX));
        if (step <= 0f) {
            step = 1f;
        }
        mPaint.setStrokeWidth(dp(0.5f));
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = onTop ? mContent.top - dp(4) : mContent.bottom + dp(4) + mPaint.getTextSize();
        float lastRight = -Float.MAX_VALUE;
        for (float value = (float) Math.ceil(dataMin / step) * step; value <= dataMax; value += step) {
            float x = getPixelX(value);
            if (x < mContent.left - 1f || x > mContent.right + 1f) {
                continue;
            }
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = mXAxis.getFormattedLabel(value);
                float half = mPaint.measureText(label) / 2f;
                if (x - half > lastRight) {
                    mPaint.setColor(mXAxis.getTextColor());
                    canvas.drawText(label, x, baseline, mPaint);
                    lastRight = x + half + dp(2);
                }
            }
        }
    }

    private void drawLegend(Canvas canvas, float baseline) {
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setStyle(Paint.Style.FILL);
        float x = mContent.left;
        float box = dp(8);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, baseline - box, x + box, baseline, mPaint);
            x += box + dp(4);
            String label = set.getLabel() == null ? "" : set.getLabel();
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, baseline, mPaint);
            x += mPaint.measureText(label) + dp(12);
        }
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData(Canvas canvas);

    /** The value text written above a point or bar: the value with up to one decimal. */
    protected String formatValue(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a one-finger drag that pans and a tap are handled; unlike the library, pinch zoom,
        // double-tap zoom and highlighting never happen, so the scale, pinch, double-tap and
        // highlight switches have no effect here.
        if (!mTouchEnabled || !mDragEnabled || isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(mScaleX > 1f);
                }
                mChartTouchListener.setLastGesture(ChartTouchListener.ChartGesture.NONE);
                mChartTouchListener.startAction(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dX = event.getX() - lastTouchX;
                mPanX -= dX;
                lastTouchX = event.getX();
                mChartTouchListener.setLastGesture(ChartTouchListener.ChartGesture.DRAG);
                if (mGestureListener != null) {
                    mGestureListener.onChartTranslate(event, dX, 0f);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (mChartTouchListener.getLastGesture() == ChartTouchListener.ChartGesture.NONE) {
                    mChartTouchListener.setLastGesture(ChartTouchListener.ChartGesture.SINGLE_TAP);
                    if (mGestureListener != null) {
                        mGestureListener.onChartSingleTapped(event);
                    }
                }
                mChartTouchListener.endAction(event);
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
