/*
 * Interface for a host that exposes its View and sets alpha level, visibility mode, size range,
 * transition config and shown state, with or without an Animation.
 */
package com.nornenix.future;

import android.view.View;
import android.view.animation.Animation;

public interface AnimatedViewHost {
    View getView();

    void setAlphaLevel(int level);

    void setVisibilityMode(int mode);

    void setSizeRange(int min, int max);

    void setAnimationConfig(TransitionConfig config);

    void setVisible(boolean visible);

    void setVisibleAnimated(boolean visible, Animation animation);
}
