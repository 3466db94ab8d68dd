/*
 * Tests SignRemindCalendarUtil against a calendar content provider registered under
 * CalendarContract.AUTHORITY. Without calendar permissions the callback gets 0 and nothing is
 * written. With them, the first call writes 14 events and 14 reminders and reports 1. A second
 * call finds them and posts a SignCalendarRemindEvent with needRemind false on EventBus, adding
 * nothing.
 */
package com.garrilix.walk.utils.calendarutil

import android.Manifest
import android.app.Activity
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import android.net.Uri
import com.beldetra.walk.AppTest
import com.garrilix.common.bean.SignCalendarRemindEvent
import device.CalendarProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The sign-in withdraw reminder, written into the device's calendar (the provider stand-in). */
class SignRemindCalendarUtilTest : AppTest() {
    private val codes = mutableListOf<Int>()
    /**
     * Holds events received by onRemind, and only while the test is registered on the default bus.
     */
    private val found = mutableListOf<SignCalendarRemindEvent>()

    @Subscribe
    fun onRemind(event: SignCalendarRemindEvent) {
        found += event
    }

    private lateinit var calendar: CalendarProvider

    @Before
    fun deviceCalendar() {
        // Registers the provider under the calendar authority, so the util's writes and count's
        // queries on the Events and Reminders URIs reach it.
        calendar = Robolectric.setupContentProvider(CalendarProvider::class.java, CalendarContract.AUTHORITY)
    }

    @After
    fun closeCalendar() = calendar.shutdown()

    private fun ask(grant: Boolean) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SignRemindCalendarUtil().apply { callBack = { codes += it } }.checkCalendarPermission(activity, grant)
    }

    /**
     * Counts rows for the URI with no projection or filter; use closes the cursor, and !! fails
     * the test on a null answer.
     */
    private fun count(uri: Uri) = RuntimeEnvironment.getApplication().contentResolver.query(uri, null, null, null, null)!!.use { it.count }

    @Test
    fun withoutPermissionReportsZero() {
        // No calendar permission is granted here, so even with true passed the util reports 0 and
        // writes no event.
        ask(true)
        assertEquals(listOf(0), codes)
        assertEquals(0, count(Events.CONTENT_URI))
    }

    @Test
    fun grantedAddsTheFourteenRemindersOnceThenFindsThem() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        ask(true)
        waitFor("the reminders") { codes.isNotEmpty() }
        assertEquals(listOf(1), codes)
        assertEquals(14, count(Events.CONTENT_URI))
        assertEquals(14, count(Reminders.CONTENT_URI))

        // The test registers only around the second call, so found holds that call's event alone.
        // The finally block unregisters even when waiting fails.
        EventBus.getDefault().register(this)
        try {
            ask(true)
            waitFor("the reminders found") { found.isNotEmpty() }
        } finally {
            EventBus.getDefault().unregister(this)
        }
        // The second call finds the reminders already there: needRemind is false, the count stays
        // 14, the callback is not called again and no toast shows.
        assertFalse(found.single().needRemind)
        assertEquals(14, count(Events.CONTENT_URI))
        assertEquals(listOf(1), codes)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
