/*
 * A thin subclass that adds no behaviour: the no-argument constructor leaves the value unset, and
 * the other fixes it for every frame.
 */
package com.nornenix.future;

import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Overrides an animated property's value: Lottie's LottieValueCallback under the app's name. Given
 * a value, it always returns that value.
 */
public class ValueCallback<T> extends LottieValueCallback<T> {

    public ValueCallback() {
    }

    public ValueCallback(T staticValue) {
        super(staticValue);
    }
}
