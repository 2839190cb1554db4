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
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;

/**
 * The "hold to end" button of the check-in: pressing shows the hint (onPressStart) and fills a ring
 * in one second; a full ring ends the workout (onLongEnd), releasing earlier cancels (onPressCancel,
 * and onShortClick for a tap). Works only while enabled; callbacks come on the main thread.
 */
public class LongEndClickView extends View {

    public interface OnLongEndClickListener {
        void onPressStart();

        void onPressCancel();

        void onShortClick();

        void onLongEnd();

        void onPressEnd();
    }

    private static final long HOLD_MILLIS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private OnLongEndClickListener listener;
    private ValueAnimator animator;
    private float progress;
    private boolean ended;
    private long downTime;

    public LongEndClickView(Context context) {
        this(context, null);
    }

    public LongEndClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setMyClickListener(OnLongEndClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            reset();
        }
        setAlpha(enabled ? 1f : 0.5f);
    }

    private void reset() {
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
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTime = event.getEventTime();
                ended = false;
                if (listener != null) {
                    listener.onPressStart();
                }
                startProgress();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (ended) {
                    if (listener != null) {
                        listener.onPressEnd();
                    }
                } else {
                    reset();
                    if (listener != null) {
                        if (event.getActionMasked() == MotionEvent.ACTION_UP
                                && event.getEventTime() - downTime < ViewConfiguration.getLongPressTimeout()) {
                            listener.onShortClick();
                        }
                        listener.onPressCancel();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void startProgress() {
        reset();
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
                progress = 0;
                invalidate();
                if (listener != null) {
                    listener.onLongEnd();
                }
            }
        });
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
