/*
 * Runs the home page: it asks FeedHomeViewModel for main data, fills the header and the red-paper
 * list when the data arrives, and the first time the page becomes visible it runs a start-up
 * chain. The chain is an optional WeChat login, then at most one interstitial ad per day, then, on
 * the first launch only, opening the first red paper. pendingLoad, cpAdChecked and
 * wechatLoginPending link these steps, because main data, login callbacks and ad callbacks can
 * arrive in any order. EventBus delivers WeChat bind results and user-info updates, and lifecycle
 * callbacks resume the chain after leaving the app.
 */
package com.garrilix.group.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.ad.msdk.presenter.GuidePopup
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.App
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.UserInfoUpdateEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.PageData
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Status
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.group.R
import com.garrilix.group.databinding.FragmentFeedHomeBinding
import com.garrilix.group.helper.WithdrawEntryHelper
import com.garrilix.group.ui.adapter.RedPaperAdapter
import com.garrilix.group.viewmodel.FeedHomeViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ext.setup
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdManager
import unnamed.AppConfigHolder
import unnamed.DateUtils
import unnamed.ImageLoader
import unnamed.InterAdListener
import unnamed.LogUtil
import unnamed.RedPaperNavigator
import unnamed.SharedPrefs
import unnamed.StatusBarUtils
import unnamed.TaskRunner
import unnamed.RunnableTask
import unnamed.UserInfoCache
import unnamed.ViewPaddingHelper
import com.garrilix.group.ui.fragment.WechatLoginHelper
import unnamed.WechatLoginListener

/**
 * Acts as the WechatLoginListener passed to WechatLoginHelper, so login success and failure come
 * back to this fragment.
 */
class FeedHomeFragment : BaseVmDbFragment<FeedHomeViewModel, FragmentFeedHomeBinding>(), PageData,
    WechatLoginListener{
    /**
    是否需要刷新自己
     */
    private var needRefreshOnResume = false

    private var kefuUrl :String?= ""

    /**
     * Set when the start-up chain must wait for main data; onMainDataChanged checks it once the
     * list is first filled.
     */
    private var pendingLoad = false
    /**
     * Type and name of the first list item, used for the first-launch auto-open and by the
     * withdraw entry; they stay 0 and empty when the list is empty.
     */
    private var firstRedPaperType = 0
    private var firstRedPaperName :String?= ""
    private var totalNum = 0
    private var receivedNum = 0
    private var result :DDHLMainModel.Result?= null
    /**
     * Set by showCpAdIfNeeded so the daily-ad check runs at most once per fragment instance; ad
     * callbacks re-enter tryShowRedPaper without looping.
     */
    private var cpAdChecked = false
    /**
     * Makes the newbie-task load and the login check run only on the first visible, resumed hint.
     */
    private var visibleHintHandled = false
    private val redPaperAdapter by lazy { RedPaperAdapter() }
    /**
     * True while a WeChat login started by needWechatLogin has had no bind event or callback yet.
     */
    private var wechatLoginPending = false
    /**
     * Holds the last lifecycle step so onResume can tell it follows a pause, for example after
     * switching to WeChat.
     */
    private var lastLifecycleEvent = ""
    private var wechatLoginHelper : WechatLoginHelper?= null
    private var userMoney :Double ?= 0.0
    private var shouldCountBack = false
    /**
     * Last known cpFrequencyFromGroup; starts at 0, so the first count in each instance resets the
     * stored counter.
     */
    private var curBackFromChatGroupNum = 0

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.clickProxy = ProxyClick()
        mDatabind.pageData = this
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The helper keeps this fragment as its listener, so its callbacks can reach a detached
        // fragment; they check isDetached first.
        wechatLoginHelper = WechatLoginHelper(activity,this)
        StatusBarUtils.makeTransparent(activity)
        ViewPaddingHelper.addTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(activity))
        setupRecyclerView()
        mDatabind.ivService.setOnClickListener { }
    }


    override fun initData() {
        mDatabind.lifecycleOwner = this
        showHomeGuide()
    }

    override fun layoutId() = R.layout.fragment_feed_home

    override fun createObserver() {
        mViewModel.mainData.observe(viewLifecycleOwner) {
            onMainDataChanged(it)
        }
    }

    /**
     *
     * 主页得到上报接口的数据后的操作
     */
    private fun onMainDataChanged(resource: Resource<DDHLMainModel.Result>?) {
        // Set before the detach check so the binding sees every state, including loading and
        // error.
        mDatabind.uiState = resource
        if (isDetached) return
        // A resource without data is ignored, so the fields below keep their last successful
        // values.
        if (resource != null && resource.data !=null) {
            result = resource.data
            when (resource.status) {
                 Status.SUCCESS -> {
                      mDatabind.gpMain.visible()
                      mViewModel.userName.value = resource.data?.userName ?: ""
                      mViewModel.userMoney.value =resource.data?.userMoney.toString()
                      mViewModel.kefuVisible.value = resource.data?.kefuUrl?.isNotEmpty()
                     kefuUrl = resource.data?.kefuUrl
                     userMoney = resource.data?.userMoney
                     //更新用户信息
                      var userInfoCache = UserInfoCache.getInstance()
                      userInfoCache.userName = resource.data?.userName
                      userInfoCache.userPic = resource.data?.userPic
                      ImageLoader.load(activity, resource.data?.userPic ?: "", mDatabind.ivHead)
                      receivedNum = resource.data?.hbTxTask?.lqNum?:0
                      totalNum = resource.data?.hbTxTask?.totalNum?:0
                      // A null list becomes empty, so setNewData and the first-item check need no
                      // null handling.
                      val list = resource.data?.list?: mutableListOf()
                      if (resource.data?.list?.isNotEmpty() == true) {
                          firstRedPaperType = list[0].type
                          firstRedPaperName = list[0].name
                      }
                      // Once the list has items, later refreshes update only the header and cached
                      // fields; the list is not replaced and pendingLoad is not checked again.
                      if (redPaperAdapter.data.isNotEmpty()) return
                       redPaperAdapter.setNewData(list)
                       if (pendingLoad) {
                           tryShowRedPaper(1)
                       }
                 }
                else -> {}
            }
        }
    }

    /**
     *
     * 微信登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(bindWXEvent :BindWXEvent?){
        if (isDetached || wechatLoginHelper == null) {
            return
        }
        wechatLoginPending = false
        // An empty position in the event falls back to the position the helper recorded when it
        // started the login.
        var position = if (TextUtils.isEmpty(bindWXEvent?.position)) wechatLoginHelper?.position else bindWXEvent?.position
        LogUtil.d("FeedHomeFragment", "wechat_position=$position")
        // Only bind events for the login started by needWechatLogin are handled here.
        if (TextUtils.equals(position, "${EventCodes.WECHAT_LOGIN}")) {
            // A code means authorization succeeded, and the helper exchanges it; success or
            // failure then arrives through the listener methods.
            if (!TextUtils.isEmpty(bindWXEvent?.code)) {
                wechatLoginHelper?.handleCode(bindWXEvent?.code)
            } else {
                // A missing event or a non-zero result counts as cancel or failure, and the chain
                // continues without login; a zero result with no code does nothing.
                if (bindWXEvent == null ||bindWXEvent.resultCode != 0)  {
                    if (mViewModel.mainData.value?.data == null) {
                        pendingLoad = true
                    } else {
                        tryShowRedPaper(5)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so a popup flag left over from an unfinished login cannot block the guide when
        // the view is created again.
        App.instance.isPopupShowing = false
        //取消事件注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("FeedHomeFragment", "onResume")
        if (needRefreshOnResume) {
            needRefreshOnResume = false
            refreshData()
        }
        // Returning after a pause with the login still pending means WeChat gave no bind event, so
        // the chain goes on without login.
        if (TextUtils.equals(lastLifecycleEvent, "onPause") && wechatLoginPending) {
            wechatLoginPending = false
            loadWhenReady()
        }
        lastLifecycleEvent = "onResume"
        if (shouldCountBack) {
            shouldCountBack = false
            // Counts a return only after a red paper was opened from this page.
            countBackFromChatGroup()
        }
    }

    override fun onPause() {
        super.onPause()
        lastLifecycleEvent = "onPause"
    }

    override fun onStop() {
        super.onStop()
        lastLifecycleEvent = "onStop"
    }


    /**
     * 用户信息变化的监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserInfoEvent(event :UserInfoUpdateEvent){
        refreshData()
    }

    /**
     * 主页是否可见监听
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Refreshes on each visible hint, but only once resumed, so the view model and binding are
        // ready.
        if (isVisibleToUser && isResumed) {
            refreshData()
            if (!visibleHintHandled) {
                visibleHintHandled = true
                //部分用户该字段可能为空
                val userData = AppConfigHolder.config?.userData
               // Guarded with a null check because userData can be missing for some users.
               if (userData != null && !userData.isIs_xryd) {
                    mViewModel.loadNewbieTask()
                }
                // With no login needed, the chain waits for data through pendingLoad; when login
                // is needed, the login callbacks or onResume continue it.
                if (!needWechatLogin()) {
                    pendingLoad = true
                }
            }
        }
        LogUtil.d(
            "FeedHomeFragment",
            "setUserVisibleHint=$isVisibleToUser"
        )
    }

    //从群聊返回的次数达到配置值时展示广告
    private fun countBackFromChatGroup() {
        // Example: with a value of 3 the stored count goes 1, 2, 3; the third return shows ad 2505
        // and resets it to 0. A missing result uses 2, and 0 or less turns counting off.
        var backFromCount = result?.cpFrequencyFromGroup ?: 2
        if (backFromCount > 0) {
            var backFromNum = SharedPrefs.getInt("KEY_HOME_BACK_FROM_CHAT_GROUP_COUNT", 0)
            // A changed frequency restarts the count so a count made under the old value is not
            // reused.
            if (curBackFromChatGroupNum != backFromCount) {
                curBackFromChatGroupNum = backFromCount
                backFromNum = 0
            }
            backFromNum++
            LogUtil.d(
                "FeedHomeFragment",
                "back_from_count=$backFromNum  curBackFromFromChatGroupNum=$backFromCount"
            )
            if (backFromNum >= backFromCount) {
                AdManager.showAd(activity, 2505)
                backFromNum = 0
            }
            SharedPrefs.putInt("KEY_HOME_BACK_FROM_CHAT_GROUP_COUNT", backFromNum)
        }
    }

    //展示下插插屏广告
    private fun showInterstitialAd() {
        if (isDetached) {
            return
        }

        // The chain continues whether the ad closes or fails; cpAdChecked is already set, so
        // tryShowRedPaper skips the ad step.
        activity?.let {
            var instance = InterFullSinglePresenter.getInstance(it)
            var listener =  object : InterAdListener {
                override fun onAdClose() {
                    tryShowRedPaper(2)
                }

                override fun onAdFailed() {
                    tryShowRedPaper(3)
                }

            }
            instance.show(2506, listener,it)
        }
    }

    override fun onRefresh() {
        refreshData()
    }
    /**
     * 请求主页数据
     */
    private fun refreshData() {
        mViewModel.requestData()
    }

    //主页数据未到时先标记，数据到达后再处理
    private fun loadWhenReady() {
        // Uses the current LiveData value; when data is missing, onMainDataChanged resumes the
        // chain later.
        val mainModelData = mViewModel.mainData.value?.data
        if (mainModelData == null) {
            pendingLoad = true
        }else{
            tryShowRedPaper(4)
        }
    }

    /**
     * 当天未展示过时展示插屏广告
     */
    private fun showCpAdIfNeeded() :Boolean{
        cpAdChecked = true
        LogUtil.d(
            "FeedHomeFragment",
            "show_home_cp=" + result?.cpadSwitchMrscjrsy +"  "+
                    DateUtils.isToday(SharedPrefs.getLong("DDYL_LAST_MAIN_AD_TIME"))
        )
        // Shown only when the switch is 1 and the stored time is not today.
        if (result?.cpadSwitchMrscjrsy == 1
            && !DateUtils.isToday(SharedPrefs.getLong("DDYL_LAST_MAIN_AD_TIME"))) {
            showInterstitialAd()
            // Stored right after the show request, so an ad that fails still uses up the day.
            SharedPrefs.putLong("DDYL_LAST_MAIN_AD_TIME", System.currentTimeMillis())
            // True tells tryShowRedPaper to stop; the ad callbacks continue the chain.
            return true
        }
        return false
    }



    /**
     * 点击红包进入对应红包详情
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        mDatabind.rvRedPaper.setup(GridLayoutManager(context, 1),
            redPaperAdapter.apply {
                setOnItemClickListener { adapter, _, position ->
                    data[position].click = true
                    notifyDataSetChanged()
                    needRefreshOnResume = true
                    shouldCountBack = true
                    RedPaperNavigator.openRedPaper(activity, data[position].type, data[position].name)
                }
            }, false)
    }

    /**
     * 点击事件
     */
    inner class ProxyClick {
        //提现记录入口
        fun onWithdrawClick() {
            // Stays inactive until the list has loaded, so the first-item fields passed below are
            // filled.
            if (redPaperAdapter.data.isEmpty()) {
                return
            }
            // The callback sets needRefreshOnResume so the balance is reloaded when the user comes
            // back.
            WithdrawEntryHelper.getInstance().open(activity, this@FeedHomeFragment, userMoney ?: 0.0,totalNum,receivedNum,firstRedPaperType,firstRedPaperName){
                needRefreshOnResume = true
            }
        }

        fun onServiceClick() {  //人工客服
            WebViewActivity.start(activity, kefuUrl, "人工客服", true)
        }
    }


    /**
     * 显示引导蒙层
     *
     */
    private fun showHomeGuide() {
        // Skipped while another popup, such as the WeChat login, is marked as showing.
        if (App.instance.isPopupShowing) {
            return
        }
        activity?.let {
            val pop = GuidePopup(it)
            pop.addStep(1, "首页")
            pop.show(mDatabind.rvRedPaper, it)
        }
    }

    //首次进入
    private fun tryShowRedPaper(callPosition: Int) {
        // callPosition only identifies the caller in the log. Values 1 to 5 map to the call sites.
        LogUtil.d("FeedHomeFragment", "call_position=$callPosition")
        // The daily ad comes first; when it is shown, the auto-open waits for the ad to close or
        // fail.
        if (!cpAdChecked && showCpAdIfNeeded()) {
            return
        }
        // The stored flag makes the first red paper open once per install, using the first item
        // saved from the list.
        if (SharedPrefs.getBoolean("KEY_IS_FIRST_ENTER", true)) {
            needRefreshOnResume = true
            shouldCountBack = true
            RedPaperNavigator.openRedPaper(activity, firstRedPaperType, firstRedPaperName)
            SharedPrefs.putBoolean("KEY_IS_FIRST_ENTER", false)
        }
    }

    /**
     * 是否需要微信授权登录
     * 如果需要登录了后续就不能执行，等再次在onResume中回调执行
     */
    private fun needWechatLogin() : Boolean {
        LogUtil.d("FeedHomeFragment", "is_need_wechat_login:" + AppConfigHolder.config.isIs_show_wechat_sign_in+" "+
                                                    SharedPrefs.getBoolean("KEY_IS_FIRST_LOGIN", true))
        //微信绑定
        if (AppConfigHolder.config.isIs_show_wechat_sign_in && SharedPrefs.getBoolean(
                "KEY_IS_FIRST_LOGIN", true)) {
                SharedPrefs.putBoolean("KEY_IS_FIRST_LOGIN", false)
                // Marks a popup as showing so the home guide stays hidden; the callbacks and
                // onDestroyView clear it.
                App.instance.isPopupShowing = true
                wechatLoginPending = true
                wechatLoginHelper?.login("${EventCodes.WECHAT_LOGIN}")
                return true
        }
        return false
    }

    override fun onWechatLoginFailed(errorInfo: String?) {
        if (isDetached) {
            return
        }
        App.instance.isPopupShowing = false
        // The toast goes through TaskRunner rather than being shown directly.
        TaskRunner.post(object : RunnableTask() {
            override fun run() {
                ToastHelper.showToast("微信登录失败")
            }
        })
        if (mViewModel.mainData.value?.data == null) {
            pendingLoad = true
        }
        // After a failure the chain continues without login.
        loadWhenReady()
    }

    override fun onWechatLoginSuccess(bean: WechatBean?) {
        if (isDetached) {
            return
        }
        //覆盖用户信息并展示
        var userInfoCache = UserInfoCache.getInstance()
        userInfoCache.userName = bean?.nickname
        userInfoCache.userPic = bean?.headimgurl
        // Turning the config flag off stops needWechatLogin from prompting again in this process.
        AppConfigHolder.config.isIs_show_wechat_sign_in = false
        mViewModel.userName.value = bean?.nickname
        ImageLoader.load(activity, bean?.headimgurl ?: "", mDatabind.ivHead)
        App.instance.isPopupShowing = false
        ToastHelper.showToast("微信登录成功")
        loadWhenReady()
    }
}
