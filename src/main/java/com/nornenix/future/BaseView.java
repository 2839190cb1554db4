/*
 * A view contract with a single callback, onLoadComplete, called when a load finishes.
 */
package com.nornenix.future;

/**
 * A screen a presenter loads data for: told when a load has finished.
 */
public interface BaseView extends MvpView {
    void onLoadComplete();
}
