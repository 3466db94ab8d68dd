/*
 * Shows a dialog of video-watching steps for an extra withdrawal, lets the user watch ads to
 * advance the steps, and submits the withdrawal once every step is done. The companion keeps one
 * shared instance: create() replaces it, showDialog() shows it, and onDetach clears it. initData
 * asks the view model for ewjl data, and createObserver sends each LiveData update to a handler
 * that drives the progress list, the action label, the withdraw button or the result dialog.
 * refreshProgress copies finishedCount and needCount from ewjl, and the click handler and
 * scrollToCurrent read those counts later, so both depend on it having run.
 */
package com.garrilix.walk.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.withdraw.tixian.BaseWithdrawDialogFragment
import com.common.withdraw.tixian.WithdrawResultBean
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.App
import com.garrilix.common.bean.BottomADParam
import com.garrilix.common.bean.EwjlBean
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.EventCodes
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWithdrawExtraBinding
import com.garrilix.walk.home.adapter.WithdrawExtraItemAdapter
import com.garrilix.walk.home.viewmodel.WithdrawExtraViewModel
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigHolder
import unnamed.StatisticsHelper

class WithdrawExtraDialogFragment(

) : BaseWithdrawDialogFragment<WithdrawExtraViewModel, DialogWithdrawExtraBinding>() {
    override fun isDismissHandled(): Boolean {
        return true
    }



    companion object {
        private var sInstance: WithdrawExtraDialogFragment? = null
        @JvmStatic
        private var TAG = "WithdrawFragment"

        private fun newInstance(): WithdrawExtraDialogFragment {
            return WithdrawExtraDialogFragment()
        }
        private fun setInstance(withdrawFragment: WithdrawExtraDialogFragment) {
            sInstance = withdrawFragment
        }

        @JvmStatic
        fun getInstance(): WithdrawExtraDialogFragment? {
            return sInstance
        }

        /**
         * Builds a new fragment and stores it as the shared instance, replacing any earlier one;
         * the !! holds because setInstance has just assigned a non-null value.
         */
        @JvmStatic
        fun create(): WithdrawExtraDialogFragment {
            setInstance(
                newInstance()
            )
            return getInstance()!!
        }
    }

    /**
     * Once all required steps are finished (needCount positive and finishedCount reaching it), a
     * tap closes this dialog and submits the withdrawal. Otherwise it cancels the view model's
     * countdown job, whose end would make onCountdownChanged request the reward on its own, and
     * shows the ad transition popup. Example: with needCount 3, finishedCount 3 submits and
     * finishedCount 2 shows the ad. When needCount is 0 every tap takes the ad path.
     */
    private fun onProgressClick(it: android.view.View) {
        val ewjl = mViewModel.ewjl.value
        if (needCount > 0 && finishedCount >= needCount) {
            dialog?.dismiss()
            submitWithdraw()
        } else {
            mViewModel.mCountdownJob?.cancel()
            showAdTransitionDialog("coin")
        }
    }

    private var adapter: WithdrawExtraItemAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Both counts stay 0 until the first ewjl value reaches refreshProgress.
     */
    private var finishedCount: Int = 0
    private var needCount: Int = 0

    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutManager
        adapter = WithdrawExtraItemAdapter()
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }

    /**
     * The popup's completion callback requests the reward coin only when sourceType is "coin",
     * which is the only value passed in this class.
     */
    private fun showAdTransitionDialog(sourceType: String) {
        XPopup.Builder(activity)
            .asCustom(
                ADTransitionDialog(
                    requireActivity(),
                    activity?.getString(R.string.sending_award_for_you)
                ) {
                    if ("coin" == sourceType) {
                        mViewModel.requestCoin(this.requireActivity(), EventCodes.EXTRA_WITHDRAW_REWARD)
                    }
                }
            )
            .show()
    }

    /**
     * Picks the button state from the counts. An unfinished task with a positive configured delay
     * starts a countdown, and each tick writes the label. An unfinished task with no delay shows
     * the plain label and the ad icon. A finished task drops the icon and shows the withdraw
     * label. The method then rebuilds one bean per required step.
     */
    private fun refreshProgress() {
        val ewjl = mViewModel.ewjl.value
        needCount = ewjl?.needNum ?: 0
        finishedCount = ewjl?.finishNum ?: 0
        if (finishedCount < needCount && AppConfigHolder.appConfig.getKsptxtc_qwcan_djs() > 0) {
            mDatabind.actionBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.small_ad,0,0,0);
            mViewModel.startActionCountdown(AppConfigHolder.appConfig.getKsptxtc_qwcan_djs())
        } else if (finishedCount < needCount) {
            mDatabind.actionBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.small_ad,0,0,0);
            mDatabind.actionBtn.setText("去完成")
        } else {
            mDatabind.actionBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
            mDatabind.actionBtn.setText("去提现")
        }
        progressList.clear()
        // The range 1..needCount is empty when needCount is 0 or negative, so the list and the
        // adapter end up empty.
        for (i in 1..needCount) {
            val bean = WithdrawExtraProgressBean()
            bean.setText("看第${i}个视频")
            progressList.add(bean)
        }
        // Steps before finishedCount get status 2, the step at finishedCount gets 1, and later
        // steps get 0. With needCount 5 and finishedCount 2 the statuses are 2,2,1,0,0. When
        // finishedCount equals needCount, no step gets status 1.
        progressList.forEachIndexed { index, bean ->
            if (index == finishedCount) {
                bean.status = 1
            } else if (index < finishedCount) {
                bean.status = 2
            } else {
                bean.status = 0
            }
        }
        adapter?.setList(progressList)
        // Scrolling is posted so that it runs after the RecyclerView has taken in the new list.
        requireView().findViewById<RecyclerView>(R.id.recycler).post {
            scrollToCurrent()
        }
    }

    private fun onDismissClick(mCashSuccessDialog: CommonDialog, view: View) {
        mCashSuccessDialog.dismiss()
    }

    private val progressList = mutableListOf<WithdrawExtraProgressBean>()

    private fun onWithdrawClick(it: android.view.View) {
        showInterstitialAd()
    }

    /**
     * The view model marks the end of the countdown with -1, which requests the reward directly
     * with no ad popup. Any other value, including null, is shown as the remaining seconds in the
     * label.
     */
    private fun onCountdownChanged(seconds: Int?) {
        if (seconds == -1) {
            mViewModel.requestCoin(this.requireActivity(), EventCodes.EXTRA_WITHDRAW_REWARD)
        } else {
            mDatabind.actionBtn.setText("去完成（${seconds}s）")
        }
    }

    /**
     * Builds a CommonDialog from dialog_withdraw_cash and fills it from the result: the icon and
     * record hint come from payType, and the amount is prefixed with "+". Both of its buttons only
     * dismiss it.
     */
    private fun showSuccessDialog(withdrawResultBean: WithdrawResultBean) {
        val mCashSuccessDialog = CommonDialog(activity, true)
        mCashSuccessDialog.setCanceledOnTouchOutside(true)

        val contentView = View.inflate(activity, R.layout.dialog_withdraw_cash, null)
        val titleTv = contentView.findViewById<TextView>(R.id.titleTv)
        val moneyTv = contentView.findViewById<TextView>(R.id.moneyTv)
        val closeBtn = contentView.findViewById<ImageView>(R.id.close_btn)
        val submitBtnTv = contentView.findViewById<TextView>(R.id.submitBtnTv)
        val targetTv = contentView.findViewById<TextView>(R.id.targetTv)
        val tipsTv = contentView.findViewById<TextView>(R.id.tipsTv)
        val topIv = contentView.findViewById<ImageView>(R.id.topIv)
        val desTv = contentView.findViewById<TextView>(R.id.desTv)

        // 2 means Alipay, anything else WeChat
        if (withdrawResultBean.payType == 2){
            topIv.setImageResource(R.mipmap.tx_icon_zfb_blue)
            desTv.setText("提现记录可到“支付宝余额”中查看")
        }else{
            topIv.setImageResource(R.mipmap.dialog_icon_wechat_top)
            desTv.setText("提现记录可到“微信零钱-零钱记录”中查看")
        }

        titleTv.setText("${getString(R.string.app_name)}提现已到账")
        moneyTv.setText("+${withdrawResultBean.money}")
        // isEmpty treats null and "" alike, and both take the all-finished branch.
        if (!TextUtils.isEmpty(withdrawResultBean.target)) {
            tipsTv.setText("收到一个新的提现任务")
            targetTv.setText(withdrawResultBean.target)
        } else {
            tipsTv.setText("提现任务")
            targetTv.setText("已全部完成")
        }
        closeBtn.setOnClickListener { onDismissClick(mCashSuccessDialog, it) }
        submitBtnTv.setOnClickListener { onConfirmClick(mCashSuccessDialog, it) }
        mCashSuccessDialog.setDialogView(contentView)
        if (!mCashSuccessDialog.isShowing) {
            mCashSuccessDialog.show()
        }
    }

    /**
     * Keeps the list at the top while finishedCount is below 4. From 4 on, it puts the last
     * finished step at the top edge, so finishedCount 6 scrolls to position 5.
     */
    private fun scrollToCurrent() {
        if (finishedCount - 2 < 2) {
            layoutManager?.scrollToPositionWithOffset(0, 0)
        } else {
            layoutManager?.scrollToPositionWithOffset(finishedCount - 1, 0)
        }
    }

    /**
     * When remainNum is 1 as the result arrives, the stored count is reset to 0. The success
     * dialog and an interstitial follow. A null result throws at the !!.
     */
    private fun onWithdrawResult(result: WithdrawResultBean?) {
        if (mViewModel.remainNum.value == 1) {
            AppConfigHolder.appConfig.setSytxcs(0)
        }
        showSuccessDialog(result!!)
        showInterstitialAd()
    }
    /**
     * Copies every remainNum update into the app config.
     */
    private fun onRemainNumChanged(remainNum: Int) {
        AppConfigHolder.appConfig.setSytxcs(remainNum)
    }
    /**
     * Fills a new WithdrawResultBean from the current ewjl, using "", 0 or false for missing
     * fields, and fixes withdrawMode at 2. It marks the view model as an extra withdrawal and
     * keeps the request there before calling withdraw. ewjl, isVerifyCaptcha and isVerifyPhone are
     * asserted non-null, so if any of them is missing this throws before the request is sent.
     */
    private fun submitWithdraw() {
        val ewjl = mViewModel.ewjl.value
        val request = WithdrawResultBean()
        request.withdrawId = ewjl?.withdrawId ?: ""
        request.captchaId = ewjl?.captchaId ?: ""
        request.isVerifyCaptcha = ewjl?.isVerifyCaptcha!!
        request.isVerifyPhone = ewjl!!.isVerifyPhone!!
        request.money = ewjl.money ?: 0F
        request.type = ewjl.type ?: ""
        request.verifyMode = ewjl.verifyMode ?: ""
        request.bindWx = ewjl.bind_wx ?: false
        request.bindZfb = ewjl.bind_zfb ?: false
        request.withdrawMode = 2
        mViewModel.isExtraWithdraw = true
        mViewModel.mWithdrawResultRequest = request
        mViewModel.withdraw(this.requireActivity(), request, 1)
    }

    private fun onEwjlChanged(it: EwjlBean?) {
        refreshProgress()
    }

    private fun onConfirmClick(mCashSuccessDialog: CommonDialog, view: View) {
        mCashSuccessDialog.dismiss()
    }

    /**
     * Only ever reveals the button; false leaves the current visibility unchanged.
     */
    private fun onWithdrawBtnVisibleChanged(visible: Boolean) {
        if (visible) {
            mDatabind.withdrawBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Each observer uses this fragment as lifecycle owner, so the updates stop when the fragment
     * is destroyed.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.ewjl.observe(this) { this.onEwjlChanged(it) }
        mViewModel.remainNum.observe(this) { this.onRemainNumChanged(it) }
        mViewModel.withdrawBtnVisible.observe(this) { this.onWithdrawBtnVisibleChanged(it) }
        mViewModel.countdown.observe(this) { this.onCountdownChanged(it) }
        mViewModel.withdrawResult.observe(this) { this.onWithdrawResult(it) }
    }

    override fun initData() {
        super.initData()
        // The progress list stays empty until this request makes ewjl emit.
        mViewModel.requestEwjl("1")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mViewModel.mActivity = requireActivity()
        // Dims the background to 0.7 and stretches the window to full height; this is skipped when
        // the fragment has no dialog.
        if (dialog != null) {
            val wlp = dialog?.window?.attributes
            wlp!!.dimAmount = 0.7f
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            dialog?.window?.attributes = wlp
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setupRecyclerView()
        // A configured delay of 0 or less shows the withdraw button at once. Otherwise the view
        // model counts down and reveals the button through withdrawBtnVisible.
        if (AppConfigHolder.appConfig.getKsptxtc_gban_djs() <= 0) {
            mDatabind.withdrawBtn.visibility = View.VISIBLE
        } else {
            mViewModel.startWithdrawBtnCountdown(AppConfigHolder.appConfig.getKsptxtc_gban_djs())
        }
        loadBottomAd(
            mDatabind.adContainer,
            BottomADParam(
                true,
                "提现页-观看视频进度弹窗",
                ""
            )
        )
        mDatabind.withdrawBtn.setOnClickListener { onWithdrawClick(it) }
        mDatabind.actionArea.setOnClickListener { onProgressClick(it) }
        StatisticsHelper.getInstance().onEvent(App.instance, "ksptx10yuan_view")

    }
    /**
     * Shows the shared instance, not necessarily this object, so nothing appears until create()
     * has set it. A null manager is ignored.
     */
    fun showDialog(fragmentManager: FragmentManager?) {
        if (fragmentManager == null) {
            return
        }
        sInstance?.show(fragmentManager, TAG)
    }
    override fun layoutId(): Int {
        return R.layout.dialog_withdraw_extra
    }

    /**
     * banner 广告加载
     */
    fun loadBottomAd(layout: FrameLayout?, bottomADParam: BottomADParam) {
        // When ads are hidden app-wide, the container is collapsed and no ad loads. Otherwise the
        // presenter receives the param fields and renders into the layout.
        if (App.instance.isHideAd()){
            layout?.gone()
            return
        }

        val ad = BottomAdPresenter.getInstance(activity)
        ad.setAdParam(
            bottomADParam.isDialog, bottomADParam.module_type, bottomADParam.did
        )
        ad.showAd(activity, layout)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
    /**
     * Posts a home refresh event, clears the view model and records a statistics event. The shared
     * reference is dropped only while it still points here, so a newer instance from create()
     * survives.
     */
    override fun onDetach() {
        super.onDetach()

        Log.e("devuser", "额外奖励弹窗销毁了...")

        EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
        mViewModel.clear()
        StatisticsHelper.getInstance().onEvent(App.instance, "ksptx10yuan_view")
        if (sInstance === this) sInstance = null
    }

}
