package com.example.exerciseui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The "hold to end" button of the workout: holding it fills a ring in one second; a full ring
 * calls onLongClickEnd, releasing earlier cancels. All callbacks come on the main thread.
 */
public class RunningLongEndClickView extends View {

    public interface LongEndClickListener {
        void onLongClickEnd();

        void onTouchDown();

        void onTouchUp();

        void onProgressStart();

        void onProgressCancel();
    }

    private static final long HOLD_MILLIS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private LongEndClickListener listener;
    private ValueAnimator animator;
    private float progress;
    private boolean ended;

    public RunningLongEndClickView(Context context) {
        this(context, null);
    }

    public RunningLongEndClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setMyClickListener(LongEndClickListener listener) {
        this.listener = listener;
    }

    public void resetProgress() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        progress = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onTouchDown();
                }
                startProgress();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onTouchUp();
                }
                if (!ended) {
                    resetProgress();
                    if (listener != null) {
                        listener.onProgressCancel();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startProgress() {
        resetProgress();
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
                if (listener != null) {
                    listener.onLongClickEnd();
                }
            }
        });
        if (listener != null) {
            listener.onProgressStart();
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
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
        canvas.drawArc(ring, -90, 360 * progress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 5);
        canvas.drawText("结束", size / 2, size / 2 + size / 14, paint);
    }
}
