/*
 * Keeps a count rather than a flag, so overlapping starts need the same number of stops before
 * isActive turns false. A stop with nothing running leaves the count at zero. All three methods
 * share the class lock.
 */
package com.nornenix.future;

/**
 * Whether a tracked workout is running now: started when the workout screen opens and stopped
 * when it closes.
 */
public class SessionTracker {
    private static int active;

    public static synchronized void start() {
        active++;
    }

    public static synchronized void stop() {
        if (active > 0) {
            active--;
        }
    }

    public static synchronized boolean isActive() {
        return active > 0;
    }
}
