package com.garrilix.common.bean

/** Posted on EventBus by the sign-in reminder: false once the reminders are found in the calendar (no need to ask). */
class SignCalendarRemindEvent(val needRemind: Boolean)
