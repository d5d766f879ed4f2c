/*
 * Works with the system calendar provider through the ContentResolver. findCalendarId picks the
 * first calendar row, and hasEvent and deleteEvent match events by exact title. addEvent inserts a
 * one-hour event into that calendar, then adds a reminder row tied to the new event's id. addEvent
 * never checks for an existing event, so a duplicate title is only avoided if the caller checks
 * hasEvent or calls deleteEvent first. Without calendar permissions the provider calls throw
 * SecurityException, which none of these methods catch.
 */
package calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Reminders in the phone's calendar (the system calendar provider): an event found by its title,
 * with a reminder some minutes before it starts.
 */
public class CalendarHelper {

    /**
     * The first calendar on the phone, or -1 when there is none.
     */
    public static long findCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            // No sort order is given, so "first" is whatever order the provider returns. The
            // finally closes the cursor on every path.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    public static boolean hasEvent(Context context, String title) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID}, CalendarContract.Events.TITLE + "=?",
                new String[]{title}, null);
        if (cursor == null) {
            return false;
        }
        try {
            // Titles are matched exactly across all calendars, so an event with the same title
            // from another source also counts.
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    public static void deleteEvent(Context context, String title) {
        // Removes every event with this title in every calendar, including ones that addEvent did
        // not create.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=?", new String[]{title});
    }

    public static void addEvent(Context context, String title, String description, long startMillis, int remindMinutes) {
        long calendarId = findCalendarId(context);
        if (calendarId < 0) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, startMillis);
        // Events always last one hour, so a start at 9:00 gives an end at 10:00.
        event.put(CalendarContract.Events.DTEND, startMillis + 60 * 60 * 1000);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires a time zone on inserted events. The device's current one is used,
        // and startMillis stays an absolute instant.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        // A failed insert returns here, so no reminder is written without an event.
        if (eventUri == null) {
            return;
        }
        ContentValues reminder = new ContentValues();
        // The reminder is linked through the id at the end of the returned event URI. With
        // remindMinutes 15, the alert fires 15 minutes before startMillis.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        reminder.put(CalendarContract.Reminders.MINUTES, remindMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
    }
}
