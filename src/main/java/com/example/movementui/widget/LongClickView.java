/*
 * Adapts RunningLongEndClickView's five-callback listener to the two-callback Listener. A
 * completed hold is forwarded as onLongPress and a cancelled progress as onCancel, while touch
 * down, touch up and progress start are dropped.
 */
package com.example.movementui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.example.exerciseui.widget.RunningLongEndClickView;

/**
 * The "hold to end" button of the GPS workout: the running workout's button, whose full ring
 * calls onLongPress and whose early release calls onCancel.
 */
public class LongClickView extends RunningLongEndClickView {

    public interface Listener {
        void onLongPress();

        void onCancel();
    }

    public LongClickView(Context context) {
        super(context);
    }

    public LongClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is called without a null check, so passing null makes the first forwarded
     * callback throw.
     */
    public void setMyClickListener(final Listener listener) {
        setMyClickListener(new LongEndClickListener() {
            @Override
            public void onLongClickEnd() {
                listener.onLongPress();
            }

            @Override
            public void onTouchDown() {
            }

            @Override
            public void onTouchUp() {
            }

            @Override
            public void onProgressStart() {
            }

            @Override
            public void onProgressCancel() {
                listener.onCancel();
            }
        });
    }

    /** Empties the ring for the next hold. */
    public void reset() {
        resetProgress();
    }
}
