/*
 * Holds the day-detail screen's display values. ToolDayStepInfoFragment.onResume fills all of them
 * as ready-to-show text or flags.
 */
package com.beldetra.walk.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The day-detail screen: today's steps, km, kcal, target, the records' summary, whether there are none, and the date. */
class ToolDayStepInfoViewModel : BaseViewModel() {
    /**
     * A plain number as text, such as "8000".
     */
    val stepCount = MutableLiveData<String>()
    /**
     * Two decimals, such as "5.60".
     */
    val km = MutableLiveData<String>()
    /**
     * Whole kcal, truncated, such as "341".
     */
    val kcal = MutableLiveData<String>()
    /**
     * The goal with its prefix, such as "目标6000步".
     */
    val target = MutableLiveData<String>()
    /**
     * Either the seven-day total or the no-records text.
     */
    val record = MutableLiveData<String>()
    /**
     * True when there are no day records to show.
     */
    val recordEmpty = MutableLiveData<Boolean>()
    /**
     * Formatted with yyyy年MM月dd日 under Locale.CHINA.
     */
    val date = MutableLiveData<String>()
}
