/*
 * Turns an overall progress into a value. Listeners and the value callback are held per animation.
 * setProgress stores the progress and notifies. getValue then finds the keyframe covering that
 * progress, converts it to a 0..1 fraction within that keyframe, eases the fraction, and asks the
 * subclass for the value. When a callback is set, it gets the frame range and progresses and its
 * result is returned. The keyframe list is never changed here and must not be empty.
 */
package com.nornenix.future;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A property animated over keyframes: progress (0..1 over the animation) picks the keyframe, whose
 * interpolator eases the value between its start and end. A value callback, when set, decides the
 * value instead. Listeners hear of every change.
 *
 * @param <K> the keyframes' value type
 * @param <A> the animated value's type
 */
public abstract class KeyframeAnimation<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    /**
     * Must hold at least one keyframe; currentKeyframe reads get(0) and throws on an empty list.
     */
    protected final List<? extends Keyframe<K>> keyframes;
    private final List<AnimationListener> listeners = new ArrayList<>();
    /**
     * Starts at 0, so a first setProgress(0) notifies no one.
     */
    private float progress;
    @Nullable private ValueCallback<A> valueCallback;

    public KeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void setProgress(float progress) {
        // Exact float comparison. An unchanged value skips notification, so listeners aren't
        // redrawn for nothing.
        if (progress != this.progress) {
            this.progress = progress;
            notifyListeners();
        }
    }

    public void setValueCallback(@Nullable ValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
        // Notifies even if the same callback is set again, since the shown value may differ.
        notifyListeners();
    }

    public A getValue() {
        Keyframe<K> keyframe = currentKeyframe();
        float linear = keyframeProgress(keyframe);
        // Static keyframes and keyframes without an interpolator use the linear fraction as is.
        float eased = keyframe.interpolator == null || keyframe.isStatic()
                ? linear : keyframe.interpolator.getInterpolation(linear);
        A value = getValue(keyframe, eased);
        if (valueCallback == null) {
            return value;
        }
        // A keyframe without an end is given Float.MAX_VALUE, so the callback always gets a
        // number.
        float endFrame = keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame;
        return valueCallback.getValueInternal(keyframe.startFrame, endFrame, value, value, linear, eased, progress);
    }

    /**
     * The value of the keyframe at the given eased progress through it.
     */
    protected abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);

    /**
     * Returns the first keyframe containing the progress. When none does, it returns the first
     * keyframe if progress lies before that keyframe's start, otherwise the last. With keyframes
     * 0.2–0.5 and 0.5–0.8, progress 0.1 picks the first and 0.9 the last.
     */
    private Keyframe<K> currentKeyframe() {
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        return progress < keyframes.get(0).getStartProgress()
                ? keyframes.get(0) : keyframes.get(keyframes.size() - 1);
    }

    /**
     * Maps progress into the keyframe's own range. For start 0.2, end 0.6 and progress 0.5:
     * 0.3/0.4 = 0.75.
     */
    private float keyframeProgress(Keyframe<K> keyframe) {
        if (keyframe.isStatic()) {
            return 0f;
        }
        float start = keyframe.getStartProgress();
        float end = keyframe.getEndProgress();
        // A zero-length or reversed range would divide by zero or go negative, so it counts as the
        // start.
        if (end <= start) {
            return 0f;
        }
        // Clamping matters when the fallback picked a keyframe that doesn't contain the progress;
        // 0.9 on a 0.5–0.8 keyframe gives 1.
        return MathUtils.clamp((progress - start) / (end - start), 0f, 1f);
    }

    /**
     * Listeners are called in the order they were added, on the caller's thread.
     */
    private void notifyListeners() {
        for (AnimationListener listener : listeners) {
            listener.onValueChanged();
        }
    }
}
