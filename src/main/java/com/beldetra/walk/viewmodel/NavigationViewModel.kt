/*
 * Sends the weight chosen in the first-run guide to the backend as a string. The request is not
 * observed.
 */
package com.beldetra.walk.viewmodel

import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.SportRequest
import com.garrilix.common.network.createRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The first-run guide's view model: the weight chosen there becomes the first weight record. */
class NavigationViewModel : BaseViewModel() {
    fun saveWeight(weight: String) {
        // ApiCallback is built with no handlers, so neither success nor failure reaches the
        // caller.
        createRequest<SportRequest>().saveWeight(weight, ApiCallback())
    }
}
