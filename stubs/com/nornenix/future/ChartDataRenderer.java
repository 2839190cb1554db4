/*
 * Stand-in for MPAndroidChart's DataRenderer under the app's own name (com.nornenix.future): a
 * renderer of a chart's data, with its animator, the view port it draws into and its fill paint.
 */
package com.nornenix.future;

import android.graphics.Paint;

public abstract class ChartDataRenderer {
    protected ChartAnimation animator;
    protected ChartViewport viewPortHandler;
    protected Paint renderPaint;

    public ChartDataRenderer(ChartAnimation animator, ChartViewport viewPortHandler) {
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        renderPaint.setStyle(Paint.Style.FILL);
    }
}
