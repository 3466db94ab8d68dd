/*
 * Holds the health tab's state as private LiveData, exposed through accessor functions. Of these,
 * loadHealthData writes only the health result, from a backend request. The card texts and the
 * banner flag are not written in this class.
 */
package com.beldetra.walk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolWalkHealthModel
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.HealthRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The health tab's card texts (steps, "/target步", remainder, percent), whether the banner shows,
 * and the news data loaded from the backend.
 */
class ToolMainHealthViewModel : BaseViewModel() {
    /**
     * Private fields returned as MutableLiveData, so holders of an accessor can both observe and
     * set them.
     */
    private val step = MutableLiveData<String>()
    private val target = MutableLiveData<String>()
    private val remain = MutableLiveData<String>()
    private val percent = MutableLiveData<String>()
    private val newsImage = MutableLiveData<Boolean>()
    private val health = MutableLiveData<ToolWalkHealthModel.Result>()

    fun stepCount() = step

    fun targetText() = target

    fun remainText() = remain

    fun percentText() = percent

    fun newsImageVisible() = newsImage

    /**
     * Only loadHealthData writes this value.
     */
    fun healthResult() = health

    fun loadHealthData() {
        // A null result is skipped, so the previous value stays. Failures have no handler and also
        // leave the previous value in place.
        HealthRequest().healthData(ApiCallback(onSuccess = { result -> result?.let { health.value = it } }))
    }
}
