/*
 * Writes to and queries the device calendar through the CalendarContract provider, which needs the
 * calendar permissions. addEvent first resolves a calendar named after the event title through
 * ensureCalendar, creating it under ACCOUNT if needed, then inserts the event and one reminder for
 * it. The has* methods count events whose title, and for hasEvent also the description, match
 * exactly.
 */
package com.garrilix.walk.utils.calendarutil

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import java.util.TimeZone

/**
 * The device's calendar through CalendarContract: local calendars by name, events with a reminder,
 * and look-ups of events by title (and description).
 */
object CalendarEventHelper {
    private const val ACCOUNT = "星雨漫步"

    /** The id of the calendar named [name]; a local calendar of the app's account is made when there is none. */
    fun ensureCalendar(context: Context, name: String): Long {
        val resolver = context.contentResolver
        // Calendars are matched by the NAME column only; with several of the same name, the first
        // row returned is used.
        resolver.query(Calendars.CONTENT_URI, arrayOf(Calendars._ID), "${Calendars.NAME} = ?", arrayOf(name), null)?.use {
            if (it.moveToFirst()) return it.getLong(0)
        }
        val values = ContentValues().apply {
            put(Calendars.NAME, name)
            put(Calendars.CALENDAR_DISPLAY_NAME, name)
            put(Calendars.ACCOUNT_NAME, ACCOUNT)
            put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(Calendars.OWNER_ACCOUNT, ACCOUNT)
            put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
            put(Calendars.VISIBLE, 1)
            put(Calendars.SYNC_EVENTS, 1)
            put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // A local calendar is created as its own sync adapter.
        val uri = Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(Calendars.ACCOUNT_NAME, ACCOUNT)
            .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // The new calendar's id is read from the returned content URI.
        return ContentUris.parseId(resolver.insert(uri, values)!!)
    }

    /** Adds an event at [startMillis] to the calendar named after its title, alerting [remindMinutes] before. */
    fun addEvent(context: Context, title: String, description: String, startMillis: Long, remindMinutes: Int) {
        val event = ContentValues().apply {
            // Each title gets its own calendar: the first event with a title creates it, and later
            // events with that title reuse it.
            put(Events.CALENDAR_ID, ensureCalendar(context, title))
            put(Events.TITLE, title)
            put(Events.DESCRIPTION, description)
            put(Events.DTSTART, startMillis)
            // End equals start, so the event has no duration.
            put(Events.DTEND, startMillis)
            put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(Events.HAS_ALARM, 1)
        }
        // If the event insert returns null, no reminder is added and nothing is reported.
        val uri = context.contentResolver.insert(Events.CONTENT_URI, event) ?: return
        val reminder = ContentValues().apply {
            // The reminder is tied to the new event's id, taken from its URI.
            put(Reminders.EVENT_ID, ContentUris.parseId(uri))
            // For example, remindMinutes = 10 alerts ten minutes before startMillis.
            put(Reminders.MINUTES, remindMinutes)
            put(Reminders.METHOD, Reminders.METHOD_ALERT)
        }
        context.contentResolver.insert(Reminders.CONTENT_URI, reminder)
    }

    /**
     * Both title and description must match exactly, and events in every calendar count.
     */
    fun hasEvent(context: Context, title: String, description: String): Boolean =
        countEvents(context, "${Events.TITLE} = ? AND ${Events.DESCRIPTION} = ?", arrayOf(title, description)) > 0

    fun hasEventTitle(context: Context, title: String): Boolean =
        countEvents(context, "${Events.TITLE} = ?", arrayOf(title)) > 0

    /** True when a sign-in reminder is already in the calendar. */
    fun hasSignRemind(context: Context): Boolean = !SignRemindCalendarUtil.shouldRemind(context)

    /**
     * A null cursor counts as zero events; use closes the cursor after counting.
     */
    private fun countEvents(context: Context, selection: String, args: Array<String>): Int =
        context.contentResolver.query(Events.CONTENT_URI, arrayOf(Events._ID), selection, args, null)?.use { it.count } ?: 0
}
