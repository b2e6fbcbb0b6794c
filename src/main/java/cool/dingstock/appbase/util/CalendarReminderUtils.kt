package cool.dingstock.appbase.util

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import java.util.TimeZone

/**
 * Puts reminders in the device calendar: an event with an alert at its start, in the first
 * calendar the device has, found again by its title to delete it. Without a calendar (or without
 * the calendar permission) nothing is written.
 */
object CalendarReminderUtils {

    private const val EVENT_MILLIS = 10 * 60 * 1000L

    /** Adds the event; whether it was written. */
    @JvmStatic
    fun addCalendarEvent(context: Context, title: String, description: String, startMillis: Long): Boolean {
        return try {
            val calendarId = firstCalendarId(context) ?: return false
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.DTSTART, startMillis)
                put(CalendarContract.Events.DTEND, startMillis + EVENT_MILLIS)
                put(CalendarContract.Events.HAS_ALARM, 1)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event)
                ?: return false
            val reminder = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventUri.lastPathSegment?.toLongOrNull() ?: return false)
                put(CalendarContract.Reminders.MINUTES, 0)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null
        } catch (e: Exception) {
            false
        }
    }

    /** Deletes the events with this title. */
    @JvmStatic
    fun deleteCalendarEvent(context: Context, title: String) {
        try {
            context.contentResolver.delete(
                CalendarContract.Events.CONTENT_URI,
                "${CalendarContract.Events.TITLE} = ?",
                arrayOf(title)
            )
        } catch (e: Exception) {
        }
    }

    private fun firstCalendarId(context: Context): Long? {
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getLong(0)
        }
        return null
    }
}
