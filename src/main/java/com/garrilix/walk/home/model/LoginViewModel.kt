package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.ApiClient

/** The one-yuan withdraw to Alipay: [bindAlipay] binds the account and pays; the result is the money paid, or null. */
class LoginViewModel : ViewModel() {
    class RtaResult {
        var money: String? = null
    }

    private val withdrawResult = MutableLiveData<RtaResult?>()

    fun withdrawResultData() = withdrawResult

    fun bindAlipay() {
        ApiClient.post("api/withdraw/rta", mapOf(), RtaResult::class.java, ApiCallback<RtaResult>({ withdrawResult.value = it }, { withdrawResult.value = null }))
    }
}
