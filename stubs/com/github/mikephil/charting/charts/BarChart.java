/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts): draws each bar data
 * set plainly, one bar of the data's width per entry, rising from zero (or the axis minimum), with
 * its value above when asked.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean drawBarShadow;

    /** Whether a grey shadow fills each bar's full height behind it. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    protected void computeYBounds() {
        super.computeYBounds();
        if (!mAxisLeft.isAxisMinCustom() && mData.getYMin() >= 0f) {
            mYMin = 0f;
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        // Only the bars, their shadows and their values are drawn; the library also marks a
        // highlighted bar, which never happens in this stub.
        float half = mData.getBarWidth() / 2f;
        float base = getPixelY(Math.max(mYMin, Math.min(0f, mYMax)));
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float top = getPixelY(entry.getY());
                if (drawBarShadow) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(0xFFE0E0E0);
                    canvas.drawRect(getPixelX(entry.getX() - half), mContent.top, getPixelX(entry.getX() + half), base, mPaint);
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawRect(getPixelX(entry.getX() - half), Math.min(top, base),
                        getPixelX(entry.getX() + half), Math.max(top, base), mPaint);
                if (set.isDrawValuesEnabled()) {
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(formatValue(entry.getY()), getPixelX(entry.getX()), top - dp(4), mPaint);
                }
            }
        }
    }
}
