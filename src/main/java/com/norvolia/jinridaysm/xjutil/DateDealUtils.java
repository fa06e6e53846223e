/*
 * Writes events and reminders to the system calendar provider under a local calendar account named
 * after the app's package. addCalendarEventRemind first finds or creates that account, then
 * inserts the event, then its reminder. It reports the first step that fails through the listener,
 * and calls onSuccess otherwise. Deletion matches events by title and start time. Every result
 * goes through the listener, so callers must pass one.
 */
package com.norvolia.jinridaysm.xjutil;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * @feature 系统日历日程：本地日历账户、添加带提醒的日程、按标题和开始时间删除
 */
public class DateDealUtils {

    /**
     * 年、月（1-12）、日、时、分转毫秒，秒取 0
     */
    public static long remindTimeCalculator(int year, int month, int day, int hour, int minute) {
        // Calendar.getInstance uses the default time zone, so the result is local wall-clock time.
        // The 1-based month is shifted, so 3 becomes Calendar index 2. Milliseconds are cleared so
        // equal inputs give equal values, which deleteCalendarEventRemind relies on when it
        // matches DTSTART exactly.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 添加日程，并在开始前 previousMinutes 分钟提醒
     */
    public static void addCalendarEventRemind(Context context, String title, String description, long beginTime, long endTime, int previousMinutes, onCalendarRemindListener listener) {
        // A negative id means the account could neither be found nor created, so no event is
        // written.
        long calendarId = obtainCalendarAccountId(context);
        if (calendarId < 0) {
            listener.onFailed(onCalendarRemindListener.Status.CALENDAR_ERROR);
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description);
        event.put(CalendarContract.Events.DTSTART, beginTime);
        event.put(CalendarContract.Events.DTEND, endTime);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        // The provider requires an event time zone when an event is inserted; the device default
        // is used.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            listener.onFailed(onCalendarRemindListener.Status.EVENT_ERROR);
            return;
        }
        ContentValues reminder = new ContentValues();
        // The new event's id is parsed from the returned URI and links the reminder to that event.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        // Counted in minutes before DTSTART, so 10 alerts ten minutes before the event begins.
        reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // If this insert fails, the event already written stays in the calendar without a
        // reminder, and the listener receives REMIND_ERROR.
        if (context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
            listener.onFailed(onCalendarRemindListener.Status.REMIND_ERROR);
            return;
        }
        listener.onSuccess();
    }

    /**
     * 删除标题和开始时间都相同的日程
     */
    public static void deleteCalendarEventRemind(Context context, String title, String description, long beginTime, onCalendarRemindListener listener) {
        // The start time is compared as its millisecond string, so it must equal the value used
        // when the event was added. The selection names no calendar, so matching events in any
        // calendar are removed. When zero rows are deleted, the listener receives EVENT_ERROR.
        int rows = context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=?",
                new String[]{title, String.valueOf(beginTime)});
        if (rows > 0) {
            listener.onSuccess();
        } else {
            listener.onFailed(onCalendarRemindListener.Status.EVENT_ERROR);
        }
    }

    /**
     * 本应用的本地日历账户 id，没有就新建；失败为 -1
     */
    private static long obtainCalendarAccountId(Context context) {
        // An existing account is reused, so repeated calls do not create duplicate calendars.
        long id = queryCalendarAccountId(context);
        if (id >= 0) {
            return id;
        }
        String account = context.getPackageName();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, account);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, account);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "日程提醒");
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, account);
        // 新建本地账户须以同步适配器身份写入
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        // The insert result is ignored; querying again returns the new id, or -1 if nothing was
        // created.
        context.getContentResolver().insert(uri, values);
        return queryCalendarAccountId(context);
    }

    private static long queryCalendarAccountId(Context context) {
        // Only the first matching row is used. A null cursor or an empty result gives -1, and an
        // opened cursor is always closed.
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=?", new String[]{context.getPackageName()}, null);
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    /**
     * 日程操作结果
     */
    public interface onCalendarRemindListener {
        enum Status {
            CALENDAR_ERROR, // 日历账户取不到也建不了
            EVENT_ERROR,    // 日程写入或删除失败
            REMIND_ERROR    // 提醒写入失败
        }

        void onFailed(Status status);

        void onSuccess();
    }
}
