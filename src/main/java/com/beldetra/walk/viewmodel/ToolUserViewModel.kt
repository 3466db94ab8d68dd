/*
 * Gathers the user center's LiveData, all public and mutable. loadUserData fills the two page
 * holders from one userCenter request made for each call.
 */
package com.beldetra.walk.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.UserRequest
import com.garrilix.common.network.createRequest
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The user center's state: the header texts the layout shows (name = the "ID:" line, nickname,
 * subtitle = signature), the page data from the backend, and an update answer.
 */
class ToolUserViewModel : BaseViewModel() {
    val name = MutableLiveData<String>()
    val nickname = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()

    val userInfoLiveData = MutableLiveData<ToolWalkUserModel.Result>()
    val userPageLiveData = MutableLiveData<MutableList<ToolWalkUserModel.Result.About>>()
    val updateInfoLiveData = MutableLiveData<UpdateInfoBean?>()

    /** Loads the avatar and both lists; a failed request leaves them as they are. */
    fun loadUserData() {
        // userInfoLiveData is set before userPageLiveData, so an observer of the list can already
        // read the new page data. A null result returns early and changes neither.
        createRequest<UserRequest>().userCenter(ApiCallback(onSuccess = { result ->
            result ?: return@ApiCallback
            userInfoLiveData.value = result
            userPageLiveData.value = result.aboutList
        }))
    }
}
