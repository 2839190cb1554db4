/*
 * Routes the HTTP layer's errors to Logcat at error level under one fixed tag. It has no
 * instances.
 */
package com.nornenix.future;

import android.util.Log;

/**
 * The log of the HTTP layer (OkGo's OkLogger).
 */
public final class HttpLogger {

    private static final String TAG = "HttpLogger";

    private HttpLogger() {
    }

    /** Logs the throwable with its stack trace; a null one is skipped. */
    public static void printStackTrace(Throwable t) {
        if (t != null) {
            // The message is the throwable's toString, and passing the throwable appends its stack
            // trace.
            Log.e(TAG, t.toString(), t);
        }
    }
}
