/*
 * Extends Lottie's Keyframe with the enter and leave tangents a position keyframe needs; every
 * value and timing field stays the parent's.
 */
package com.nornenix.future;

import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.view.animation.Interpolator;

/**
 * Lottie's Keyframe with the path tangents of a moving point under the app's names.
 */
public class Keyframe<T> extends com.airbnb.lottie.value.Keyframe<T> {

    /** The tangent the path enters the keyframe's point with ("ti"). */
    @Nullable public PointF pathInTangent;
    /** The tangent the path leaves the keyframe's point with ("to"). */
    @Nullable public PointF pathOutTangent;

    /**
     * A null endFrame leaves the keyframe without an end.
     */
    public Keyframe(@Nullable Composition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        super(composition, startValue, endValue, interpolator, startFrame, endFrame);
    }

    /**
     * A static keyframe: the value holds for the whole animation.
     */
    public Keyframe(T value) {
        // Used for a value that never changes.
        super(value);
    }
}
