/*
 * A constant holder that can't be instantiated; it re-exposes two of Lottie's LottieProperty point
 * keys under the app's own class.
 */
package com.nornenix.future;

import android.graphics.PointF;

import com.airbnb.lottie.LottieProperty;

/**
 * The animatable properties a value callback can be set on; the same keys as Lottie's
 * LottieProperty.
 */
public final class AnimatableProperty {

    public static final PointF ELLIPSE_SIZE = LottieProperty.ELLIPSE_SIZE;
    public static final PointF POSITION = LottieProperty.POSITION;

    private AnimatableProperty() {
    }
}
