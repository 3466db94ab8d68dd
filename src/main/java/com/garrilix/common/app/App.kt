package com.garrilix.common.app

import android.app.Application
import android.content.Context

/**
 * The app's Application: every part reaches the running instance and its context through the
 * companion (instance, context, appContext and mApp name the same object).
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        mApp = this
        context = this
        appContext = this
    }

    companion object {
        /** Steps already counted when the step service is not bound yet. */
        @JvmField
        var defaultStep = 0

        lateinit var instance: App
        lateinit var mApp: App
        lateinit var context: Context
        lateinit var appContext: Context
    }
}
