package device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders

/**
 * Stand-in for the device's calendar: the system calendar provider (authority com.android.calendar, used through
 * android.provider.CalendarContract). It keeps calendars, events and reminders in an in-memory SQLite database,
 * one table per CalendarContract path, with the columns the app writes. Tests register it with Robolectric
 * (`Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)`); the app's
 * manifest does not declare it, as on a device the system provides it.
 */
class CalendarProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE calendars (${Calendars._ID} INTEGER PRIMARY KEY AUTOINCREMENT, ${Calendars.NAME} TEXT, " +
            "${Calendars.CALENDAR_DISPLAY_NAME} TEXT, ${Calendars.ACCOUNT_NAME} TEXT, ${Calendars.ACCOUNT_TYPE} TEXT, " +
            "${Calendars.OWNER_ACCOUNT} TEXT, ${Calendars.CALENDAR_ACCESS_LEVEL} INTEGER, ${Calendars.VISIBLE} INTEGER, " +
            "${Calendars.SYNC_EVENTS} INTEGER, ${Calendars.CALENDAR_TIME_ZONE} TEXT)")
        db.execSQL("CREATE TABLE events (${Events._ID} INTEGER PRIMARY KEY AUTOINCREMENT, ${Events.CALENDAR_ID} INTEGER, " +
            "${Events.TITLE} TEXT, ${Events.DESCRIPTION} TEXT, ${Events.DTSTART} INTEGER, ${Events.DTEND} INTEGER, " +
            "${Events.EVENT_TIMEZONE} TEXT, ${Events.HAS_ALARM} INTEGER)")
        db.execSQL("CREATE TABLE reminders (${Reminders._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "${Reminders.EVENT_ID} INTEGER, ${Reminders.MINUTES} INTEGER, ${Reminders.METHOD} INTEGER)")
        return true
    }

    /** content://com.android.calendar/calendars, /events, /reminders: the first path segment names the table. */
    private fun table(uri: Uri) = uri.pathSegments[0]

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    /**
     * Any values go in here and give a row; the system provider rejects an event without its
     * required columns (such as DTSTART, EVENT_TIMEZONE and CALENDAR_ID) and cascades event
     * deletes to reminders, neither of which happens here.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val id = db.insert(table(uri), null, values)
        return if (id < 0) null else ContentUris.withAppendedId(Uri.parse("content://${CalendarContract.AUTHORITY}/${table(uri)}"), id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        db.update(table(uri), values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        db.delete(table(uri), selection, selectionArgs)

    override fun getType(uri: Uri): String? = null

    /** Closes the database; tests call it when they are done with the calendar. */
    override fun shutdown() = db.close()
}
