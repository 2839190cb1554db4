/*
 * Thin wrappers over Android's Log; the caller supplies tag and message. Note that log and info
 * both write at info level.
 */
package com.nornenix.future;

import android.util.Log;

/**
 * The app's debug log.
 */
public class Logger {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Info level, the same as info.
     */
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
