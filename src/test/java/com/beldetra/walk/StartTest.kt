package com.beldetra.walk

import com.beldetra.walk.tool.fragment.ToolNavigationFragment
import com.dati.mvvm.model.RequestFailModel
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.SportRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.UserManager

/** The start takes its session and config from the backend. */
class StartTest : AppTest() {

    @Test
    fun toolConfigOpensTheGuideWithTheSessionTheBackendGave() {
        val activity = launch()
        waitFor("the first screen") { activity.supportFragmentManager.fragments.isNotEmpty() }
        assertTrue(activity.supportFragmentManager.fragments[0] is ToolNavigationFragment)
        val id = UserManager.getInstance().userId
        // The backend's ids start at 10001, so this start was the first to log in.
        assertEquals("10001", id)
        // The second launch must send the stored id back, or the backend would hand out 10002.
        val again = launch()
        waitFor("the second start") { again.supportFragmentManager.fragments.isNotEmpty() }
        assertEquals(id, UserManager.getInstance().userId)
        assertTrue(UserManager.getInstance().isOldUser)
    }

    @Test
    fun refusedRequestReachesOnFailWithTheServersMessage() {
        var failure: RequestFailModel? = null
        // The backend cannot parse this text as a float, so it answers 400 "体重不正确" and saves no
        // weight.
        SportRequest().saveWeight("不是数字", ApiCallback(onSuccess = { throw AssertionError("accepted") }, onFail = { failure = it }))
        waitFor("the refusal") { failure != null }
        assertEquals("体重不正确", failure!!.errMsg)
        assertTrue(backend.weights.isEmpty())
    }
}
