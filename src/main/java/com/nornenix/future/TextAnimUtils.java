/*
 * One static helper that runs a short scale pulse on a TextView.
 */
package com.nornenix.future;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.TextView;

/**
 * Draws the eye to a number: the text grows a little and settles back.
 */
public class TextAnimUtils {

    public static void animate(TextView textView) {
        AnimatorSet pulse = new AnimatorSet();
        // Both axes follow the same 1 to 1.3 to 1 curve together, so the text keeps its
        // proportions, and the 600 ms covers the whole pulse.
        pulse.playTogether(ObjectAnimator.ofFloat(textView, "scaleX", 1f, 1.3f, 1f),
                ObjectAnimator.ofFloat(textView, "scaleY", 1f, 1.3f, 1f));
        pulse.setDuration(600);
        pulse.start();
    }
}
