/*
 * Shows a full-screen nine-cell lottery dialog. It loads the grid, runs a draw, and then plays a
 * reward ad, grants gold or pays the prize out through withdrawal. initView sends the first
 * requestLottery, and every later step is driven by ViewModel LiveData observers registered in
 * createObserver: lottery end leads to an ad or a withdrawal, the ad result leads to gold or
 * proceedWithdraw, bind and verify results re-enter the withdrawal, and the withdrawal result
 * opens the success popup or closes the dialog. Launch parameters sit in companion fields set by
 * newInstance, so all instances share them. closeListener receives 0 when the user closes, 1 on
 * the reward path and 2 when the success popup closes.
 */
package com.garrilix.group.ui.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.common.withdraw.tixian.WithdrawTwoBaseViewModel
import com.common.withdraw.util.YiDunAuthUtil
import com.dati.mvvm.model.RequestFailModel
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.App
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.RedBean
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.EventCodes
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common_ui.dialog.MakePaymentDialog
import com.garrilix.group.R
import com.garrilix.group.chat_group.ui.dialog.ChatGroupRedArrivedDialog
import com.garrilix.group.databinding.FragmentNineLotteryBinding
import com.garrilix.group.ui.adapter.NineLotteryAdapter
import com.garrilix.group.ui.dialog.NineLotteryGoldDialogFragment
import com.garrilix.group.viewmodel.NineLotteryViewModel
import com.garrilix.mvvm.base.BaseVmDbDialogFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.AppConfigHolder
import unnamed.EventReporter
import unnamed.EventTracker
import unnamed.FeatureSwitch
import unnamed.LoadingHelper
import unnamed.SafeRunnable
import unnamed.ScreenUtils
import unnamed.SharedPrefs
import unnamed.StatusBarUtils
import unnamed.ThreadUtils
import unnamed.TimeUtils
import unnamed.clickNoRepeat

/**
 * 九宫格弹窗
 */

class NineLotteryFragment(reportCallback: (Int) -> Unit = { it ->

}) : BaseVmDbDialogFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {

    // Stays null until grid data arrives, so the notifyDataSetChanged calls that go through ?. do
    // nothing before then.
    private var adapter: NineLotteryAdapter? = null
    // 1 means WeChat and 2 means Alipay, as the bindWx and bindZfb checks pair them. The default 2
    // is also forced for amounts below 0.1.
    var payType: Int = 2

    // Kept so that showPayBindDialog can dismiss a bind popup that is still showing before it
    // opens a new one.
    private  var payBindPopup : BasePopupView? = null

    companion object{

        /**
         * The most recent fragment created by newInstance. showDialog shows this instance, not
         * necessarily the receiver.
         */
        private var instance: NineLotteryFragment? =null
        private var fragmentTag: String = "NineLotteryFragment"
        /**
         * Read by the draw request through toString(), so a null id is sent as "null".
         */
        private var lotteryId: Int? = 0
        private var goType: Int? = 0
        /**
         * When true, onLotteryEnd forces jlspNum to 0, so an automatic draw never plays a reward
         * ad.
         */
        private var isAutoLotteryStatic: Boolean =  false
     fun newInstance(lotteryId: Int? =0,
                     goType: Int? =0,
                     isAutoLottery: Boolean = false): NineLotteryFragment {

         // The check only skips an identical write. After this block lotteryId always equals the
         // argument.
         if (getLotteryId()!=lotteryId){
             Companion.lotteryId = lotteryId
         }
         Companion.goType = goType
         isAutoLotteryStatic = isAutoLottery
         Log.e("xiaoming","新建的go_type："+getGoType())
         // A new call replaces instance and rewrites the shared goType, which any fragment reads
         // again in initView.
         instance = NineLotteryFragment()
         return instance!!
    }

        fun getLotteryId(): Int? {
            return lotteryId
        }

        fun getGoType(): Int? {
            return goType
        }

        fun isAutoLottery(): Boolean = isAutoLotteryStatic
    }
    override fun layoutId(): Int {
       return R.layout.fragment_nine_lottery
    }

    //创建LiveData观察者
    override fun createObserver() {

        // Observers use the fragment itself as the lifecycle owner. Each handler below is one step
        // of the draw, ad and withdraw flow.
        with(mViewModel) {
            getLotteryLiveData().observe(this@NineLotteryFragment, ::onLotteryDataLoaded)
            getTixianLiveData().observe(this@NineLotteryFragment, ::onWithdrawInfo)
            getRedLiveData().observe(this@NineLotteryFragment, ::onRedPacket)
            getRefreshLiveData().observe(this@NineLotteryFragment, ::onAdapterRefresh)
            getLotteryEndLiveData().observe(this@NineLotteryFragment) { onLotteryEnd(this@NineLotteryFragment, it) }
            getCountDownLiveData().observe(this@NineLotteryFragment, ::onCountDown)

            getAdResultLiveData().observe(this@NineLotteryFragment, ::onAdResult)

            getGoldDialogLiveData().observe(this@NineLotteryFragment, ::onGoldReceived)
        }
        with(mViewModel) {
           getWechatBindLiveData().observe(this@NineLotteryFragment, ::onWechatBound)
            getAlipayBindLiveData().observe(this@NineLotteryFragment, ::onAlipayBound)
            getWithdrawLiveData().observe(this@NineLotteryFragment, ::onWithdrawResult)

            getCaptchaLiveData().observe(this@NineLotteryFragment, ::onCaptchaResult)
            getPhoneVerifyLiveData().observe(this@NineLotteryFragment, ::onPhoneVerified)
        }

        // When the ViewModel reports a dismissal, the whole fragment is closed, not just its
        // window.
        mViewModel.setOnDismissListener(object : WithdrawTwoBaseViewModel.OnDismissListener{
            override fun onDialogDismiss() {
                Log.e("xiaoming","消失了...")
                closeDialog(Any())
            }
        })

        with(mViewModel) {
            getCloseLiveData().observe(this@NineLotteryFragment, ::onDialogClose)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // goType!! throws if newInstance was given a null goType.
        mViewModel.setGoType(goType!!)

        Log.e("xiaoming","initView-go-type:$goType")
        dialog?.let {
            StatusBarUtils.setFullScreen(it.window)

            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = it.window!!.attributes
            lp.dimAmount = 0.0f

            // The window and the root view are both set 200 px taller than the reported screen
            // height. The two values must change together.
            lp.height = ScreenUtils.getScreenHeight(activity)+200
            it.window?.attributes = lp
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        }

        val params = mDatabind.constraintRoot.layoutParams
        params.width = ScreenUtils.getScreenWidth(activity)
        params.height = ScreenUtils.getScreenHeight(activity)+200
        mDatabind.constraintRoot.layoutParams = params

        // The !! throws if the fragment has no context here.
        mDatabind.constraintRoot.setBackgroundColor(context?.resources?.getColor(R.color.black_80)!!)

        with(mViewModel) {
            initVerify(requireActivity())
        }


        // The arguments "0","1" load the grid. The draw itself is requested later with the real
        // lotteryId and "2".
        mViewModel.requestLottery("0", "1", goType!!)


        //设置状态栏颜色
        activity?.let {
            StatusBarUtils.setTranslucentStatus(it)
            StatusBarUtils.setLightStatusBar(activity)
        }
        // goType 1 and 2 hide the start button, countdown and finger, because onLotteryDataLoaded
        // starts the draw itself. Any other goType uses the configured countdown: auto_jump_time 5
        // gives 5000 ms and starts it, while 0 or a missing config hides the label.
        if (goType!! == 1) {
            mDatabind.countDownTv.visibility =  View.GONE
            mDatabind.startIv.visibility = View.GONE
            mDatabind.fingerAnim.visibility = View.GONE
        }else if (goType!! == 2){
            mDatabind.countDownTv.visibility =  View.GONE
            mDatabind.startIv.visibility = View.GONE
            mDatabind.fingerAnim.visibility = View.GONE
        }else{
            val autoJumpTime = (AppConfigHolder.appConfig?.auto_jump_time?:0) * 1000L
             mDatabind.countDownTv.visibility =  if (autoJumpTime <= 0) View.GONE else View.VISIBLE

            // 设置倒计时
            if (autoJumpTime > 0) {
                mViewModel.startCountDown()
            }
        }
        //设置点击事件
        mDatabind.startIv.clickNoRepeat(700L) {
            onRaffleClick()
        }

        with(mDatabind) {
            // Reports 0 to the listener, releases the ViewModel and only then closes.
            closeIv.clickNoRepeat {
                closeListener?.onClose(0)
                mViewModel.release()
                closeDialog(Any())
            }
        }
        EventReporter.getInstance().report(App.context, "ctxtqtc_view")
    }

    // Can only be set through setCloseListener, which returns this so it can be chained after
    // newInstance.
    var closeListener: CloseListener? = null
        private set
    fun setCloseListener(listener: CloseListener): NineLotteryFragment {
        this.closeListener = listener
        Log.e("xiaoming", "当前的listener:$closeListener")
        return this
    }

    // onDismiss has an empty default, so a lambda can implement onClose alone. onDismiss is
    // forwarded from the fragment's own onDismiss.
    fun interface CloseListener {
        fun onClose(reload:Int)

        fun onDismiss() {}
    }

    // Disables the start button and stops and hides the countdown before sending the draw request
    // for the current lotteryId.
    private fun onRaffleClick() {
        mDatabind.startIv.isEnabled = false
        mDatabind.countDownTv.gone()
        mViewModel.stopCountDown()

        // 请求抽奖
        mViewModel.requestLottery(lotteryId.toString(), "2", goType!!)

        EventReporter.getInstance()
            .report(App.context, "Cash-raffle-click")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Captcha verification starts for request code 1009 without checking grantResults.
        if (requestCode == 1009) {
            Log.e("xiaoming", "授权成功-1009")
            YiDunAuthUtil.getInstance().startVerify { captchaId, validate ->

                val list = mutableListOf<String>()
                // The list holds both values or nothing. onCaptchaResult treats an empty list
                // as a failure and retries; otherwise it reads index 0 and 1.
                if (captchaId.isNotEmpty() && validate.isNotEmpty()) {
                    list.add(captchaId)
                    list.add(validate)
                }
                // Hands the result to onCaptchaResult through the same LiveData.
                mViewModel.getCaptchaLiveData().value = list
            }
        }
    }

    /**
     * 支付方式选择
     */
    private fun showPayTypeSelectDialog(canWithdraw: Double?) {

        // A selector result of 0 only clears isShowing. Any other value becomes payType; if the
        // chosen account is unbound the bind dialog opens, otherwise the withdrawal is requested.
        activity?.let { activity ->
            val builder = XPopup.Builder(activity)
            val popup = WithdrawSelectPayTypeDialog(activity, canWithdraw!!) {

                if (it==0){
                    isShowing = false
                }else{
                    payType = it

                    val withdrawData =
                        mViewModel.getTixianLiveData().value?.tixian

                    if (payType == 2 && withdrawData?.bindZfb == false) {
                        showPayBindDialog()
                    } else if (payType == 1 && withdrawData?.bindWx == false) {
                        showPayBindDialog()
                    } else {
                        //提现
                        requestWithdraw()
                    }
                }

            }
            builder.asCustom(popup)
            popup.show()
        }
    }

    private fun requestWithdraw() {
        // Set before any verification or payout UI opens, so onStart and onStop keep this window
        // hidden while those are in front.
        dialogDismissPending = true

        // Returns early while a check is still needed. Each check's observer clears its flag and
        // calls back into the withdraw flow.
        if (needsVerification()) return
        // payType stays the account chosen in the pay-type dialog or bound.
        val withdrawData =
            mViewModel.getTixianLiveData().value?.tixian

        // Null fields become the string "null" through toString().
        mViewModel.withdraw(
            withdrawData?.money.toString(),
            withdrawData?.withdrawId.toString(),
            withdrawData?.type.toString(),
            "2",
            payType.toString()
        )
    }

    /**
     * 需要易盾或手机号校验时先发起校验，返回 true 表示本次不直接提现
     */
    private fun needsVerification(): Boolean {
        // The captcha is tried before the phone check and only one starts per call. If both are
        // needed: the captcha runs first, the YiDunVerifyBean result clears isVerifyCaptcha and
        // re-enters, the phone check runs next, and after onPhoneVerified clears its flag the
        // third pass withdraws.
        val withdrawData = mViewModel.getTixianLiveData().value?.tixian
        if (withdrawData?.isVerifyCaptcha == true) {
            mViewModel.verifyCaptcha(this, withdrawData.captchaId, withdrawData.verifyMode)
            return true
        }
        if (withdrawData?.isVerifyPhone == true) {
            mViewModel.verifyPhone(requireActivity())
            return true
        }
        return false
    }

    // Picks the payout account and either withdraws or asks for binding. For example, money 0.05
    // with Alipay unbound opens the Alipay bind dialog; money 0.3 with WeChat bound sets payType 1
    // and withdraws.
    private fun proceedWithdraw() {
        dialogDismissPending = true
        // Dismisses only the dialog window, so the popups opened next stay on top of the activity.
        dialog?.dismiss()
        val withdrawData = mViewModel.getTixianLiveData().value?.tixian
        // A null money counts as 0f, so missing data takes the small-amount branch.
        if ((withdrawData?.money?:0f) < 0.1 && withdrawData?.bindZfb == false) {
            payType = 2
            showPayBindDialog()
            return
        }

        if ((withdrawData?.money?:0f) < 0.1) {
            if (!needsVerification()) {
                payType = 2
                mViewModel.withdraw(
                    withdrawData?.money.toString(),
                    withdrawData?.withdrawId.toString(),
                    withdrawData?.type.toString(),
                    "2",
                    payType.toString()
                )
            }
        } else if (withdrawData?.bindZfb == false && withdrawData.bindWx == false) {
           // The amount offered comes from the ViewModel's money value, not from
           // withdrawData.money.
           showPayTypeSelectDialog(mViewModel.getMoneyValue().toDouble())
        } else {
            payType = if (withdrawData?.bindWx == true) 1 else 2
            if (!needsVerification()) {
          mViewModel.withdraw(
            withdrawData?.money.toString(),
            withdrawData?.withdrawId.toString(),
            withdrawData?.type.toString(),
            "2",
            payType.toString()
          )
            }
        }

    }

    /**
     * 显示绑定对话框
     */
    fun showPayBindDialog() {
        activity?.let { activity ->
            // 已显示的绑定弹窗先关闭
            if (payBindPopup!=null && payBindPopup!!.isShow() ) {
                payBindPopup?.dismiss()
            }
            val builder = XPopup.Builder(activity)
            // payType selects the account the popup offers. Choosing 2 records startTime for
            // onAlipayBound's timing and binds Alipay; any other choice starts WeChat login.
            val popup = PayBindDialog(activity, payType, callback = {

                            EventReporter.reportEvent(App.context,
                            "homepage-cash-raffle",
                            "homepage-cash-raffle-click",
                            "打款失败弹窗-立即绑定"
                            )


                            if (it == 2) {//支付宝
                                startTime = TimeUtils.currentTimeMillis()
                                mViewModel.bindAlipay()
                            } else {
                                mViewModel.bindWechat(EventCodes.WECHAT_LOGIN)
                            }
                        }, onCancel = {
                            isShowing = false
                            if (
                                ((getLotteryId()==1)
                                        ||
                                        mViewModel.getTixianLiveData().value?.remainNum == 0)){
                                closeDialog(Any())
                                EventReporter.reportEvent(App.context,
                                    "homepage-cash-raffle",
                                    "homepage-cash-raffle-click",
                                    "打款失败弹窗-关闭"
                                )
                            }
                        })
            builder.asCustom(popup)
            payBindPopup = popup
            popup.show()


            EventReporter.reportEvent(App.context,
                "homepage-cash-raffle",
                "homepage-cash-raffle-show",
                "打款失败弹窗"
            )
        }
    }

    private fun setupAdapter(dataList: List<LotteryData>) {
        // A new adapter is built on every grid load rather than refreshing the old one.
        adapter = NineLotteryAdapter(context, dataList)
        mDatabind.lotteryGridView.setAdapter(adapter)
    }

    private fun showRedArrivedDialog(withdrawMoney: String) {


        // Shows the user's balance from the red-packet data together with withdrawMoney; closing
        // it dismisses this fragment.
        ChatGroupRedArrivedDialog.show( activity,
            mViewModel.getRedLiveData().value?.userMoney.toString(),
            withdrawMoney,
            0,
            callback = {
                      dismissDialog()
            })

    }

    override fun closeDialog(message: Any?) {
        super.closeDialog(message)
    }


    private fun showGoldDialog(isWaitingAd: Boolean) {


        // With the switch off, no gold dialog is shown at all.
        if (!FeatureSwitch.isGoldDialogEnabled()) return

        val goldDialog = NineLotteryGoldDialogFragment.newInstance()
        // The fragment is dismissed only when the dialog was opened while waiting for the ad.
        goldDialog.setCallback {
            if (isWaitingAd) {
                dismissDialog()
            }
        }
        goldDialog.setListener(object : NineLotteryGoldDialogFragment.OnGoldListener{

                // Hides this window before asking the ViewModel to show the gold video with 1077.
                override fun onWatchVideo() {
                    dialog?.dismiss()
                    mViewModel.showGoldVideo(requireActivity(),
                        1077)
                }

                override fun onCloseClick() {
                    closeDialog(Any())
                }

            })
        goldDialog.isWaitingAd = isWaitingAd
        goldDialog.show(requireFragmentManager(), NineLotteryGoldDialogFragment::javaClass.toString())
    }



    //是否等待广告
    private var waitingAdFlag: Boolean = false
    // Set when Alipay binding starts. onAlipayBound replaces it with the elapsed milliseconds.
    private  var startTime: Long = 0
    // The list holds [captchaId, validate] or is empty, as posted from onRequestPermissionsResult.
    private fun onCaptchaResult(captcha: MutableList<String>) {
        if (captcha.isNotEmpty()) {
            mViewModel.checkCaptcha(
                captcha[0],
                captcha[1]
            )
        } else {
            mViewModel.retryVerify(requireActivity())
        }
    }

    // Closes the current loading indicator, then asks the ViewModel for the lottery data that
    // onLotteryDataLoaded receives.
    private fun onWithdrawInfo(withdrawInfo: NineLotteryBean) {


        LoadingHelper.dismiss(LoadingHelper.getCurrent())

        mViewModel.loadLotteryData()
    }

    private fun onLotteryDataLoaded(response: NineLotteryBean) {


        // A null or non-numeric jlspNum counts as 0. For example, "3" gives 3 and the start image
        // with ad; "x" gives the no-ad image.
        val jlspNum = response.jlspNum?.toIntOrNull() ?: 0
        Log.e("xiaoming", "九宫格数据--jlspNum:$jlspNum")
        mDatabind.startIv.setImageResource(
            if (jlspNum > 0) R.mipmap.nine_lottery_start
            else R.mipmap.nine_lottery_start_no_ad
        )
        // The grid is built from dataList only when cjData is non-empty. dataList!! throws if it
        // is null in that case.
        response.cjData ?.let {
            if (it.isNotEmpty()) {

                val dataList = response.dataList!!
                setupAdapter(dataList)
            }
        }




        // Without a start button, goType 1 and 2 request the draw as soon as data arrives.
        if (goType==1||goType==2){
            mViewModel.requestLottery(
                lotteryId.toString(), "2",goType!!)
        }
    }

    private fun onDialogClose(it: Boolean?) {
        closeDialog(Any())
    }

    // Hides this window and opens the gold dialog in waiting mode, so closing that dialog
    // dismisses the fragment.
    private fun onGoldReceived(gold: Any?) {

        dialog?.dismiss()
        showGoldDialog(true)
    }

    // A Boolean result of either value leads to receiving gold. Any other value reports 1 and
    // continues to the withdrawal.
    private fun onAdResult(result: Any?) {
        if (result is Boolean) {


            dialogDismissPending = true
            mViewModel.receiveGold()
        } else {

            closeListener?.onClose(1)


                proceedWithdraw()
        }
    }

    private fun onPhoneVerified(o: Any?) {
        // Clearing isVerifyPhone stops needsVerification from asking again. payType 1 keeps the
        // chosen account through requestWithdraw; otherwise proceedWithdraw chooses the account
        // again.
        val withdrawData = mViewModel.getTixianLiveData().value?.tixian
        withdrawData?.isVerifyPhone = false
        if (payType == 1) {
            requestWithdraw()
        } else {
            proceedWithdraw()
        }
    }

    // For example, 3 shows "3 S后自动抽奖"; 0 or less hides the label.
    private fun onCountDown(seconds: Long) {
        mDatabind.countDownTv.text = "$seconds S后自动抽奖"
        mDatabind.countDownTv.visibility = if (seconds <= 0) View.GONE else View.VISIBLE
    }

    // luckyIndex indexes dataList, and get throws if it is out of range. The winning cell is
    // deselected and the grid refreshed.
    private fun onLotteryEnd(fragment: NineLotteryFragment, ended: Boolean?) {
        val cjData = mViewModel.getLotteryLiveData().value?.dataList
        val luckyIndex = mViewModel.getLuckyIndex()
        val luckyItem = cjData?.get(luckyIndex)
        luckyItem?.setSelect(false)
        adapter?.notifyDataSetChanged()

        // The rest runs on the UI thread and is skipped once the fragment's view is destroyed.
        ThreadUtils.runOnUiThread(object : SafeRunnable() {
            override fun run() {
                if (fragment.isViewDestroyed()) return

                var jlspNum = mViewModel.getLotteryLiveData().value?.jlspNum?.toIntOrNull() ?: 0
                if (isAutoLotteryStatic) {
                    jlspNum =  0
                }
                Log.e("xiaoming", "jlspNum:$jlspNum")
                if (jlspNum > 0) {
                    if (lotteryId == 1) {
                        waitingAdFlag = true
                    }

                    // The ad state is reset to 0 before the ad. Lucky index 2 asks for ad type 2
                    // and every other index for type 1; an ad failure goes to onRaffleFailed. The
                    // stored close counter is reset to 0.
                    mViewModel.setAdState(0)
                    dialogDismissPending = true
                    mViewModel.showRewardAd(
                        requireActivity(),
                        if (mViewModel.getLuckyIndex() == 2) 2 else 1
                    ){
                        onRaffleFailed()
                    }
                    SharedPrefs.putInt(
                        "KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT",
                        0
                    )

                } else {
                    // With no ad, a money value of 0 or less grants gold; otherwise the listener
                    // gets 1 and the withdrawal proceeds.
                    if (mViewModel.getMoneyValue() <= 0.0f) {
                        mViewModel.receiveGold()
                    } else {
                        closeListener?.onClose(1)


                            proceedWithdraw()

                    }
                }
            }
        })
    }

    // Every assignment in this class sets it to true, so once set, each onStart and onStop
    // dismisses the dialog window.
    private var dialogDismissPending = false



    private fun onAdapterRefresh(it: Boolean?) {
        adapter?.notifyDataSetChanged()
    }



    // A missing red packet or amount is shown as "0.0".
    private fun onRedPacket(red: RedBean?) {
        dialog?.dismiss()
     val money = red?.hongbaoMoneyStr ?: "0.0"
        showRedAndClose(money)
    }

    // Reports 1 and dismisses the fragment. The arrival dialog's callback calls dismissDialog
    // again.
    private fun showRedAndClose(money: String) {
        showRedArrivedDialog(money)
        // 关闭当前弹窗
        closeListener?.onClose(1)
        dismissDialog()
    }


    // 200 means the binding succeeded. For example, startTime 10000 and now 13500 give "3500"; an
    // elapsed time of 0 or less is sent as "1". startTime then holds the elapsed value.
    private fun onAlipayBound(result: Any?) {
        if (result == 200) {
            val elapsed = TimeUtils.currentTimeMillis() - startTime
            startTime = elapsed
            EventTracker.trackResult("Alipay-cashout", "1", if (elapsed <= 0L) "1" else elapsed.toString())
            val withdrawData = mViewModel.getTixianLiveData().value?.tixian
            // Marking Alipay bound locally keeps proceedWithdraw from reopening the bind dialog.
            withdrawData?.bindZfb = true
            ToastHelper.showToast("支付宝绑定成功")
            //提现
            proceedWithdraw()
        } else {
            EventTracker.trackResult("Alipay-cashout", "0")
            showPayBindDialog()
            ToastHelper.showToast("支付宝绑定失败")
        }
    }

    // A WechatBean means success. This path re-enters through requestWithdraw and keeps payType,
    // unlike the Alipay path.
    private fun onWechatBound(result: Any?) {
        if (result is WechatBean) {
            val withdrawData = mViewModel.getTixianLiveData().value?.tixian
            withdrawData?.bindWx = true
            ToastHelper.showToast("微信绑定成功")
            //提现
            requestWithdraw()
        } else {
            showPayBindDialog()
            ToastHelper.showToast("绑定失败，请稍后再试！")
        }
    }

    // Same close rule as bind-cancel and withdraw failure: only lotteryId 1 or no remaining draws
    // closes the lottery.
    private fun onRaffleFailed() {
        Log.e("xiaoming", "fail--ad-:")
        if (getLotteryId() == 1 || mViewModel.getTixianLiveData().value?.remainNum == 0) {
            //关闭当前弹窗
            closeDialog(Any())
        }
    }
    // A YiDunVerifyBean signals that the captcha passed: its flag is cleared and the flow
    // re-enters as in onPhoneVerified.
    private fun onWithdrawResult(result: Any?) {
        if (result is WithdrawResult) {
            showWithdrawSuccessDialog(mViewModel.getMoneyValue().toDouble())
        } else if (result is YiDunVerifyBean) {
            val withdrawData = mViewModel.getTixianLiveData().value?.tixian
            withdrawData?.isVerifyCaptcha = false
            if (payType == 1) {
                requestWithdraw()
            } else {
                proceedWithdraw()
            }
        } else if (result is RequestFailModel) {
            ToastHelper.showToast(result.errMsg)
            if (lotteryId == 1 || mViewModel.getTixianLiveData().value?.remainNum == 0) {
                closeDialog(Any())
            }
        }
    }

    private fun showWithdrawSuccessDialog(money:Double?) {


        activity?.let { activity ->
            val builder = XPopup.Builder(activity)
            builder.shadowBgColor(Color.parseColor("#cc000000"))
            // payType 2 is passed to the dialog as 0 and any other value as 1.
            val paymentDialog = MakePaymentDialog(
                        activity,
                        money.toString(),
                        if (payType == 2) 0 else 1,
                        "",
                        "提现成功弹窗底部",
                        true,
                        callback = {
                            closeDialog(Any())
                        })
            // Reports 2, shows the interstitial 2507 only when cpad_switch_gbdz is 1, then
            // dismisses the fragment.
            paymentDialog.setCloseCallback {
                Log.e("xiaoming", "提现成功弹窗-回调：$closeListener")
                closeListener?.onClose(2)
                if (AppConfigHolder.appConfig.cpad_switch_gbdz==1){
                    InterFullSinglePresenter
                        .getInstance(requireActivity()).showAd(2507, requireActivity())
                }
                dismissDialog()
            }
            builder.asCustom(paymentDialog)
            paymentDialog.show()

            EventReporter.reportEvent(App.context,
                "homepage-cash-raffle",
                "homepage-cash-raffle-show",
                "到账弹窗")
        }
    }

    // A null manager is ignored. Otherwise the companion instance is shown under the fixed tag,
    // and then this fragment's dialog is shown too.
    fun showDialog(manager: FragmentManager?) {

        Log.e("xiaoming","manager:$manager")
            if (manager ==null){
                return
            }
            instance?.show(manager,fragmentTag)
        dialog?.show()
            Log.e("xiaoming","show----")
    }

    override fun onStop() {
        super.onStop()
        // With the pending flag set, the window is hidden whenever the fragment stops or starts
        // again, so it stays out of sight behind ads, verification and popups.
        if (dialogDismissPending) {
            dialog?.dismiss()
        }
        Log.e("xiaoming","onStop")
    }

    override fun onStart() {
        super.onStart()
        if (dialogDismissPending) {
            dialog?.dismiss()
        }
        Log.e("xiaoming","dialog-fragment-onStart-isShowing:${isShowing}")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown started in initView.
        mViewModel.stopCountDown()
    }

    override fun onDetach() {
        super.onDetach()
        Log.e("xiaoming","onDetach---")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        closeListener?.onDismiss()

    }

    // Clears isShowing, releases the ViewModel and clears the tracker before the view goes. It
    // reports the same "ctxtqtc_view" event as initView.
    override fun onDestroyView() {
        Log.e("xiaoming","onDestroyView---")
     isShowing = false
        mViewModel.release()
        EventTracker.clear()

        EventReporter.getInstance().report(App.context, "ctxtqtc_view")
        super.onDestroyView()
    }

    override fun isFullScreen(): Boolean = true

}
