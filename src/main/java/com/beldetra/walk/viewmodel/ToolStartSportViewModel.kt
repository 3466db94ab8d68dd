/*
 * The holders are public and mutable, and this class only gives some of them their starting
 * values.
 */
package com.beldetra.walk.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The workout screen's values: countdown, running panel shown, paused, and time, distance and kcal so far. */
class ToolStartSportViewModel : BaseViewModel() {
    val sportNameType = MutableLiveData<String>()
    val startRunTime = MutableLiveData<String>()
    val processShowValue = MutableLiveData<Boolean>()
    /** true while paused, false while running. */
    val startTimerValue = MutableLiveData<Boolean>()
    /**
     * The three counters start at zero, so the panel reads 00:00:00, 0.00 and 0 before the first
     * update.
     */
    val curSportTime = MutableLiveData("00:00:00")
    val curSportsLenValue = MutableLiveData("0.00")
    val curSportsKporCalValue = MutableLiveData("0")
}
