/*
 * Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts), a JitPack-only library:
 * a view that holds a chart's data, its x axis, legend and description, and draws them plainly
 * (or the no-data text when there is nothing to draw).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.nornenix.future.ChartGestureListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected XAxis mXAxis = new XAxis();
    protected boolean mTouchEnabled = true;
    protected boolean mHighlightPerTapEnabled = true;
    protected int mAnimationMillis;
    protected ChartGestureListener mGestureListener;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.rgb(247, 189, 51);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The data to show; null shows the no-data text. */
    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Who hears the touch gestures on this chart. */
    public void setOnChartGestureListener(ChartGestureListener listener) {
        mGestureListener = listener;
    }

    public ChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /** The stand-in draws the end state at once and only keeps the duration. */
    public void animateY(int durationMillis) {
        mAnimationMillis = durationMillis;
        invalidate();
    }

    /** Like animateY: the stand-in draws the end state at once and only keeps the duration. */
    public void animateX(int durationMillis) {
        animateY(durationMillis);
    }

    protected int mMaxVisibleCount = 100;

    /** Above this many entries no values are written. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** True when there is no data, so only the no-data text is drawn. */
    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() == 0;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(noDataTextColor);
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawChart(canvas);
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null
                && !mDescription.getText().isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mDescription.getTextColor());
            mPaint.setTextSize(dp(mDescription.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            float[] position = mDescription.getPosition();
            float x = position != null ? position[0] : getWidth() - dp(mDescription.getXOffset());
            float y = position != null ? position[1] : getHeight() - dp(mDescription.getYOffset());
            canvas.drawText(mDescription.getText(), x, y, mPaint);
        }
    }

    /** Draws the axes and the data. */
    protected abstract void drawChart(Canvas canvas);
}
