package com.nornenix.future;

/**
 * A screen that presenters attach to as their view.
 */
public interface MvpView {
}
