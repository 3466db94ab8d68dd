/*
 * Holds the day-target screen's title, which ToolDayTargetFragment.showTarget sets after every
 * change.
 */
package com.beldetra.walk.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The day-target screen: the goal shown as its title. */
class ToolDayTargetViewModel : BaseViewModel() {
    /**
     * The goal followed by 步, such as "6000步".
     */
    val title = MutableLiveData<String>()
}
