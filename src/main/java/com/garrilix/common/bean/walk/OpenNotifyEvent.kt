package com.garrilix.common.bean.walk

/** Posted on EventBus when the settings' notification switch changes: show (true) or hide the step notification. */
class OpenNotifyEvent(val isOpen: Boolean)
