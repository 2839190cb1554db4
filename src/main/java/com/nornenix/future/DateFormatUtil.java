/*
 * Formats a date with a pattern in the China locale, building a new formatter per call so no
 * SimpleDateFormat is shared between threads.
 */
package com.nornenix.future;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates with a pattern.
 */
public class DateFormatUtil {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
