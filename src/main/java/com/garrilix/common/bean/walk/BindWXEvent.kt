package com.garrilix.common.bean.walk

/** WeChat's answer to a sign-in: the position it was asked for, the code (none when refused) and WeChat's result code (0 ok). */
class BindWXEvent(val position: String?, val code: String?, val resultCode: Int)
