/*
 * Writes an event and its alert into the calendar provider in three dependent steps. First it
 * picks a calendar id, reusing the first calendar the query returns or inserting a local one. Next
 * it inserts the event under that id. Last it inserts a reminder keyed by the new event's id. Any
 * step that yields nothing makes addCalendarEvent return false, and a missing calendar permission
 * surfaces as the caught SecurityException.
 */
package com.nornenix.future;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Adds reminders to the device calendar through Android's calendar provider. The event goes into
 * the first calendar on the device, or into a local calendar of the app's own when there is none.
 */
public class ReminderDialogs {
    /**
     * Used as the calendar's name, account name and owner. The query parameters of the
     * local-calendar insert must match the values stored there.
     */
    private static final String ACCOUNT_NAME = "future";

    /** Adds the event with an alert at its start; false when it could not be added. */
    public static boolean addCalendarEvent(Context context, String title, String description,
                                           long beginMillis, long endMillis) {
        if (context == null) {
            return false;
        }
        try {
            long calendarId = calendarId(context);
            // calendarId returns -1 only when the local calendar insert returned no URI.
            if (calendarId < 0) {
                return false;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, beginMillis);
            event.put(CalendarContract.Events.DTEND, endMillis);
            // HAS_ALARM marks the event as having reminders. The reminder row itself is added
            // below.
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider refuses a timed event without a time zone. The device's current zone is
            // used, so the begin and end millis are taken as absolute instants.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                return false;
            }
            ContentValues reminder = new ContentValues();
            // The event id is the last path segment of the URI the insert returned, so the
            // reminder can only be written after the event insert succeeds.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            // Zero minutes puts the alert at the event's start time.
            reminder.put(CalendarContract.Reminders.MINUTES, 0);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            return context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null;
        } catch (SecurityException e) {
            // The calendar permissions were not granted.
            return false;
        }
    }

    /**
     * Queries every calendar with no selection or sort, asks only for _ID, and takes whatever row
     * comes first. The cursor is closed in finally even when the first row is returned.
     */
    private static long calendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            } finally {
                cursor.close();
            }
        }
        // Reached when the query returned no cursor or an empty one, so a local calendar is
        // created only on devices with no calendars at all.
        return addLocalCalendar(context);
    }

    private static long addLocalCalendar(Context context) {
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, context.getString(R.string.app_name));
        calendar.put(CalendarContract.Calendars.VISIBLE, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        calendar.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        calendar.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        calendar.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        calendar.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        // Creating a calendar is a sync-adapter write. The provider accepts it only with
        // CALLER_IS_SYNCADAPTER set and the account name and type repeated as query parameters.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri added = context.getContentResolver().insert(uri, calendar);
        // -1 signals failure to calendarId, and addCalendarEvent then gives up.
        return added == null ? -1 : ContentUris.parseId(added);
    }
}
