package com.garrilix.common.event

/** The user's info changed; pages showing it reload. */
class UserInfoUpdateEvent
