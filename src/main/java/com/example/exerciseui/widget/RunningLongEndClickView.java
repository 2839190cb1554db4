/*
 * Maps touches to LongEndClickListener calls on top of HoldRingView's fill. A press calls
 * onTouchDown, then onProgressStart through beforeStart just before the animator starts. Every
 * release or cancel calls onTouchUp; a reset and onProgressCancel follow only if the fill had not
 * finished. It has no enabled check and no tap detection.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The "hold to end" button of the workout: holding it fills a ring in one second; a full ring
 * calls onLongClickEnd, releasing earlier cancels. All callbacks come on the main thread.
 */
public class RunningLongEndClickView extends HoldRingView {

    public interface LongEndClickListener {
        void onLongClickEnd();

        void onTouchDown();

        void onTouchUp();

        void onProgressStart();

        void onProgressCancel();
    }

    private LongEndClickListener listener;

    public RunningLongEndClickView(Context context) {
        this(context, null);
    }

    public RunningLongEndClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyClickListener(LongEndClickListener listener) {
        this.listener = listener;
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
                // After a full ring the arc stays drawn on release, because onRingFull here does
                // not clear progress.
                if (!ended) {
                    resetProgress();
                    if (listener != null) {
                        listener.onProgressCancel();
                    }
                }
                return true;
            default:
                // Moves are consumed with no effect, so leaving the button's bounds keeps the hold
                // going.
                return true;
        }
    }

    @Override
    protected void onRingFull() {
        if (listener != null) {
            listener.onLongClickEnd();
        }
    }

    @Override
    protected void beforeStart() {
        if (listener != null) {
            // Runs after the animator is built and its listeners are attached, but before any
            // frame or onLongClickEnd.
            listener.onProgressStart();
        }
    }
}
