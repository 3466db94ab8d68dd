/*
 * Loads the weight list into weightHistory and saves new weights, both through one SportRequest
 * kept for the view model's life. A successful save only raises refreshState and leaves the reload
 * to whoever observes it.
 */
package com.beldetra.walk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.WeightResultBean
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.SportRequest
import com.garrilix.common.network.createRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The weight history: the records from the backend; refreshState fires once a new weight is saved. */
class ToolWeightHistoryViewModel : BaseViewModel() {
    private val request = createRequest<SportRequest>()
    val weightHistory = MutableLiveData<WeightResultBean>()
    val refreshState = MutableLiveData<Boolean>()

    fun loadWeightHistory() {
        // A null answer is skipped, so the last list stays.
        request.weightList(ApiCallback(onSuccess = { result -> result?.let { weightHistory.value = it } }))
    }

    /** Saves [weight] on the backend, then asks for the list again. */
    fun selectWeight(weight: String) {
        // LiveData notifies on every set, even a repeated true, so each successful save signals
        // once. A failed save signals nothing.
        request.saveWeight(weight, ApiCallback(onSuccess = { refreshState.value = true }))
    }
}
