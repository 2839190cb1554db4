package com.nornenix.future;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public static String ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static String GMT_PATTERN = "EEE, dd MMM yyyy HH:mm:ss 'GMT'";

    public static Date parseGmtDate(String date) {
        // Locale.ENGLISH lets day and month names parse whatever the device locale is.
        SimpleDateFormat df = new SimpleDateFormat(GMT_PATTERN, Locale.ENGLISH);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date ret = new Date();
        try {
            // Returns null on a parse failure, unlike parseIsoDate, which throws.
            ret = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }

    public static Date parseIsoDate(final String source) throws ParseException {
        final SimpleDateFormat format = new SimpleDateFormat(ISO_PATTERN);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(source);
    }

    public static String formatCurrentTime() {
        return formatGmtDate(new Date());
    }

    public static String formatGmtDate(final Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 'GMT' is literal text, so the formatter works in GMT whatever the device's zone.
        SimpleDateFormat GMT_FORMAT = new SimpleDateFormat(GMT_PATTERN, Locale.ENGLISH);
        GMT_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
        return GMT_FORMAT.format(cal.getTime());
    }

    public static String formatIsoDate(final Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(ISO_PATTERN, Locale.ENGLISH);
        // 'Z' is literal text, so the formatter works in UTC, as parseIsoDate does.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        long dateTime = date.getTime();
        return sdf.format(dateTime);
    }

    /** Formats date with pattern in the default time zone. */
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** Parses text with pattern in the default time zone. */
    public static Date parse(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }

    /** Whether date falls on the current calendar day in the default time zone. */
    public static boolean isToday(Date date) {
        Calendar day = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        day.setTime(date);
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
