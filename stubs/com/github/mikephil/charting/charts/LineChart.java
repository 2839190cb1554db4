/*
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): draws each line
 * data set plainly as a straight or cubic line, its fill (drawable or colour), its point circles and
 * its values.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                Entry entry = set.getEntryForIndex(i);
                xs[i] = getPixelX(entry.getX());
                ys[i] = getPixelY(entry.getY());
            }
            Path line = new Path();
            line.moveTo(xs[0], ys[0]);
            for (int i = 1; i < count; i++) {
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // The library's cubic: control points from the neighbours, intensity 0.2.
                    int before = Math.max(i - 2, 0);
                    int after = Math.min(i + 1, count - 1);
                    float prevDx = (xs[i] - xs[before]) * 0.2f;
                    float prevDy = (ys[i] - ys[before]) * 0.2f;
                    float curDx = (xs[after] - xs[i - 1]) * 0.2f;
                    float curDy = (ys[after] - ys[i - 1]) * 0.2f;
                    line.cubicTo(xs[i - 1] + prevDx, ys[i - 1] + prevDy, xs[i] - curDx, ys[i] - curDy, xs[i], ys[i]);
                } else {
                    line.lineTo(xs[i], ys[i]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // The fill always runs down to the bottom of the content area, whereas the
                // library's default fill formatter stops at zero when a data set has values on
                // both sides of it.
                fill.lineTo(xs[count - 1], mContent.bottom);
                fill.lineTo(xs[0], mContent.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0x00FFFFFF));
                    canvas.drawPath(fill, mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(line, mPaint);

            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), mPaint);
                    if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                        mPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(xs[i], ys[i], dp(set.getCircleHoleRadius()), mPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    // Values are written in the line colour, or black when that is 0, and the data
                    // set's value text colour is ignored; the library draws them in the value text
                    // colour.
                    mPaint.setColor(set.getColor() == 0 ? Color.BLACK : set.getColor());
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(formatValue(set.getEntryForIndex(i).getY()), xs[i], ys[i] - dp(6), mPaint);
                }
            }
        }
    }
}
