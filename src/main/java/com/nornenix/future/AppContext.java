/*
 * A static holder of the application context. Call init first: until then getContext returns null
 * and getResources throws.
 */
package com.nornenix.future;

import android.content.Context;
import android.content.res.Resources;

/**
 * Holds the application context for code that has no context of its own.
 */
public class AppContext {
    private static Context context;

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity given here
        // is not held.
        AppContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }
}
