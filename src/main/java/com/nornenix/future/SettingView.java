package com.nornenix.future;

/**
 * The settings screen, as its presenter sees it.
 */
public interface SettingView extends MvpView {
}
