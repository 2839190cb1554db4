/*
 * Static helpers: a zero-point check handed to GeoUtils, and conversion between trace time strings
 * and numbers.
 */
package com.nornenix.future;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for the trace service's points and times.
 */
public class TraceUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** A (0, 0) point is the trace service's "no position". */
    public static boolean isZeroPoint(double latitude, double longitude) {
        return GeoUtils.isZeroCoordinate(latitude, longitude);
    }

    /** The seconds since the epoch of a trace time "yyyy-MM-dd HH:mm:ss"; 0 when unreadable. */
    public static long parseTime(String time) {
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe; a
            // null time throws NullPointerException, which is caught below.
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time).getTime() / 1000;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Takes milliseconds, whereas parseTime returns seconds, so multiply parseTime's result by
     * 1000 to get the same string back.
     */
    public static String formatTime(long millis) {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date(millis));
    }
}
