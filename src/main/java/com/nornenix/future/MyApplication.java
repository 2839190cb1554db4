package com.nornenix.future;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/**
 * The application. Nothing beyond the context holder starts before the user accepts the privacy
 * terms; initialize() then starts the key-value store and the usage trackers, once.
 */
public class MyApplication extends Application {
    private boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        if (PrivacyHelper.isPrivacyAgreed()) {
            initialize();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize() {
        MMKV.initialize(this);
        registerActivityLifecycleCallbacks(new AppOpenTracker());
        registerActivityLifecycleCallbacks(new AppIntervalTracker());
        initialized = true;
    }

    /** Usage events are tracked only once the user has accepted the terms. */
    public boolean isTrackEnabled() {
        return initialized;
    }
}
