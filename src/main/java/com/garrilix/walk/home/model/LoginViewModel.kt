/*
 * Posts the withdraw request and publishes its outcome through withdrawResult. Success publishes
 * the parsed result and failure publishes null; both count as new results.
 */
package com.garrilix.walk.home.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.ApiClient

/** The one-yuan withdraw to Alipay: [bindAlipay] binds the account and pays; the result is the money paid, or null. */
class LoginViewModel : ViewModel() {
    class RtaResult {
        var money: String? = null
    }

    /** Hands each observer only the results set after it began observing: a new dialog replays no earlier one. */
    private val withdrawResult = object : MutableLiveData<RtaResult?>() {
        // Counts every value ever set; LiveData's postValue also ends in setValue, so posted
        // values are counted too.
        private var results = 0

        override fun setValue(value: RtaResult?) {
            results++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in RtaResult?>) {
            val before = results
            // Suppose one result is already set, so results is 1 and a new observer records before
            // = 1. LiveData replays the current value on attach, but 1 > 1 fails and it is
            // dropped. The next result makes results 2 and is delivered.
            super.observe(owner) { if (results > before) observer.onChanged(it) }
        }
    }

    fun withdrawResultData() = withdrawResult

    fun bindAlipay() {
        ApiClient.post("api/withdraw/rta", mapOf(), RtaResult::class.java, ApiCallback<RtaResult>({ withdrawResult.value = it }, { withdrawResult.value = null }))
    }
}
