/*
 * Answers day-based questions about the movement records in the greenDAO store. getRecords fetches
 * the rows with time, in date order, and the other queries derive from it. Because each record's
 * date is a day's midnight, days can be counted by distinct dates. dayStart produces such
 * midnights for callers.
 */
package com.nornenix.future;

import com.example.movementui.sqlbean.MovementBeanDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The days of the movement screens' records (one MovementBean per day and sport, the date being
 * the day's midnight).
 */
public class SportDateUtils {

    /** Midnight of the day daysAgo days before today. */
    public static long dayStart(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // The day is subtracted after zeroing the time, and Calendar carries across month and year
        // ends. On 1 March, dayStart(1) gives midnight of the last day of February.
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return c.getTimeInMillis();
    }

    /**
     * Asks the session for the DAO on every call.
     */
    public static MovementBeanDao dao() {
        return DaoManager.getInstance().getDaoSession().getMovementBeanDao();
    }

    /** Records with some time, oldest first. */
    public static List<MovementBean> getRecords() {
        // Rows whose Seconds is 0 are left out, so a day with only empty records does not count.
        return dao().queryBuilder().where(MovementBeanDao.Properties.Seconds.gt(0))
                .orderAsc(MovementBeanDao.Properties.Date).list();
    }

    /** How many days have a record of any sport. */
    public static int getSportDays() {
        Set<Long> days = new HashSet<>();
        for (MovementBean bean : getRecords()) {
            // Dates are day midnights, so two sports on the same day add one date to the set and
            // count as one day.
            days.add(bean.getDate());
        }
        return days.size();
    }

    /** The day of the first record, "yyyy-MM-dd", or "--" before any. */
    public static String getFirstSportDate() {
        List<MovementBean> records = getRecords();
        if (records.isEmpty()) {
            return "--";
        }
        // DateFormat.format accepts a Number as epoch millis, so the record's date is formatted
        // directly.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(records.get(0).getDate());
    }
}
