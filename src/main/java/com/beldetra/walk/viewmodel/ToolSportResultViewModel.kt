/*
 * Sends one finished workout's six string fields to the backend in a single saveSport call.
 */
package com.beldetra.walk.viewmodel

import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.SportRequest
import com.garrilix.common.network.createRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The result screen's view model: it saves the finished workout on the backend. */
class ToolSportResultViewModel : BaseViewModel() {
    fun saveSport(type: String, len: String, time: String, kcal: String, startTime: String, endTime: String) {
        // A new request is made for each save. The ApiCallback has no handlers, so the screen gets
        // no word of success or failure.
        createRequest<SportRequest>().saveSport(type, len, time, kcal, startTime, endTime, ApiCallback())
    }
}
