/*
 * Holds the drawing and the fill animation shared by both hold buttons. The two shared fields are
 * progress, which sets the arc's sweep, and ended, which becomes true only when a fill runs to its
 * end. startProgress always resets first, so at most one animator exists. resetProgress drops
 * listeners before cancelling, so a cancelled fill never reaches onRingFull. Subclasses choose
 * when to start and reset from their own touch handling.
 */
package com.example.exerciseui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The round "结束" button both "hold to end" views draw: startProgress fills the ring in one second,
 * a full ring sets ended and calls onRingFull. Subclasses turn touches into their own listener's calls.
 */
public abstract class HoldRingView extends View {

    private static final long HOLD_MILLIS = 1000;

    /**
     * Paint and bounds are reused on every draw, so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private ValueAnimator animator;
    protected float progress;
    protected boolean ended;

    public HoldRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void resetProgress() {
        if (animator != null) {
            // Listeners go first because cancel also ends the animator, which would otherwise fire
            // onAnimationEnd, set ended and call onRingFull for an aborted hold.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        progress = 0;
        invalidate();
    }

    protected void startProgress() {
        resetProgress();
        // Cleared here so a new hold never inherits a finished state from the previous one.
        ended = false;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(HOLD_MILLIS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ended = true;
                onRingFull();
            }
        });
        beforeStart();
        animator.start();
    }

    /** Called once the ring is full (ended is already true). */
    protected abstract void onRingFull();

    /** Called when the fill is set up, just before it starts. */
    protected void beforeStart() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the shorter side, so in a non-square view the drawing sits in the top-left square.
        float size = Math.min(getWidth(), getHeight());
        // For example, a side of 120 gives a stroke of 10, ring bounds from 10 to 110, and a
        // filled circle of radius 60 - 15 = 45 that leaves a gap inside the ring.
        float stroke = size / 12f;
        ring.set(stroke, stroke, size - stroke, size - stroke);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFF67B7B);
        canvas.drawCircle(size / 2, size / 2, size / 2 - stroke * 1.5f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(0xFFE53935);
        // Starts at -90 degrees (the top) and sweeps clockwise by 360 * progress, e.g. progress
        // 0.25 draws a quarter ring.
        canvas.drawArc(ring, -90, 360 * progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 5);
        // The baseline is moved down by size / 14 so the text sits near the vertical centre
        // instead of above it.
        canvas.drawText("结束", size / 2, size / 2 + size / 14, paint);
    }
}
