package com.garrilix.walk.utils.calendarutil

import android.content.Context
import unnamed.ToastUtils

/** The reminder's tips: the app's short toast (ToastUtils shows it on the app's context). */
fun showToast(context: Context, msg: String) = ToastUtils.showShort(msg)
