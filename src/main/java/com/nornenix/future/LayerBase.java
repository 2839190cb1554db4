/*
 * Groups the keyframe animations of one layer so a single setProgress drives them all. Animations
 * are only added, never removed, and are moved in the order added.
 */
package com.nornenix.future;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of an animation: it holds the animations of its contents and moves them all to one
 * progress.
 */
public class LayerBase {

    private final List<KeyframeAnimation<?, ?>> animations = new ArrayList<>();

    public void addAnimation(KeyframeAnimation<?, ?> animation) {
        // Null animations are skipped, so callers can pass optional ones unchecked.
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void setProgress(float progress) {
        for (KeyframeAnimation<?, ?> animation : animations) {
            // Each animation notifies its listeners only if its own progress actually changed.
            animation.setProgress(progress);
        }
    }
}
