/*
 * Exposes the sport tab's values as LiveData and reaches the backend through one SportRequest made
 * with the view model. loadSportRank fills rank when an answer arrives, and updateWeight only
 * sends.
 */
package com.beldetra.walk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.walk.ToolWalkSportRankModel
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.SportRequest
import com.garrilix.common.network.createRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The sport tab's view model (also the rank screen's): the ranking, the names and slogan shown, both weights. */
class ToolMainSportViewModel : BaseViewModel() {
    /**
     * One request object serves both calls for the whole life of the view model.
     */
    private val request = createRequest<SportRequest>()
    private val rank = MutableLiveData<ToolWalkSportRankModel.Result>()
    private val weight = MutableLiveData<String>()
    private val target = MutableLiveData<String>()
    private val name1 = MutableLiveData<String>()
    private val name2 = MutableLiveData<String>()
    private val name3 = MutableLiveData<String>()
    private val sloganText = MutableLiveData<String>()

    /**
     * The getters return the mutable holders themselves, so screens can observe them and also
     * write them.
     */
    fun rankResult() = rank
    fun weightValue() = weight
    fun targetValue() = target
    fun rankName1() = name1
    fun rankName2() = name2
    fun rankName3() = name3
    fun slogan() = sloganText

    fun loadSportRank() {
        // A null result is skipped, so rank keeps whatever it last held.
        request.sportRank(ApiCallback(onSuccess = { result -> result?.let { rank.value = it } }))
    }

    /** Sends a newly recorded weight to the backend. */
    fun updateWeight(value: String) {
        request.saveWeight(value, ApiCallback())
    }
}
