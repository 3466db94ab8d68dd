/*
 * Holds the sport type screen's LiveData, all public and mutable. getSportsPage fills the page
 * holder from a request made for each call.
 */
package com.beldetra.walk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolSportsPageBean
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.SportRequest
import com.garrilix.common.network.createRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The sport type screen: its total label, the cumulative distance, and the type's workouts as loaded. */
class ToolSportTypeViewModel : BaseViewModel() {
    val sportTypeTotal = MutableLiveData<String>()
    val sportTypeDistance = MutableLiveData<String>()
    val getSportsPageLiveData = MutableLiveData<ToolSportsPageBean>()

    /** Loads the workouts of type code [type] ("1" walking, "2" running, "3" cycling). */
    fun getSportsPage(type: String) {
        // Only a non-null page is stored, so a null answer leaves the previous page on screen.
        createRequest<SportRequest>().sportsPage(type, ApiCallback(onSuccess = { page -> page?.let { getSportsPageLiveData.value = it } }))
    }
}
