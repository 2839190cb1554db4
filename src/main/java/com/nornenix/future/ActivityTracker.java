/*
 * Application lifecycle callbacks that act only on pause. Every paused screen stamps lastPauseTime
 * with the wall-clock time. A paused screen whose class sits under one of the app's own package
 * prefixes also stamps lastPauseTimeExceptOuterAd. Every other callback does nothing.
 */
package com.nornenix.future;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Base of the app-usage trackers: notes when the app's screens were last paused, counting all
 * screens and, apart, only the app's own screens (not an outside ad page).
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public long lastPauseTime;
    public long lastPauseTimeExceptOuterAd;

    /** A screen from outside the app's own packages, such as an ad SDK's page. */
    public boolean isOuterAdActivity(Activity activity) {
        String name = activity.getClass().getName();
        // A screen counts as outer when its class name starts with none of the three prefixes. For
        // example, a class under com.example. counts as the app's own, and a class under any other
        // package is outer.
        return !(name.startsWith("com.nornenix.") || name.startsWith("com.example.") || name.startsWith("com.components."));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long now = System.currentTimeMillis();
        lastPauseTime = now;
        if (!isOuterAdActivity(activity)) {
            lastPauseTimeExceptOuterAd = now;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
