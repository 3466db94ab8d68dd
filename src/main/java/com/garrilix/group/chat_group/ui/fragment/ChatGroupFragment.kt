/*
 * Runs a group chat screen whose list mixes text messages, red envelopes and ad items, all loaded
 * through ChatGroupViewModel and rendered by one MultiTypeAdapter. The first resume loads the
 * page, and createObserver sends each LiveData result to a handler that converts raw messages in
 * appendMessageToList and notifies the adapter. A timed loop in startDelayOneRandomMessage asks
 * for one random message after each answer, and after every appear_ad_msg_num non-ad insertions a
 * feed message is requested. Tapping an envelope goes through canOpenRedEnvelope, sometimes an ad
 * dialog, then a take request; its result shows an arrived dialog or opens a result page whose
 * return shows that dialog. Group type 3 also counts down the open envelope and asks for the next
 * one when time runs out. The handlers share messageList (the same object as mAdapter.items),
 * currentRedEnvelope and the flags redEnvelopeBusy, canLoadRandomMessage and pendingNextRed.
 */
package com.garrilix.group.chat_group.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.garrilix.common.bean.chat_group.ChatGroupFeedMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupGetNextRedBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBackBean
import com.garrilix.common.bean.chat_group.ChatGroupMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupNewerRedExpireBean
import com.garrilix.common.bean.chat_group.ChatGroupPageBean
import com.garrilix.common.bean.chat_group.ChatGroupPageRefreshBean
import com.garrilix.common.bean.chat_group.ChatGroupRandomMessageBean
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.ChatGroupFinishEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.OnRetryListener
import com.garrilix.common.network.Resource
import com.garrilix.common.network.Status
import com.garrilix.group.R
import com.garrilix.group.chat_group.bean.MessageLeftADBean
import com.garrilix.group.chat_group.bean.MessageLeftRedEnvelopeBean
import com.garrilix.group.chat_group.bean.MessageLeftTextBean
import com.garrilix.group.chat_group.bean.MessageRightTextBean
import com.garrilix.group.chat_group.ui.dialog.ChatGroupInputDialog
import com.garrilix.group.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog
import com.garrilix.group.chat_group.ui.dialog.ChatGroupRedArrivedDialog
import com.garrilix.group.databinding.FragmentChatGroupBinding
import com.garrilix.group.helper.WithdrawEntryHelper
import com.garrilix.group.ui.fragment.NineLotteryFragment
import com.garrilix.group.viewmodel.ChatGroupViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import me.drakeet.multitype.MultiTypeAdapter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdItemBinder
import unnamed.AppForegroundHelper
import unnamed.CollectHelper
import unnamed.DateUtils
import unnamed.DebounceHelper
import unnamed.DensityUtils
import unnamed.LeftTextItemBinder
import unnamed.LoadingDialogHelper
import unnamed.NetworkChangeReceiver
import unnamed.RedEnvelopeItemBinder
import unnamed.RedEnvelopeListener
import unnamed.RightTextItemBinder
import unnamed.SharedPrefs
import unnamed.StatusBarUtils
import unnamed.UserInfoHelper
import unnamed.ViewPaddingHelper
import unnamed.logI
import unnamed.showTaskDialog

/**
 * Implements OnRetryListener so the retry action bound in the layout reloads the page through
 * onRetry.
 */
class ChatGroupFragment : BaseVmDbFragment<ChatGroupViewModel, FragmentChatGroupBinding>(), OnRetryListener {
    /**
     * Stays -1 until readArguments runs; the branches below test for 1, 2 and 3, so any other
     * value skips all group-specific paths.
     */
    private var groupType: Int? = -1
    private var groupName: String? = ""
    /**
     * After each load this same list object becomes mAdapter.items, so an add here is already
     * visible to the adapter when the notify calls that follow run.
     */
    private var messageList: MutableList<Any>? = ArrayList()
    private val mAdapter by lazy {
        MultiTypeAdapter()
    }
    private var inputDialog: BasePopupView? = null
    private val gson by lazy {
        Gson()
    }
    private var countDownJob: Job? = null
    /**
     * Money and task figures shown at the top. refreshPageUi copies page values into it,
     * onPageRefreshed replaces it whole, and writes through a null ew_tx_task are silently
     * skipped.
     */
    private var refreshBean: ChatGroupPageRefreshBean? = ChatGroupPageRefreshBean()
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Window y of the money area, measured on the first arrived dialog; a value of 0 or less means
     * it has not been measured yet.
     */
    private var moneyRegionTop: Int = 0
    /**
     * Gate for the random message loop. Groups other than 1 open it in initView; group 1 opens it
     * only after page load, the delayed task, the expire check or a dialog close.
     */
    private var canLoadRandomMessage: Boolean = false
    /**
     * Counts non-ad items inserted since the last feed request; the adapter observer resets it to
     * 0 when it reaches the threshold.
     */
    private var currentInsertMsgCount: Int = 0
    private var networkReceiver: NetworkChangeReceiver? = null

    /**
     * Set when a next envelope should be fetched but could not be yet; requestNextRedIfReady
     * clears it only when it actually sends the request.
     */
    private var pendingNextRed: Boolean = false
    /**
     * Posted on the list with a 10 s delay for group 1 when the loaded page already holds a newer
     * envelope, and removed again if a newer envelope is opened first.
     */
    private val delayRandomMessageTask = Runnable {
        canLoadRandomMessage = true
        startDelayOneRandomMessage(1)
    }
    /**
     * Posted on the root view after the finger lifts; it turns auto scroll back on and jumps to
     * the last item, doing nothing for an empty list.
     */
    private val resumeScrollTask = Runnable {
        logI(TAG, "list_up_count_down_can_scroll")
        autoScrollEnabled = true
        val size = mAdapter.items.size
        if (size > 0) {
            mDatabind.recyclerView.smoothScrollToPosition(size - 1)
        }
    }
    /**
     * False while the user touches the list, so incoming random, feed and next-envelope messages
     * do not pull the list to the bottom.
     */
    @Volatile
    private var autoScrollEnabled : Boolean = true

    /**
     * Stays -1 until the first feed threshold is hit; onFeedMessageLoaded uses it as the position
     * it notifies.
     */
    private var lastInsertPosition: Int = -1
    /**
     * The envelope last tapped; the take, result and expire handlers change its status and its
     * type decides which result path runs.
     */
    private var currentRedEnvelope: MessageLeftRedEnvelopeBean? = null
    /**
     * Set when a message is sent with source 1; the next showInputDialog then builds a fresh
     * dialog instead of reusing the old one.
     */
    private var inputDialogPending = false
    private var pageBean: ChatGroupPageBean? = null

    /**
     * Set only for groups 1 and 2 while an envelope is being opened; while true, random message
     * requests pass "2". The take, expire and newer-result handlers clear it.
     */
    @Volatile
    private var redEnvelopeBusy = false

    private var randomMessageJob: Job? = null
    private var firstResume: Boolean = true
    /**
     * Threshold seen by the last countBackFromResult call; starting at 0, the first call in each
     * fragment instance resets the stored count.
     */
    private var curBackFromResultNum: Int = 0
    /**
     * Set when a take result arrives while the fragment is not resumed; onResume then shows the
     * result held in takeRedEnvelopeData.
     */
    private var pendingResumeResult = false
    /**
     * Set before a result page opens; the result launcher consumes it once so the arrived dialog
     * continues the message flow on close.
     */
    private var needSendNewMsg: Boolean = false
    /**
     * Set and cleared within the same refreshPageUi call to decide whether the 10 s delay task is
     * posted.
     */
    private var delayRandomMessageStart: Boolean = false

    override fun layoutId(): Int {
        return R.layout.fragment_chat_group
    }

    /**
     * Called by the envelope item binder on a tap. Every path ends in either a take request or a
     * newer-envelope expire check.
     */
    private val groupRedEnvelopeListener = object : RedEnvelopeListener() {
        override fun openRedEnvelope(redEnvelopeBean: MessageLeftRedEnvelopeBean) {
            if (isDestroyedOrDetached()) return
            if (!canOpenRedEnvelope(redEnvelopeBean)) return
            currentRedEnvelope = redEnvelopeBean
            // For groups 1 and 2, only the first open while not busy asks for a page refresh;
            // later taps during the same busy period skip it.
            if (groupType == 1 || groupType == 2) {
                if (!redEnvelopeBusy) mViewModel.requestRefreshPage()
                redEnvelopeBusy = true
            }

            // Types 3 and 4 are the ones the code treats as newer envelopes and routes to the
            // expire check instead of a plain take.
            val isNewerRed = redEnvelopeBean.hb_type == 3 || redEnvelopeBean.hb_type == 4
            logI(TAG, "is_newer:$isNewerRed  red_type:${redEnvelopeBean.hb_type}")
            if (groupType == 1) {
                if (isNewerRed) {
                    // Cancels the pending 10 s start, so for group 1 random messages stay gated
                    // until the expire check answer opens the gate again.
                    mDatabind.recyclerView.removeCallbacks(delayRandomMessageTask)
                    // Type 4 goes straight to the expire check, with no ad dialog and no take
                    // request.
                    if (redEnvelopeBean.hb_type == 4) {
                        checkNewerRedExpire(1)
                        return
                    }
                }
            } else if (groupType == 3) {
                // Cancelling completes the countdown job with a CancellationException, so its
                // completion handler does not request the next envelope.
                if (countDownJob?.isCancelled == false || countDownJob?.isCompleted == false || countDownJob?.isActive == true) {
                    countDownJob?.cancel()
                }
            }

            // Types 1 and 3 show the ad transition first, then type 3 checks expiry and type 1
            // takes with source 1. Type 2 with ad_status 1 shows the dialog with custom text and
            // takes with source 1. Everything else takes at once with source 2.
            if (redEnvelopeBean.hb_type == 1 || redEnvelopeBean.hb_type == 3) {
                ADTransitionDialog.showDialog(getSafeActivity(), listener = {
                    if (isNewerRed) {
                        checkNewerRedExpire(1)
                    } else {
                        takeRedEnvelope(1)
                    }
                })
            } else if (redEnvelopeBean.hb_type == 2 && redEnvelopeBean.ad_status == 1) {
                ADTransitionDialog.showDialog(getSafeActivity(), "观看5s广告即可到账") {
                    takeRedEnvelope(1)
                }
            } else {
                takeRedEnvelope(2)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back by readArguments when the fragment is recreated.
        outState.putInt("chat_group_type", groupType ?: -1)
        outState.putString("chat_group_name", groupName)
    }

    private fun readArguments(savedInstanceState: Bundle?) {
        // Saved state wins over arguments; the arguments are read only when there is no saved
        // state, and both values end up null when neither bundle exists.
        groupType = savedInstanceState?.getInt("chat_group_type", -1) ?: arguments?.getInt("chat_group_type", -1)
        groupName = savedInstanceState?.getString("chat_group_name", "") ?: arguments?.getString("chat_group_name", "")
        // With no saved state the arguments flag decides: a missing or false flag throws, so the
        // fragment has to be started with that flag set to true.
        if (false == (savedInstanceState?.getString("chat_group_is_legal_jump", "") ?: arguments?.getBoolean("chat_group_is_legal_jump", false))) {
            throw IllegalAccessError("Please use 'ChatGroupJumpHelper' to jump!")
        }
    }

    /**
     * Maps each of the four item bean classes that appendMessageToList produces to its binder;
     * envelope items get the shared tap listener.
     */
    private fun setupRecyclerView() {
        mAdapter.apply {
            register(
                MessageLeftTextBean::class.java,
                LeftTextItemBinder()
            )
            register(
                MessageRightTextBean::class.java,
                RightTextItemBinder()
            )
            register(
                MessageLeftRedEnvelopeBean::class.java,
                RedEnvelopeItemBinder(groupRedEnvelopeListener)
            )
            register(
                MessageLeftADBean::class.java,
                AdItemBinder()
            )
        }
        // Only notifyItemInserted calls reach onItemRangeInserted, so full reloads done with
        // notifyDataSetChanged never count toward the feed threshold.
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                logI(
                    TAG,
                    "has_data_insert:itemCount=$positionStart  itemCount=$itemCount currentInsertMsgCount=$currentInsertMsgCount appear_ad_msg_num=${pageBean?.appear_ad_msg_num}"
                )
                // Ad items are not counted, so an inserted feed ad cannot trigger the next one.
                // Example: with the default threshold of 3, three single random inserts bring the
                // count to 3, a feed request goes out and the count drops to 0.
                if (mAdapter.items[positionStart] !is MessageLeftADBean) {
                    currentInsertMsgCount += itemCount
                    logI(TAG, "final_currentInsertMsgCount=$currentInsertMsgCount")
                    if (currentInsertMsgCount >= (pageBean?.appear_ad_msg_num ?: 3)) {
                        logI(TAG, "final_current_insert_position=$currentInsertMsgCount")
                        // Remembers the position just after the insert that crossed the threshold;
                        // onFeedMessageLoaded notifies at this position.
                        lastInsertPosition = positionStart + 1
                        requestOneFeedMessage()
                        currentInsertMsgCount = 0
                    }
                }
            }
        })
        mDatabind.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // With no animator, the once-a-second countdown refreshes and the frequent inserts
            // redraw without item animations.
            itemAnimator = null
            adapter = this@ChatGroupFragment.mAdapter
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs first because every later step and the log read groupType.
        readArguments(savedInstanceState)
        logI(TAG, "groupType:$groupType  groupName:$groupName")
        if (groupType != 1) {
            canLoadRandomMessage = true
        }
        // Pull-to-refresh stays off until the first successful page load turns it on in
        // refreshPageUi.
        mDatabind.refreshLayout.setEnabledRefresh(false)
        // The guard stops a second registration when the view is recreated; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        showStatusBarPadding()
        registerResultLauncher()
        registerNetworkReceiver()
        bindListeners()
        setupRecyclerView()
        setupTouchListener()
    }

    private fun showStatusBarPadding() {
        StatusBarUtils.setPadding(activity)
        ViewPaddingHelper.apply(
            mDatabind.flStatusBar,
            StatusBarUtils.getHeight(activity),
        )
    }

    private fun registerResultLauncher() {
        // Registered during initView, before the fragment is started, as the Activity Result API
        // requires. Results other than RESULT_OK are ignored.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                val money: String? = it.data?.getStringExtra("chat_group_get_money")
                // A missing amount becomes "0.00"; toPlainString keeps the amount out of exponent
                // notation, so "1.5E1" shows as "15".
                val format = BigDecimal(money ?: "0.00").toPlainString()
                // needSendNewMsg is consumed here once; when it was set, closing the dialog
                // continues the random or next-envelope flow for the group.
                if (needSendNewMsg) {
                    needSendNewMsg = false
                    showRedArrivedDialog(format, true, true)
                } else {
                    showRedArrivedDialog(format, backFromResultPage = true)
                }
            }
        }
    }

    /**
     * Listens for the legacy connectivity broadcast on the host activity; onDestroyView
     * unregisters the receiver.
     */
    private fun registerNetworkReceiver() {
        networkReceiver = NetworkChangeReceiver()
        networkReceiver?.setListener {
            onNetworkChanged()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        getSafeActivity()?.registerReceiver(networkReceiver, intentFilter)
    }

    private fun onNetworkChanged() {
        // Bursts of network events within 800 ms collapse into one; the loop restarts, and group 3
        // also retries a pending next envelope.
        if (!DebounceHelper.checkDebounce("networkChange", 800)) return
        startDelayOneRandomMessage(8)
        if (groupType == 3) {
            requestNextRedIfReady()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        // A press stops auto scroll and cancels any pending resume; lifting the finger schedules
        // the resume after static_oper_time seconds, or at once when no page is loaded. Returning
        // false leaves scrolling to the RecyclerView.
        mDatabind.recyclerView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    logI(TAG, "list_down_can_not_scroll")
                    mDatabind.root.removeCallbacks(resumeScrollTask)
                    autoScrollEnabled = false
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    logI(TAG, "list_up_can_not_scroll")
                    mDatabind.root.postDelayed(resumeScrollTask, (pageBean?.static_oper_time ?: 0) * 1000L)
                }
            }
            false
        }
    }

    private fun bindListeners() {
        mDatabind.refreshLayout.setOnRefreshListener {
            onRefreshList()
        }
        mDatabind.includeInput.root.setOnClickListener {
            onInputClick()
        }
    }

    /**
     * Pull-to-refresh reloads with source 2 and the default pullMoreAddPosition 1, so
     * refreshPageUi puts the returned messages at the head of the list.
     */
    private fun onRefreshList() {
        if (isDestroyedOrDetached()) return
        requestPageData(2)
    }

    /**
     * Wires the controller, view model and retry listener into the layout bindings; the title
     * shows the bare name until page data adds the member count.
     */
    override fun initData() {
        mDatabind.setLifecycleOwner(this)
        mDatabind.setController(Controller())
        mDatabind.setViewModel(mViewModel)
        mDatabind.setRetryListener(this)
        mDatabind.tvTitle.text = groupName
    }

    /**
     * Click handlers reached from the layout binding and from the dialogs.
     */
    inner class Controller {
        /**
         * Source 2 comes from the input dialog; source 1 also marks the dialog to be rebuilt the
         * next time it opens.
         */
        fun sendMessage(source: Int) {
            // Shares the "send_msg" debounce key with onLotteryClick, so a send and a lottery tap
            // within 800 ms of each other block one another.
            if (!DebounceHelper.checkDebounce("send_msg", 800)) return
            logI(TAG, "click_send")
            // Content is trimmed first, so input made only of spaces gets the empty-input toast.
            val content = mViewModel.inputContent.value?.trim()
            if (TextUtils.isEmpty(content)) {
                ToastHelper.showToast(getString(R.string.chat_group_what_you_say))
                return
            }
            if (messageList == null) return
            if (isDestroyedOrDetached()) return
            val rightTextBean = MessageRightTextBean()
                .apply {
                    msg = content
                    val userName = UserInfoHelper.getInstance().getUserName()
                    name = if (TextUtils.isEmpty(userName)) {
                        "我"
                    } else {
                        userName
                    }
                    touxiang = UserInfoHelper.getInstance().getUserAvatar()
                    type = 3
                }
            if (source == 1) inputDialogPending = true
            mViewModel.inputContent.value = ""
            mDatabind.includeInput.tvSend.isActivated = false
            messageList?.add(rightTextBean)
            // The bean is added even to an empty list, but the notify, scroll and reply request
            // run only when the list then holds two or more items. Example: size 5 inserts at 4
            // and rebinds 3 and 4, so the previous item redraws next to the new one.
            val size = messageList?.size ?: 0
            if (size > 1) {
                mAdapter.notifyItemInserted(size - 1)
                mAdapter.notifyItemRangeChanged(size - 2, 2)
                mDatabind.recyclerView.scrollToPosition(size - 1)
                // The reply is handled by onMessageBackLoaded.
                mViewModel.requestMessageBack(groupType.toString())
            }
        }

        fun onBackClick() {
            logI(TAG, "click_back")
            activity?.finish()
        }

        /**
         * Tests run in this order: remaining chances, then whether a task exists, then completion.
         * Example: video_num 5 with user_video_num 3 opens the tip dialog with 2 left; 5 of 5
         * opens the lottery, and closing it refreshes money.
         */
        fun onLotteryClick() {
            if (!DebounceHelper.checkDebounce("send_msg", 800)) return
            val oper_time = refreshBean?.ew_tx_task?.video_num ?: 0
            val finish_oper_time = refreshBean?.ew_tx_task?.user_video_num ?: 0
            val sy_dk_num = refreshBean?.ew_tx_task?.sy_dk_num ?: 0
            if (sy_dk_num <= 0) {
                ToastHelper.showToast("今日打款机会已用完，请明日再来！")
                return
            }
            if (oper_time <= 0) {
                mDatabind.includeMoneyWithdrawProgress.root.gone()
                ToastHelper.showToast("暂无现金打款任务！")
                return
            }
            if (finish_oper_time >= oper_time) {
                NineLotteryFragment.newInstance().apply {
                    setCloseListener {
                        refreshMoney()
                    }
                }.showDialog(parentFragmentManager)
            } else {
                ChatGroupMoneyWithdrawTipDialog.show(
                    getSafeActivity(),
                    oper_time - finish_oper_time,
                    sy_dk_num
                )
            }
        }

        /**
         * Does nothing until a refresh or page load has filled hb_tx_task; the helper gets the
         * balance and both counts, and its callback refreshes money.
         */
        fun withdraw() {
            logI(TAG, "click_withdraw")
            if (refreshBean?.hb_tx_task == null) return
            logI(TAG, "withdraw_info_json:${gson.toJson(refreshBean?.hb_tx_task)}")
            val instance = WithdrawEntryHelper.instance()
            val userMoney = refreshBean?.user_money?.toDouble() ?: 0.0
            val total_num = refreshBean?.hb_tx_task?.total_num ?: 0
            val lq_num = refreshBean?.hb_tx_task?.lq_num ?: 0
            instance.withdraw(
                getSafeActivity(),
                this@ChatGroupFragment,
                userMoney,
                total_num,
                lq_num,
                callback = {
                    refreshMoney()
                }
            )
        }
    }

    /**
     * The input dialog opens only after page data has loaded; before that a toast is shown.
     */
    private fun onInputClick() {
        if (mViewModel.pageData.value?.data == null) {
            ToastHelper.showToast("请耐心等待页面数据加载完成！")
            return
        }
        showInputDialog()
    }

    /**
     * The existing dialog is reused and reshown if it was dismissed, unless inputDialogPending
     * asks for a new one. The text callback toggles the send button and stores trimmed text; the
     * submit callback sends with source 2.
     */
    private fun showInputDialog() {
        inputDialog?.requestFocus()
        if (inputDialog != null && !inputDialogPending) {
            inputDialog?.let {
                if (it.isDismiss()) {
                    it.show()
                }
            }
        } else {
            inputDialogPending = false
            inputDialog = ChatGroupInputDialog.show(
                activity,
                { edit ->
                    mDatabind.includeInput.tvSend.isActivated = !TextUtils.isEmpty(edit)
                    mViewModel.inputContent.value = edit.trim()
                }, { edit ->
                    mDatabind.controller?.sendMessage(2)
                    logI(TAG, "send_content:$edit")
                }
            )
        }
    }

    /**
     * Each resume restarts the random message loop. The page loads only on the first resume, and a
     * take result that arrived in the background is shown now.
     */
    override fun onResume() {
        super.onResume()
        startDelayOneRandomMessage(2)
        if (firstResume) {
            firstResume = false
            requestPageData(1)
        }
        if (pendingResumeResult) {
            pendingResumeResult = false
            showRedEnvelopeResult(mViewModel.takeRedEnvelopeData.value)
        }
        StatusBarUtils.resume(activity)
    }

    @Synchronized
    private fun startDelayOneRandomMessage(source: Int) {
        if (getSafeActivity() == null) return
        logI(TAG, "start_one_random_message_call_position:$source")
        logI(
            TAG,
            "start_one_random_message:${mViewModel.isRandomMessageLoading()} ${mViewModel.pageData.value?.data != null}   isVisible=$isVisible  isResumed=$isResumed isHidden=$isHidden${AppForegroundHelper.isForeground(getSafeActivity()!!)}  $canLoadRandomMessage"
        )
        // The loop stops while a request is loading, before the page has loaded, while hidden or
        // in the background, and while the gate is closed; a later call restarts it.
        if (isDestroyedOrDetached() || mViewModel.isRandomMessageLoading()) return
        if (mViewModel.pageData.value?.data == null || !isVisible) return
        if (!AppForegroundHelper.isForeground(getSafeActivity()!!) || !canLoadRandomMessage) return
        if (randomMessageJob?.isCancelled == false || randomMessageJob?.isCompleted == false || randomMessageJob?.isActive == true) {
            randomMessageJob?.cancel()
        }
        randomMessageJob = lifecycleScope.launch {
            delay((pageBean?.ad_msg_rate ?: 5) * 1000L)
            if (isVisible && !isDestroyedOrDetached()) {
                // Visibility is checked again after the delay because the fragment may have been
                // hidden meanwhile. The flag is "2" while an envelope is busy or for group 3, else
                // "0".
                mViewModel.requestOneRandomMessage(groupType.toString(), if (redEnvelopeBusy) "2" else if (groupType == 3) "2" else "0")
            }
        }
    }

    /**
     * Shows a loading dialog and sends the current envelope id, or an empty string when none is
     * set; the answer goes to onRedEnvelopeTaken or to the expired handler.
     */
    private fun takeRedEnvelope(source: Int) {
        logI(TAG, "get_one_random_msg222:$source  ${currentRedEnvelope?.hongbao_id}")
        getSafeActivity()?.let {
            LoadingDialogHelper.showLoading(it, "正在领取中")
        }
        mViewModel.requestTakeRedEnvelope(currentRedEnvelope?.hongbao_id ?: "", groupType.toString())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        mViewModel.pageData.observe(this) {
            onPageDataLoaded(it)
        }
        mViewModel.messageBackData.observe(this) {
            onMessageBackLoaded(it)
        }
        mViewModel.takeRedEnvelopeData.observe(this) {
            onRedEnvelopeTaken(it)
        }
        mViewModel.redEnvelopeExpiredData.observe(this) {
            onRedEnvelopeExpired(it)
        }
        mViewModel.pageRefreshData.observe(this) {
            onPageRefreshed(it)
        }
        mViewModel.newerRedExpireData.observe(this) {
            onNewerRedExpireLoaded(it)
        }
        mViewModel.newerRedResultData.observe(this) {
            onNewerRedResultLoaded(it)
        }
        mViewModel.feedMessageData.observe(this) {
            onFeedMessageLoaded(it)
        }
        mViewModel.randomMessageData.observe(this) {
            onRandomMessageLoaded(it)
        }
        mViewModel.nextRedData.observe(this) {
            onNextRedLoaded(it)
        }
    }

    /**
     * Retries with source 1, the same source as the first load.
     */
    override fun onRetry() {
        requestPageData(1)
    }

    private val TAG = "ChatGroupFragment"

    private fun onPageDataLoaded(resource: Resource<ChatGroupPageBean>?) {
        // The resource goes to the binding before any check, so the layout reflects loading and
        // error states too; pageBean is replaced on every non-null resource.
        mDatabind.setResource(resource)
        if (isDestroyedOrDetached() || resource == null) return
        pageBean = resource.data
        when (resource.status) {
            Status.SUCCESS -> refreshPageUi()
            else -> {}
        }
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun refreshPageUi() {
        mDatabind.refreshLayout.apply {
            setEnabledRefresh(true)
            isRefreshing = false
        }
        mDatabind.tvTitle.text = "$groupName(${pageBean?.people_num})"
        refreshBean?.user_money = pageBean?.user_money
        refreshBean?.ew_tx_task?.sy_dk_num = pageBean?.sy_dk_num
        refreshBean?.ew_tx_task?.user_video_num = pageBean?.user_video_num
        refreshBean?.ew_tx_task?.video_num = pageBean?.video_num
        refreshBean?.ew_tx_task?.has_de_tx = pageBean?.has_de_tx
        refreshBean?.hb_tx_task = pageBean?.hb_tx_task
        updateMoneyProgress()
        var scrollPosition = 0
        when (pageBean?.pageActionType) {
            1 -> {
                // Action type 1 replaces the whole list.
                messageList?.clear()
                pageBean?.list?.forEach {
                    messageList = appendMessageToList(it, messageList!!)
                }
            }
            2 -> {
                // When the merged batch holds any envelope, the previous open envelope is finished
                // first (groups 1 and 2 only).
                val finish_took_last_red =
                    pageBean?.list?.indexOfFirst { it.type == 1 } != -1
                if (finish_took_last_red) finishTookLastRed()
                var tempList: MutableList<Any>? = arrayListOf()
                val pageList = pageBean?.list
                if (!pageList.isNullOrEmpty()) {
                    pageList.forEach {
                        tempList = appendMessageToList(it, tempList!!)
                    }
                    val tempSize = tempList?.size ?: 0
                    if (tempSize > 0) {
                        // Points at the last item of the new batch. Example: four older messages
                        // placed at the head occupy 0 to 3, so the list scrolls to 3.
                        scrollPosition = tempSize - 1
                        // 上拉加载的历史消息插到列表头部，否则追加到末尾
                        val rcvIndex = if (pageBean?.pullMoreAddPosition == 1) 0 else mAdapter.items.size
                        messageList?.addAll(rcvIndex, tempList!!)
                    }
                }
            }
        }
        // The adapter shares the list, and a full notify follows because items may have been added
        // at the head.
        mAdapter.items = messageList!!
        mAdapter.notifyDataSetChanged()
        when (pageBean?.pageActionType) {
            1 -> {
                if (pageBean?.finish == true) {
                    ToastHelper.showToast(getString(R.string.chat_group_tip_red_run_out))
                }
                if (!messageList.isNullOrEmpty()) mDatabind.recyclerView.smoothScrollToPosition(messageList!!.size - 1)
                // For group type 1, a list that already holds a newer envelope delays the gate by
                // 10 s through delayRandomMessageTask. Otherwise the gate opens now.
                // delayRandomMessageStart is set and consumed within this same call.
                if (groupType != 1) startDelayOneRandomMessage(6) else {
                    if (hasRedEnvelopeOfType(3, 4)) {
                        delayRandomMessageStart = true
                    } else {
                        canLoadRandomMessage = true
                        startDelayOneRandomMessage(5)
                    }
                    if (delayRandomMessageStart) {
                        delayRandomMessageStart = false
                        mDatabind.recyclerView.postDelayed(delayRandomMessageTask, 10000L)
                    }
                }
            }
            2 -> {
                mDatabind.recyclerView.scrollToPosition(scrollPosition)
            }
        }
        // For group 3, any envelope in the loaded page starts the countdown; the call returns at
        // once if one is already running.
        if (groupType == 3 && (pageBean?.list?.indexOfFirst {
                it.type == 1
            } != -1)) {
            goCountDownForSpellSpeedGroup()
        }
        // Shows the task dialog at most once a day: the stored date is checked and then
        // overwritten with today's date.
        if (pageBean?.cpad_switch_mrscjrhbqym == 1) {
            if (!DateUtils.isSameDay(SharedPrefs.getString("KEY_ENTER_CHAT_GROUP", "")) || TextUtils.isEmpty(
                    SharedPrefs.getString(
                        "KEY_ENTER_CHAT_GROUP",
                        ""
                    )
                )
            ) {
                showTaskDialog(getSafeActivity(), 2504)
                val currentDate = DateUtils.getCurrentDate()
                SharedPrefs.putString(
                    "KEY_ENTER_CHAT_GROUP",
                    currentDate
                )
            }
        }
    }

    /**
     * Compares the envelope count from the last take result with the stored count. Example: rate
     * 3, stored 2, xehb_num 5 gives a gap of 3, so 5 is stored and the dialog shows; xehb_num 4
     * gives 2 and nothing happens. Missing or non-numeric values do nothing.
     */
    private fun checkCpadRate() {
        val resultBean = mViewModel.takeRedEnvelopeData.value ?: return
        val key_get_small_red_packet_cpad = SharedPrefs.getInt("KEY_GET_SMALL_RED_PACKET_CPAD", 0)
        val xehb_ad_cp_rate = CollectHelper.mAppConfigBean.xehb_ad_cp_rate.toIntOrNull()
        val xehb_num = resultBean.xehb_num?.toIntOrNull()
        if (xehb_ad_cp_rate == null || xehb_num == null || xehb_num == key_get_small_red_packet_cpad) return
        if (xehb_num - key_get_small_red_packet_cpad >= xehb_ad_cp_rate) {
            SharedPrefs.putInt("KEY_GET_SMALL_RED_PACKET_CPAD", xehb_num)
            showTaskDialog(requireActivity(), 2503)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateMoneyProgress() {
        mViewModel.userMoney.value = refreshBean?.user_money.toString()
        if (refreshBean?.ew_tx_task?.has_de_tx == 1) {
            mDatabind.includeMoneyWithdrawProgress.root.gone()
            return
        }
        val oper_time = refreshBean?.ew_tx_task?.video_num ?: 0
        val finish_oper_time = refreshBean?.ew_tx_task?.user_video_num ?: 0
        if (oper_time > 0) {
            val progressBinding = mDatabind.includeMoneyWithdrawProgress
            if (progressBinding.root.visibility != View.VISIBLE) progressBinding.root.visible()
            progressBinding.progressBar.apply {
                max = oper_time
                progress = finish_oper_time
            }
            // The text reads back from the ProgressBar, which clamps progress to max. Example:
            // video_num 5 with user_video_num 2 shows "2/5", while 7 of 5 shows "5/5".
            progressBinding.tvProgress.text = "${progressBinding.progressBar.progress}/${progressBinding.progressBar.max}"
        } else {
            mDatabind.includeMoneyWithdrawProgress.root.gone()
        }
    }

    /**
     * Only the first message of the answer is appended. Both branches restart the loop (sources 4
     * and 3), so an empty answer keeps polling.
     */
    private fun onRandomMessageLoaded(bean: ChatGroupRandomMessageBean?) {
        if (isDestroyedOrDetached()) return
        val list = bean?.list
        val size = list?.size ?: 0
        if (bean != null && size > 0) {
            val indexOfFirst = bean.list?.indexOfFirst { it.type == 1 }
            // A null list or any envelope in the answer finishes the previous open envelope for
            // groups 1 and 2.
            if (indexOfFirst == null || indexOfFirst != -1) {
                finishTookLastRed()
            }
            messageList = appendMessageToList(bean.list?.get(0), messageList!!)
            mAdapter.items = messageList!!
            val listSize = messageList?.size ?: 0
            if (listSize > 1) {
                mAdapter.notifyItemInserted(listSize - 1)
                mAdapter.notifyItemRangeChanged(listSize - 2, 2)
                if (autoScrollEnabled) {
                    mDatabind.recyclerView.smoothScrollToPosition(listSize - 1)
                }
            }
            // A new envelope for group 3 starts its countdown unless one is already running.
            if (groupType == 3 && (indexOfFirst == null || indexOfFirst != -1)) {
                goCountDownForSpellSpeedGroup()
            }
            startDelayOneRandomMessage(4)
        } else {
            startDelayOneRandomMessage(3)
        }
    }

    /**
     * Acts only on an explicit true, and only for groups 1 and 2: the first open envelope is
     * finished and the busy flag cleared.
     */
    private fun onRedEnvelopeExpired(expired: Boolean?) {
        if (isDestroyedOrDetached() || expired != true) return
        logI(TAG, "get_one_random_msg333:expire")
        if (groupType != 1 && groupType != 2) return
        finishTookLastRed()
        redEnvelopeBusy = false
    }

    private fun onFeedMessageLoaded(bean: ChatGroupFeedMessageBean?) {
        if (isDestroyedOrDetached() || bean == null) return
        if ((bean.list?.size ?: 0) > 0) {
            // The message is appended at the end of the list; only the notified position comes
            // from lastInsertPosition.
            messageList = appendMessageToList(bean.list?.get(0), messageList!!)
            mAdapter.items = messageList!!
            val size = messageList?.size ?: 0
            if (size > 1) {
                val insertPosition = if (lastInsertPosition == -1) {
                    size - 1
                } else {
                    lastInsertPosition
                }
                if (insertPosition < mAdapter.items.size) {
                    mAdapter.notifyItemInserted(insertPosition)
                    // The changed range runs from one before the position to the end. Example:
                    // size 10 and position 7 rebind 6 through 9, a count of 4.
                    mAdapter.notifyItemRangeChanged(insertPosition - 1, size - insertPosition + 1)
                }
                if (autoScrollEnabled) {
                    mDatabind.recyclerView.smoothScrollToPosition(size - 1)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onMessageBackLoaded(bean: ChatGroupMessageBackBean?) {
        if (isDestroyedOrDetached()) return
        if (bean == null) return
        val list = bean.list
        val indexOfFirst = bean.list?.indexOfFirst { it.type == 1 }
        if (indexOfFirst == null || indexOfFirst != -1) {
            finishTookLastRed()
        }
        if (list?.isNotEmpty() == true) {
            list.forEach {
                messageList = appendMessageToList(it, messageList!!)
            }
        }
        mAdapter.items = messageList!!
        mAdapter.notifyDataSetChanged()
        mDatabind.recyclerView.scrollToPosition((messageList?.size ?: 0) - 1)
        if (groupType == 3 && (indexOfFirst == null || indexOfFirst != -1)) {
            goCountDownForSpellSpeedGroup()
        }
    }

    /**
     * A finish answer only shows a toast and leaves pendingNextRed unset, so no further
     * next-envelope request follows from this path.
     */
    private fun onNextRedLoaded(bean: ChatGroupGetNextRedBean?) {
        if (isDestroyedOrDetached()) return
        val finish = bean?.finish ?: false
        if (finish) {
            ToastHelper.showToast(getString(R.string.chat_group_tip_red_run_out))
        } else {
            // An empty answer keeps a request pending for the next requestNextRedIfReady
            // call.
            if (bean == null || bean.list?.size ?: 0 <= 0) {
                pendingNextRed = true
                return
            }
            // Only the first envelope of the answer is appended.
            messageList = appendMessageToList(bean.list?.get(0), messageList!!)
            mAdapter.items = messageList!!
            val size = messageList?.size ?: 0
            if (size > 1) {
                mAdapter.notifyItemInserted(size - 1)
                mAdapter.notifyItemRangeChanged(size - 2, 2)
                if (autoScrollEnabled) {
                    mDatabind.recyclerView.smoothScrollToPosition(size - 1)
                }
            }
            if (groupType == 3 && bean.list?.indexOfFirst { it.type == 1 } != -1) {
                goCountDownForSpellSpeedGroup()
            }
        }
    }

    /**
     * Runs at most one countdown at a time. It takes the first envelope in the list with hb_status
     * 1 and lowers its expire by one each second, so expire 30 finishes in about 30 s. Only a
     * normal finish (null cause) marks the next envelope pending and asks for it. A
     * cancelled job completes with a CancellationException, so cancelling it never requests one.
     */
    private fun goCountDownForSpellSpeedGroup() {
        logI(
            TAG,
            "spell_speed_group_count_down_job:${countDownJob?.isCompleted}  ${countDownJob?.isCancelled} ${countDownJob?.isActive}"
        )
        // Only one countdown runs at a time; a new one may start when none exists or the last one
        // has completed, including by cancellation.
        if (countDownJob != null && countDownJob?.isCompleted == false) {
            return
        }
        var currentRedLeftBean: MessageLeftRedEnvelopeBean? = null
        // Scans from the top, so the oldest envelope still marked 1 is the one counted down.
        for (index in 0 until mAdapter.items.size) {
            val item = mAdapter.items[index]
            if (item is MessageLeftRedEnvelopeBean && item.hb_status == 1) {
                currentRedLeftBean = item
                break
            }
        }
        var expire = currentRedLeftBean?.expire ?: 0
        logI(
            TAG,
            "spell_speed_group_count_down:$expire"
        )
        if (currentRedLeftBean == null || expire <= 0) return
        // The loop ticks on the IO dispatcher and switches to Main for each adapter refresh; the
        // bean's expire is updated in place so the binder shows the remaining seconds.
        countDownJob = lifecycleScope.launch(Dispatchers.IO) {
            while (expire > 0) {
                delay(1000)
                expire--
                currentRedLeftBean?.expire = expire
                withContext(Dispatchers.Main) { mAdapter.notifyItemChanged(mAdapter.items.indexOf(currentRedLeftBean)) }
            }
        }.apply {
            invokeOnCompletion {
                logI(
                    TAG,
                    "start_next_red:${it?.localizedMessage}  ${it?.message}"
                )
                if (it == null) {
                    pendingNextRed = true
                    requestNextRedIfReady()
                }
            }
        }
    }

    /**
     * Marks the current envelope as 2, both on the field and in the list, clears busy, and sets
     * needSendNewMsg so the dialog shown on return continues the flow.
     */
    private fun onNewerRedResultLoaded(bean: ChatGroupResultBean?) {
        if (isDestroyedOrDetached() || bean == null) return
        redEnvelopeBusy = false
        currentRedEnvelope?.hb_status = 2
        updateRedEnvelopeStatus(currentRedEnvelope, 2)
        needSendNewMsg = true
        bean.is_newer_red = true
        openResultPage(bean)
    }

    /**
     * The status change is applied at once, but the result waits for onResume when the fragment is
     * not resumed. Only groups 1 and 2 set the busy flag, so only they clear it here.
     */
    private fun onRedEnvelopeTaken(bean: ChatGroupResultBean?) {
        if (isDestroyedOrDetached() || bean == null) return
        currentRedEnvelope?.hb_status = 2
        updateRedEnvelopeStatus(currentRedEnvelope, 2)
        if (isResumed) {
            showRedEnvelopeResult(bean)
        } else {
            pendingResumeResult = true
        }
        if (groupType == 1 || groupType == 2) {
            redEnvelopeBusy = false
        }
    }

    /**
     * Finds the bean by indexOf, which compares with equals; a null or absent bean changes nothing
     * and notifies nothing.
     */
    private fun updateRedEnvelopeStatus(bean: MessageLeftRedEnvelopeBean?, status: Int) {
        val indexOf = mAdapter.items.indexOf(bean)
        if (indexOf != -1) {
            val any = mAdapter.items[indexOf]
            if (any is MessageLeftRedEnvelopeBean) {
                any.hb_status = status
                mAdapter.notifyItemChanged(indexOf)
            }
        }
    }

    private fun onNewerRedExpireLoaded(bean: ChatGroupNewerRedExpireBean?) {
        if (isDestroyedOrDetached() || bean == null) return
        // Only an explicit false takes the envelope; true or a null is_expire marks the envelope
        // 3, opens the gate and restarts the loop with source 9.
        if (bean.is_expire == false) {
            activity?.let {
                LoadingDialogHelper.showLoading(it, "正在领取中")
            }
            mViewModel.requestNewerRedResult()
        } else {
            redEnvelopeBusy = false
            updateRedEnvelopeStatus(currentRedEnvelope, 3)
            canLoadRandomMessage = true
            startDelayOneRandomMessage(9)
        }
    }

    /**
     * For groups 1 and 2, sets the first envelope marked 1 to 5 and stops there, so at most one
     * envelope changes per call.
     */
    private fun finishTookLastRed() {
        if (groupType != 1 && groupType != 2) return
        logI(TAG, "finish_took_last_red start")
        for (i in 0 until mAdapter.items.size) {
            if (mAdapter.items[i] is MessageLeftRedEnvelopeBean && (mAdapter.items[i] as MessageLeftRedEnvelopeBean).hb_status == 1) {
                logI(TAG, "finish_took_last_red position=$i")
                (mAdapter.items[i] as MessageLeftRedEnvelopeBean).apply {
                    updateRedEnvelopeStatus(this, 5)
                }
                break
            }
        }
    }

    @Synchronized
    private fun requestNextRedIfReady() {
        if (!pendingNextRed || isDestroyedOrDetached() || !isVisible) return
        if (!AppForegroundHelper.isForeground(getSafeActivity()!!)) return
        pendingNextRed = false
        mViewModel.requestNextRed(
            groupType.toString()
        )
    }
    override fun onDestroyView() {
        // Cancelling the countdown here completes it with a cancellation, so no next envelope is
        // requested during teardown. Bus and receiver are released before super.
        LoadingDialogHelper.dismissAll()
        countDownJob?.apply {
            if (!isCancelled) cancel()
        }
        randomMessageJob?.apply {
            if (!isCancelled) cancel()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        getSafeActivity()?.unregisterReceiver(networkReceiver)
        super.onDestroyView()
    }

    /**
     * mNeedSendNewMsg：弹窗关闭后是否继续发送新消息
     * backFromResultPage：是否从结果页返回
     */
    private fun showRedArrivedDialog(
        money: String,
        mNeedSendNewMsg: Boolean? = false,
        backFromResultPage: Boolean? = false
    ) {
        // Measured once, then reused; the value is also saved to preferences under its key.
        if (moneyRegionTop <= 0) {
            val xy = intArrayOf(0, 0)
            mDatabind.includeMoney.root.getLocationInWindow(xy)
            moneyRegionTop = xy[1]
            SharedPrefs.putInt("KEY_CHAT_GROUP_MONEY_REGION_TOP", moneyRegionTop)
            logI(TAG, "money_region_x:${DensityUtils.px2dp(xy[0])},y:${DensityUtils.px2dp(xy[1])}")
        }
        // Closing the dialog refreshes money, checks the ad rate for type 2, counts a return from
        // the result page, and then continues the flow: group 1 opens the gate and restarts the
        // loop, group 3 requests the next envelope. The second callback opens withdrawal.
        ChatGroupRedArrivedDialog.show(
            getSafeActivity(),
            refreshBean?.user_money ?: "0.00",
            money,
            moneyRegionTop,
            {
                refreshMoney()
                if (currentRedEnvelope?.hb_type == 2) {
                    checkCpadRate()
                }
                if (backFromResultPage == true) {
                    countBackFromResult()
                }
                if (mNeedSendNewMsg == true) {
                    when (groupType) {
                        1 -> {
                            canLoadRandomMessage = true
                            startDelayOneRandomMessage(7)
                        }
                        3 -> {
                            pendingNextRed = true
                            requestNextRedIfReady()
                        }
                    }
                }
            }, {
                mDatabind.controller?.withdraw()
            })
    }

    private fun refreshMoney() {
        mViewModel.requestRefreshMoney()
    }

    /**
     * Counts returns from the result page against cpad_switch_reward_run_view. Example with 3: a
     * changed threshold resets the count, so returns store 1 and 2, and the third reaches 3, shows
     * the task dialog and stores 0.
     */
    private fun countBackFromResult() {
        val res = pageBean?.cpad_switch_reward_run_view ?: 0
        if (res > 0) {
            val backFromResultCount = SharedPrefs.getInt("KEY_CHAT_GROUP_BACK_FROM_RESULT_COUNT", 0)
            val refreshCount =
                (if (curBackFromResultNum != res) {
                    curBackFromResultNum = res
                    0
                } else {
                    backFromResultCount
                }) + 1
            logI(TAG, "back_from_count=$refreshCount  curBackFromResultNum=$res")
            SharedPrefs.putInt("KEY_CHAT_GROUP_BACK_FROM_RESULT_COUNT", if (refreshCount >= res) {
                showTaskDialog(getSafeActivity(), 2501)
                0
            } else {
                refreshCount
            })
        }
    }

    /**
     * The whole refresh bean is replaced, then the money area and progress bar redraw from it.
     */
    private fun onPageRefreshed(bean: ChatGroupPageRefreshBean?) {
        if (isDestroyedOrDetached()) return
        if (bean == null) return
        refreshBean = bean
        updateMoneyProgress()
    }

    /**
     * Stamps the group type and passes the bean as JSON; starting through resultLauncher makes the
     * page's result come back to the launcher callback.
     */
    private fun openResultPage(bean: ChatGroupResultBean) {
        bean.group_type = groupType
        val fragment: Fragment = ChatGroupResultFragment()
        fragment.arguments = bundleOf(
            Pair(
                "chat_group_take_red_result", gson.toJson(bean)
            )
        )
        BaseReplaceFragmentActivity.showFragment(fragment, getSafeActivity(), resultLauncher)
    }

    /**
     * Loads the whole page. pullMoreAddPosition is 1 by default.
     */
    private fun requestPageData(source: Int, pullMoreAddPosition: Int? = 1) {
        mViewModel.requestPageData(
            source.toString(),
            groupType.toString(),
            pullMoreAddPosition
        )
    }

    /**
     * Called only from the insertion observer; it skips while a feed request is loading, before
     * page load, while hidden or in the background.
     */
    private fun requestOneFeedMessage() {
        if (getSafeActivity() == null) return
        logI(
            TAG,
            "request_one_feed_message:${mViewModel.isFeedMessageLoading()} ${mViewModel.pageData.value?.data != null}   $isVisible  ${AppForegroundHelper.isForeground(getSafeActivity()!!)}"
        )
        if (isDestroyedOrDetached() || mViewModel.isFeedMessageLoading()) return
        if (mViewModel.pageData.value?.data == null || !isVisible) return
        if (AppForegroundHelper.isForeground(getSafeActivity()!!) && isVisible && !isDestroyedOrDetached()) {
            mViewModel.requestOneFeedMessage()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun appendMessageToList(
        message: ChatGroupMessageBean?,
        messageList: MutableList<Any>
    ): MutableList<Any>? {
        if (message == null) {
            return null
        }
        if (message.type == 1) {
            message.hb_status = 1
        }
        message.group_type = groupType
        val json = gson.toJson(message)
        val javaClass = when (message.type) {
            1 -> MessageLeftRedEnvelopeBean::class.java
            2 -> MessageLeftTextBean::class.java
            3 -> MessageRightTextBean::class.java
            4 -> MessageLeftADBean::class.java
            else -> Any::class.java
        }
        runCatching {
            val itemBean: Any = gson.fromJson(json, javaClass)
            messageList.add(itemBean)
        }
        return messageList
    }

    /**
     * Status checks apply only when the tapped id matches the current envelope: statuses 2 to 5
     * each show a toast and refuse. The newer-type check reads the previously tapped envelope.
     * Opening is refused while a take or newer-take request is loading.
     */
    private fun canOpenRedEnvelope(redEnvelopeBean: MessageLeftRedEnvelopeBean?): Boolean {
        val id = redEnvelopeBean?.hongbao_id
        if (id == currentRedEnvelope?.hongbao_id) {
            val redEnvelopeStatus = currentRedEnvelope?.hb_status
            var tips = ""
            if (redEnvelopeStatus == 2) tips = "该红包已领取！"
            if (redEnvelopeStatus == 4) tips = "该红包已失效！"
            if (redEnvelopeStatus == 3) tips = "该红包已过期！"
            if (redEnvelopeStatus == 5) tips = "该红包已领完！"
            if (!TextUtils.isEmpty(tips)) {
                ToastHelper.showToast(tips)
                return false
            }
        }
        if (currentRedEnvelope?.hb_type == 3 || currentRedEnvelope?.hb_type == 4) {
            if (mViewModel.isNewerRedOutDateLoading()) {
                ToastHelper.showToast("该红包检测中，请勿重复操作！")
                return false
            }
        }
        if (!mViewModel.isTakeNewerRedLoading() && !mViewModel.isTakeRedEnvelopeLoading()) {
            return true
        }
        ToastHelper.showToast("该红包领取中，请勿重复领取！")
        return false
    }

    /**
     * Type 2 shows the arrived dialog directly and, for group 3, continues to the next envelope on
     * close; other types open the result page, with group 3 setting needSendNewMsg first.
     */
    private fun showRedEnvelopeResult(result: ChatGroupResultBean?) {
        if (result == null) return
        if (currentRedEnvelope?.hb_type == 2) {
            val format = BigDecimal(result.hongbao_money ?: "0.00").toPlainString()
            showRedArrivedDialog(
                format,
                groupType == 3,
            )
        } else {
            if (groupType == 3) needSendNewMsg = true
            openResultPage(result)
        }
    }

    @Synchronized
    private fun hasRedEnvelopeOfType(vararg types: Int): Boolean {
        var has = false
        for (i in 0 until mAdapter.items.size) {
            val item = mAdapter.items[i]
            if (item is MessageLeftRedEnvelopeBean) {
                for (next in types) {
                    if ((item.hb_type == next)) {
                        has = true
                    }
                }
            }
        }
        return has
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatGroupFinishEvent(event: ChatGroupFinishEvent?) {
        if (isDestroyedOrDetached()) return
        if (event == null) return
        if (event.id == null || event.id != hashCode()) return
        if (!DebounceHelper.checkDebounce("ChatGroupFinishEvent", 800)) return
        logI(TAG, "finish_video_event:${gson.toJson(event)}")
        if (!canOpenRedEnvelope(currentRedEnvelope)) return
        if (event.type == 23001) {
            if (currentRedEnvelope == null) return
            when (event.code) {
                1071 -> {
                    if (TextUtils.equals(event.name, "take_newer_red")) {
                        checkNewerRedExpire(2)
                    } else {
                        takeRedEnvelope(3)
                    }
                }
                1072, 1073, 1074 -> {
                    takeRedEnvelope(4)
                }
            }
        }
    }

    /**
     * Shows a loading dialog and asks whether the newer envelope has expired; the answer arrives
     * in onNewerRedExpireLoaded.
     */
    private fun checkNewerRedExpire(source: Int) {
        logI(TAG, "check_newer_red_expire:call_position=$source")
        getSafeActivity()?.let {
            LoadingDialogHelper.showLoading(it, "检测中")
        }
        mViewModel.requestNewerRedOutDate()
    }

}
