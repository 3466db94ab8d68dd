package com.garrilix.common.event

/** An Alipay authorisation's result. */
class AuthEvent(val authCode: String?, val userId: String?, val token: String?)
