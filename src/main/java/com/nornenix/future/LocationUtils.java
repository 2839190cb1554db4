/*
 * Checks positions and formats times for the track service. A position counts as invalid by
 * GeoUtils' near-zero test. Times format as text; a time that is already text passes through
 * unchanged.
 */
package com.nornenix.future;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks and formats the positions and times the track service reports.
 */
public class LocationUtils {

    /** A point at 0,0 is what the service reports when it has no fix. */
    public static boolean isInvalidCoordinate(double latitude, double longitude) {
        return GeoUtils.isZeroCoordinate(latitude, longitude);
    }

    /** Epoch millis as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(long millis) {
        // A new formatter per call, since SimpleDateFormat isn't thread-safe. It uses the device
        // time zone; 0 in a UTC+8 zone gives "1970-01-01 08:00:00".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** A time the service already reports as "yyyy-MM-dd HH:mm:ss" stays as it is. */
    public static String formatTime(String time) {
        return time;
    }
}
