/*
 * Stand-in for MPAndroidChart's CombinedChart (com.github.mikephil.charting.charts): bars and lines
 * in one chart. It serves its CombinedData as the app's CombinedDataProvider (the app's name for the
 * library's provider interface) and draws the bars, then the lines over them, plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.nornenix.future.CombinedData;
import com.nornenix.future.CombinedDataProvider;

public class CombinedChart extends BarLineChartBase<CombinedData> implements CombinedDataProvider {

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CombinedData getCombinedData() {
        return mData;
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        if (getBarData() != null) {
            float half = getBarData().getBarWidth() / 2f;
            float base = getPixelY(Math.max(mYMin, Math.min(0f, mYMax)));
            for (IBarDataSet set : getBarData().getDataSets()) {
                mPaint.setColor(set.getColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry entry = set.getEntryForIndex(i);
                    float top = getPixelY(entry.getY());
                    canvas.drawRect(getPixelX(entry.getX() - half), Math.min(top, base),
                            getPixelX(entry.getX() + half), Math.max(top, base), mPaint);
                }
            }
        }
        // Line sets are drawn here only as straight segments, with no fill, circles or value text,
        // and bars get no value text either; the library's CombinedChart renders each kind with
        // its own bar and line renderers, which honour those settings.
        if (getLineData() != null) {
            mPaint.setStyle(Paint.Style.STROKE);
            for (ILineDataSet set : getLineData().getDataSets()) {
                mPaint.setColor(set.getColor());
                mPaint.setStrokeWidth(dp(set.getLineWidth()));
                for (int i = 1; i < set.getEntryCount(); i++) {
                    Entry from = set.getEntryForIndex(i - 1);
                    Entry to = set.getEntryForIndex(i);
                    canvas.drawLine(getPixelX(from.getX()), getPixelY(from.getY()),
                            getPixelX(to.getX()), getPixelY(to.getY()), mPaint);
                }
            }
        }
    }
}
