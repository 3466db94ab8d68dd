/*
 * Holds the home feed's state as LiveData. requestData loads the page and publishes it wrapped in
 * a Resource, and loadNewbieTask fetches the newbie task. The header holders are never written by
 * this class.
 */
package com.garrilix.group.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.FeedRequest
import com.garrilix.common.network.Resource
import com.garrilix.common.network.createRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The home feed's data: the page load as a Resource, and what the header shows. */
class FeedHomeViewModel : BaseViewModel() {
    val mainData = MutableLiveData<Resource<DDHLMainModel.Result>>()
    val userName = MutableLiveData<String?>()
    val userMoney = MutableLiveData<String>()
    val kefuVisible = MutableLiveData<Boolean?>()

    /** The line under the name; the layout shows it, nothing in the page sets it. */
    val subtitle = MutableLiveData<String>()
    val newbieTask = MutableLiveData<DDHLMainModel.NewbieTask?>()

    fun requestData() {
        // Loading and the error page are shown only while nothing has been loaded, so a refresh
        // keeps the current page on screen.
        if (mainData.value?.data == null) {
            mainData.value = Resource.loading(null)
        }
        // Every success replaces the page. A failure after a successful load leaves the page
        // untouched and shows nothing.
        createRequest<FeedRequest>().mainData(ApiCallback(
            onSuccess = { mainData.value = Resource.success(it) },
            onFail = {
                if (mainData.value?.data == null) {
                    mainData.value = Resource.error("网络连接失败", data = null, t = "请检查你的网络")
                }
            }
        ))
    }

    fun loadNewbieTask() {
        // Only a success updates the newbie task; a failure keeps the last value.
        createRequest<FeedRequest>().newbieTask(ApiCallback(onSuccess = { newbieTask.value = it }))
    }
}
