/*
 * Adds date helpers in the default time zone on top of DateUtils's format and parse: the current
 * time as text, the current time cut to a pattern, and whole-day differences. Day differences
 * compare calendar dates, not elapsed hours.
 */
package com.nornenix.future;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The app's date helper under the name the step models use: see DateUtils. It adds the day
 * arithmetic the settings screen uses, in the default time zone.
 */
public class DateFormatter extends DateUtils {

    public static String formatNow(String pattern) {
        return format(new Date(), pattern);
    }

    /** Now, cut down to what pattern shows (today's date for "yyyy-MM-dd"). */
    public static Date now(String pattern) throws ParseException {
        // Works by formatting and parsing back; with "yyyy-MM-dd" at 15:30 the result is that day
        // at 00:00 local time.
        return parse(formatNow(pattern), pattern);
    }

    /** Whole calendar days from start to end; negative when end is earlier. */
    public static int daysBetween(Date start, Date end) {
        // Example: start at 23:00 and end at 01:00 the next day gives 1, though only two hours
        // pass; swapping them gives -1.
        return (int) (TimeUnit.MILLISECONDS.toDays(dayNumber(end)) - TimeUnit.MILLISECONDS.toDays(dayNumber(start)));
    }

    /** The day's midnight as UTC milliseconds, so a daylight-saving change doesn't shorten a day. */
    private static long dayNumber(Date date) {
        Calendar local = Calendar.getInstance();
        local.setTime(date);
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear resets the hours, minutes, seconds and milliseconds that getInstance fills from
        // the current time; without it the result would carry a time of day.
        utc.clear();
        // Only the local year, month and day are copied, so the UTC milliseconds are an exact
        // multiple of a day and toDays divides them without remainder.
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis();
    }
}
