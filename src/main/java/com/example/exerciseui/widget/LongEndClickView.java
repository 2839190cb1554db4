/*
 * Turns touches into OnLongEndClickListener calls on top of HoldRingView's fill. A down records
 * its time and starts the fill. A release after the ring has filled calls only onPressEnd. An
 * earlier release or cancel resets the fill, may add onShortClick, and always ends with
 * onPressCancel.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * The "hold to end" button of the check-in: pressing shows the hint (onPressStart) and fills a ring
 * in one second; a full ring ends the workout (onLongEnd), releasing earlier cancels (onPressCancel,
 * and onShortClick for a tap). Works only while enabled; callbacks come on the main thread.
 */
public class LongEndClickView extends HoldRingView {

    public interface OnLongEndClickListener {
        void onPressStart();

        void onPressCancel();

        void onShortClick();

        void onLongEnd();

        void onPressEnd();
    }

    private OnLongEndClickListener listener;
    /**
     * Event time of the last ACTION_DOWN, compared on release to tell a tap from a short hold.
     */
    private long downTime;

    public LongEndClickView(Context context) {
        this(context, null);
    }

    public LongEndClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyClickListener(OnLongEndClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            // Disabling mid-hold clears the arc and drops the fill's listeners, so onLongEnd
            // cannot arrive afterwards.
            resetProgress();
        }
        setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // While disabled the event is left unconsumed, so no later events of that gesture
            // reach this view.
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
                    resetProgress();
                    if (listener != null) {
                        // Only an ACTION_UP can count as a tap. If the timeout is 500 ms, a
                        // release after 300 ms gives onShortClick and then onPressCancel, while a
                        // release after 700 ms gives only onPressCancel.
                        if (event.getActionMasked() == MotionEvent.ACTION_UP
                                && event.getEventTime() - downTime < ViewConfiguration.getLongPressTimeout()) {
                            listener.onShortClick();
                        }
                        listener.onPressCancel();
                    }
                }
                return true;
            // Moves are consumed with no effect, so sliding off the button does not cancel the
            // hold.
            default:
                return true;
        }
    }

    @Override
    protected void onRingFull() {
        // The arc is cleared as soon as it fills, before onLongEnd runs.
        progress = 0;
        invalidate();
        if (listener != null) {
            listener.onLongEnd();
        }
    }
}
