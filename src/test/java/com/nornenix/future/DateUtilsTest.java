/*
 * Checks DateUtils' ISO 8601 and GMT string parsing and formatting, and its isToday test. The
 * default time zone is pinned to Asia/Shanghai for each case and restored afterwards, so other
 * tests keep their own zone.
 */
package com.nornenix.future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DateUtilsTest {
    private TimeZone saved;

    @Before
    public void setUp() {
        // The cases run on a UTC+8 device unless they pick another zone.
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void isoDateParsesAndFormatsBack() throws Exception {
        Date date = DateUtils.parseIsoDate("2024-05-01T08:30:00Z");
        // The trailing Z marks UTC, so the parsed instant is fixed whatever the default zone is.
        assertEquals(1714552200000L, date.getTime());
        assertEquals("2024-05-01T08:30:00Z", DateUtils.formatIsoDate(date));
    }

    @Test
    public void gmtDateParsesAndFormatsBack() {
        Date date = DateUtils.parseGmtDate("Wed, 01 May 2024 08:30:00 GMT");
        assertEquals("Wed, 01 May 2024 08:30:00 GMT", DateUtils.formatGmtDate(date));
        // Text that is not a GMT date comes back as null, not as an exception.
        assertNull(DateUtils.parseGmtDate("not a date"));
    }

    @Test
    public void gmtAndIsoTimesAreRightInAnyZone() throws Exception {
        // Moving to a zone behind UTC shows that both formatters write UTC/GMT fields rather than
        // local ones.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        Date date = DateUtils.parseIsoDate("2024-05-01T08:30:00Z");
        assertEquals("2024-05-01T08:30:00Z", DateUtils.formatIsoDate(date));
        assertEquals("Wed, 01 May 2024 08:30:00 GMT", DateUtils.formatGmtDate(date));
    }

    @Test
    public void todayIsTheCurrentCalendarDay() {
        assertTrue(DateUtils.isToday(new Date()));
        // In the pinned zone, exactly 24 hours earlier is always a different calendar day.
        assertFalse(DateUtils.isToday(new Date(System.currentTimeMillis() - 24L * 60 * 60 * 1000)));
    }
}
