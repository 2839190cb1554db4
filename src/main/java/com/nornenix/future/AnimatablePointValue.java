/*
 * Holds the keyframes of one parsed point property. Each createAnimation call returns a fresh
 * PointKeyframeAnimation built from the same keyframes list.
 */
package com.nornenix.future;

import android.graphics.PointF;

import java.util.List;

/**
 * A point property parsed from an animation, as keyframes; each createAnimation gives a new
 * animation over them.
 */
public class AnimatablePointValue {

    public final List<Keyframe<PointF>> keyframes;

    public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    public KeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimation(keyframes);
    }
}
