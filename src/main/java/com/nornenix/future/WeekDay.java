/*
 * The constants carry the numbers 1 to 7, and fromDate maps Calendar's numbering onto them.
 */
package com.nornenix.future;

import java.util.Calendar;
import java.util.Date;

/**
 * The day of the week of a date, numbered 1 (Monday) to 7 (Sunday).
 */
public enum WeekDay {
    MONDAY(1), TUESDAY(2), WEDNESDAY(3), THURSDAY(4), FRIDAY(5), SATURDAY(6), SUNDAY(7);

    private final int value;

    WeekDay(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Depends on values() order, so the constants must stay Monday to Sunday: Sunday, Calendar's
     * 1, gives (1 + 5) % 7 = 6, SUNDAY, and Saturday, 7, gives 12 % 7 = 5, SATURDAY.
     */
    public static WeekDay fromDate(Date date) {
        // Calendar.getInstance uses the default time zone, which decides the day a given instant
        // falls on.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar counts from Sunday = 1, so Monday = 2 becomes index 0.
        return values()[(calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7];
    }
}
