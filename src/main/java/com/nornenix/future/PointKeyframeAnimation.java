/*
 * Gives KeyframeAnimation its interpolated points: for one keyframe and a progress, it blends the
 * start and end points linearly.
 */
package com.nornenix.future;

import android.graphics.PointF;

import java.util.List;

/**
 * Animates a point in a straight line between each keyframe's start and end.
 */
public class PointKeyframeAnimation extends KeyframeAnimation<PointF, PointF> {

    public PointKeyframeAnimation(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    protected PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PointF start = keyframe.startValue;
        // A missing end keeps the start point for the whole keyframe.
        PointF end = keyframe.endValue == null ? start : keyframe.endValue;
        if (start == null) {
            throw new IllegalStateException("A keyframe has no start value.");
        }
        // Progress 0.5 from (0,0) to (10,20) gives (5,10); each call returns a new PointF.
        return new PointF(start.x + (end.x - start.x) * keyframeProgress,
                start.y + (end.y - start.y) * keyframeProgress);
    }
}
