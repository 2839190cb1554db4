package com.nornenix.future;

import com.airbnb.lottie.LottieComposition;

/**
 * The animation being parsed: Lottie's LottieComposition under the app's name.
 */
public class Composition extends LottieComposition {
}
