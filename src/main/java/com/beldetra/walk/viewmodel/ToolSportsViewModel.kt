/*
 * Keeps the sport records screen's values as LiveData behind getters. loadSports replaces the page
 * with each answer, so observers of sportsPageLive see one new value per load.
 */
package com.beldetra.walk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolSportsPageBean
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.SportRequest
import com.garrilix.common.network.createRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The sport records screen: the loaded page (null when loading failed), its totals, the type shown, empty or not. */
class ToolSportsViewModel : BaseViewModel() {
    private val sportsPage = MutableLiveData<ToolSportsPageBean?>()
    private val hasData = MutableLiveData<Boolean>()
    private val distance = MutableLiveData<String>()
    private val time = MutableLiveData<String>()
    private val calories = MutableLiveData<String>()
    private val typeName = MutableLiveData<String>()

    /**
     * These getters return the mutable holders themselves.
     */
    fun sportsPageLive() = sportsPage
    fun hasDataLive() = hasData
    fun distanceLive() = distance
    fun timeLive() = time
    fun caloriesLive() = calories
    fun typeNameLive() = typeName

    /** Loads type code [type]: "0" all, "1" walking, "2" running, "3" cycling. */
    fun loadSports(type: String) {
        // Success stores the result even when it is null, unlike the sport type screen's loader. A
        // null body and a failed request therefore reach the observer the same way, as null.
        createRequest<SportRequest>().sportsPage(type, ApiCallback(
            onSuccess = { sportsPage.value = it },
            onFail = { sportsPage.value = null }))
    }
}
