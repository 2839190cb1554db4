package com.nornenix.future;

/**
 * The about-us screen, as its presenter sees it.
 */
public interface AboutUsView extends MvpView {
}
