/*
 * Provides two static logging calls that write an event id, an optional number and a string array
 * on one info line.
 */
package com.nornenix.future;

import android.util.Log;

import java.util.Arrays;

/**
 * Analytics events. No analytics service is reached; each event is written to the log with its
 * key-value pairs.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";

    public static void track(String eventId, String[] keyValues) {
        // Example: track("open", {"from", "home"}) logs "open [from, home]"; a null array prints
        // as "null".
        Log.i(TAG, eventId + " " + Arrays.toString(keyValues));
    }

    public static void trackEvent(String eventId, int value, String[] keyValues) {
        Log.i(TAG, eventId + " " + value + " " + Arrays.toString(keyValues));
    }
}
