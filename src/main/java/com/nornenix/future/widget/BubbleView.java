/*
 * Makes each child of this frame layout bob up and down around its laid-out position. Adding a
 * child registers it as a bubble with a random speed and an upward direction, and the first layout
 * records its base Y. While attached, the handler calls updatePositions every 12 ms. Per-bubble
 * state lives in three view tags, and a bubble moves only once all three exist, so movement starts
 * after the first layout. Detaching calls stop, which ends the loop and releases any disposables,
 * timer or animation.
 */
package com.nornenix.future.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.nornenix.future.DisposableResource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class BubbleView extends FrameLayout {

    /**
     * Checked at each tick, so a message already queued does nothing once stop has set it.
     */
    public boolean stopped;
    @SuppressLint("HandlerLeak")
    public Handler handler;
    public Random random;
    public List<DisposableResource> disposables;
    /**
     * Pixels moved per 12 ms tick; one value is picked at random for each bubble.
     */
    public List<Float> speeds = Arrays.asList(0.6f, 0.3f, 0.4f);
    public List<View> bubbleViews;
    public long countDownMillis;
    public AnimationDrawable animation;
    public CountDownTimer timer;

    static {
        Arrays.asList(0.1f, 0.85f, 94f);
        Arrays.asList(0.01f, 0.06f, 0.11f, 0.17f, 0.23f, 0.29f, 0.35f, 0.41f, 0.47f, 0.53f, 0.59f, 0.65f, 0.71f, 0.77f, 0.83f);
    }

    public BubbleView(@NonNull Context context) {
        this(context, null);
    }

    public BubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        random = new Random();
        bubbleViews = new ArrayList<>();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (stopped) return;
                updatePositions();
                // Each tick reschedules the next one 12 ms later, about 83 per second, until
                // stopped.
                handler.sendEmptyMessageDelayed(1, 12);
            }
        };

        LayoutInflater.from(getContext());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        double diagonal = Math.sqrt(w * w + h * h);
        Point p1 = new Point((int) this.getX(), h);
    }

    // Moves each bubble up or down by its speed, bouncing within 10px of its base position
    public final void updatePositions() {
        for (int i = 0; i < bubbleViews.size(); i++) {
            final View bubble = bubbleViews.get(i);
            // A bubble that has no base Y yet, because it has not been laid out, is skipped.
            if (bubble.getTag(2131689751) != null && bubble.getTag(2131689689) != null && bubble.getTag(2131689615) != null) {
                final float speed = (float) bubble.getTag(2131689751);
                final float baseY = (float) bubble.getTag(2131689689);
                final float y = bubble.getY();
                float newY;

                final boolean up = (boolean) bubble.getTag(2131689615);
                // Upward movement subtracts, because Y grows downward on screen.
                final float yDelta = up ? (y - speed) : (y + speed);
                float offsetDelta = yDelta - baseY;

                // Past 10px below the base: the bubble is clamped and turned upward. For example,
                // with base 100, y 109.5 and speed 0.6 moving down, the step gives 110.1, which is
                // clamped to 110.
                if (offsetDelta > 10) {
                    newY = baseY + 10;
                    bubble.setTag(2131689615, true);
                } else if (offsetDelta < -10) {
                    newY = baseY - 10;
                    setRandomSpeed(bubble);
                    bubble.setTag(2131689615, false);
                } else {
                    newY = yDelta;
                }

                bubble.setY(newY);
            }
        }
    }

    private void setRandomSpeed(View bubble) {
        // Stores one of the three speeds, picked by random.nextInt(3).
        bubble.setTag(2131689751, speeds.get(random.nextInt(speeds.size())));
    }

    public final void stop() {
        // The flag is set first, so a tick that is already running does not reschedule.
        stopped = true;
        //删除handler
        handler.removeCallbacksAndMessages(null);
        //删除rxJava
        if (disposables != null) {
            for (DisposableResource disposable : disposables) {
                // Only resources not yet disposed are disposed.
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
        if (timer != null) timer.cancel();
        if (animation != null) {
            animation.stop();
        }
    }

    /** Each child is a bubble: it starts moving up at a random speed. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        bubbleViews.add(child);
        setRandomSpeed(child);
        child.setTag(2131689615, true);
    }

    /** A bubble's base is where its first layout puts it. */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (View bubble : bubbleViews) {
            // The base is recorded once, so later layouts and setY moves never shift the centre of
            // the bobbing.
            if (bubble.getTag(2131689689) == null) {
                bubble.setTag(2131689689, bubble.getY());
            }
        }
    }

    /** The bubbles move while the view is on screen; onDetachedFromWindow stops them. */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        stopped = false;
        // Starts the tick loop; handleMessage ignores the message code.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public int getViewNumber() {
        // Number of children registered as bubbles through onViewAdded.
        return bubbleViews.size();
    }

    public long getCountDownMillis() {
        return countDownMillis;
    }

}
