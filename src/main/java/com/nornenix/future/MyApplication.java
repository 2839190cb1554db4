/*
 * Sets up app-wide services in two stages: onCreate always stores the context, and the rest waits
 * until PrivacyHelper reports agreement, either at launch or when a screen calls initialize after
 * the user accepts. The initialized flag then gates database access and usage tracking.
 */
package com.nornenix.future;

import android.app.Application;

import com.nornenix.future.bean.db.DaoSession;
import com.tencent.mmkv.MMKV;

/**
 * The application. Nothing beyond the context holder starts before the user accepts the privacy
 * terms; initialize() then opens the database and the key-value store and starts the usage
 * trackers, once.
 */
public class MyApplication extends Application {
    private boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: PrivacyHelper reads its preferences file through AppContext.
        AppContext.init(this);
        if (PrivacyHelper.isPrivacyAgreed()) {
            initialize();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize() {
        // The database is opened before anything else that might ask for the session.
        DaoManager.getInstance().init(this);
        MMKV.initialize(this);
        registerActivityLifecycleCallbacks(new AppOpenTracker());
        registerActivityLifecycleCallbacks(new AppIntervalTracker());
        // Tells the user when the connection is lost, while the app runs.
        registerReceiver(new com.components.NetworkChangeReceiver(),
                new android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        // Set last, so isInitialized and isTrackEnabled become true only after every service above
        // is running.
        initialized = true;
    }

    /** The database session; null until initialize() has run. */
    public DaoSession getDaoSession() {
        return (DaoSession) DaoManager.getInstance().getDaoSession();
    }

    /** Usage events are tracked only once the user has accepted the terms. */
    public boolean isTrackEnabled() {
        return initialized;
    }
}
