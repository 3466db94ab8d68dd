/*
 * Runs a withdraw flow inside a full-width dialog that the user cannot cancel, with a data-bound
 * layout and a view model typed by the subclass. onViewCreated creates the view model, then
 * initView registers the EventBus subscriber and the permission launcher, then createObserver
 * links the view model's LiveData events to the pay-bind popup, the verify dialog, the
 * phone-permission request and the ad. Each resume can schedule a delayed one-time subscription to
 * network state. A RewardEvent for the withdraw page later starts or retries the withdraw, and the
 * dismiss paths cancel pendingJob.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.common.withdraw.R
import com.common.withdraw.dialog.PayBindDialog
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.dialog.VerifyDialog
import com.garrilix.common.event.EventCodes
import com.garrilix.common.event.RewardEvent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.PendingJob
import unnamed.RewardAdCallback
import unnamed.RewardVideoController

/**
 * VM is resolved at runtime from the generic type arguments in createViewModel, and DB is inflated
 * from layoutId() in onCreateView.
 */
abstract class BaseWithdrawDialogFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    private val mHandler = Handler()
    /**
     * Set to true on every onViewCreated and false once the network observer is attached, so it
     * gates both the scheduling in onVisible and the forwarding in dispatchNetworkState.
     */
    private var needLazyLoad = true
    /**
     * Applied to the window in setupWindow, and no code here changes it from CENTER.
     */
    private var gravity = Gravity.CENTER
    /**
     * Read only through isDismissHandled; when that returns true, onDismiss(DialogInterface) skips
     * the DialogFragment handling.
     */
    private var dismissHandled = false
    private var dismissResult: Any? = null
    /**
     * Null until initView runs, so the safe call in requestPhonePermission does nothing before
     * then.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Created on the first showAd call and reused for later ads from this fragment.
     */
    private var adPresenter: BestInterFullRewardAdPresenter? = null
    private var pendingJob: PendingJob? = null

    abstract fun layoutId(): Int

    /**
     * Runs on each view creation, so the isRegistered check keeps a recreated view from
     * registering twice; overrides must call super or the event and permission wiring is lost.
     */
    open fun initView(savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mViewModel.bindActivity(requireActivity())

        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                onPermissionResult(it)
            }

    }

    open fun initData() {
    }

    /**
     * Each observer uses the fragment itself as the lifecycle owner, and every event goes to a
     * private handler below.
     */
    open fun createObserver() {
        Log.e("devtag", "base-createObserver")
        mViewModel.payBindEvent().observe(this) {
            onPayBindRequested(
                it
            )
        }
        mViewModel.verifyStateEvent().observe(this) {
            onVerifyStateChanged(
                it
            )
        }
        mViewModel.permissionEvent().observe(this) {
            onPermissionRequested(
                it
            )
        }
        mViewModel.dismissEvent().observe(this) {
            onDismissEvent(
                it
            )
        }
        mViewModel.adEvent().observe(this) {
            showInterstitialAd(
                it
            )
        }
        mViewModel.successEvent().observe(this) {
            onSuccessDialog(
                it
            )
        }
    }


    /**
     * Delay in milliseconds between resume and the lazy network subscription.
     */
    open fun lazyLoadTime(): Long {
        return 300
    }

    /**
     * Runs from onResume, before the lifecycle reaches RESUMED, so the STARTED check passes while
     * needLazyLoad is still true.
     */
    private fun onVisible() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && needLazyLoad) {
            mHandler.postDelayed({ loadLazyData() }, lazyLoadTime())
        }
    }

    open fun isActivityGone(): Boolean {
        val activity = activity
        return activity == null || activity.isFinishing || activity.isDestroyed || !isAdded || isDetached
    }

    /**
     * The runnable is posted with a delay, so the fragment may have lost its activity by the time
     * it runs.
     */
    private fun loadLazyData() {
        if (isActivityGone()) {
            return
        }
        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this) { netState ->
            dispatchNetworkState(netState)
        }
        // Any network state delivered before this line arrives while the flag is still true, and
        // dispatchNetworkState drops it.
        needLazyLoad = false
    }

    private fun dispatchNetworkState(netState: NetState) {
        if (!needLazyLoad) {
            onNetworkStateChanged(netState)
        }
    }

    open fun onNetworkStateChanged(netState: NetState) {
    }

    /**
     * A null event or any other code is ignored, and only statuses 0 (start) and 1 (retry) act,
     * both on the view model's current event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: RewardEvent?) {
        if (event?.code() == EventCodes.POSITION_WITHDRAW_PAGE) { // 广告继续提现
            when (mViewModel.checkWithdrawStatus()) {
                0 -> {
                    mViewModel.startWithdraw(mViewModel.currentEvent())
                }

                1 -> {
                    mViewModel.retryWithdraw(mViewModel.currentEvent())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog and its window already exist when onCreateView runs, so the window can be
        // styled before the layout is inflated.
        setupWindow()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    private fun setupWindow() {
        val window = dialog?.window
        if (activity != null && window != null) {
            // Back presses and outside taps do nothing, so only code paths such as onDismiss close
            // the dialog.
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
            val attributes = window.attributes
            attributes.gravity = gravity
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            window.setDimAmount(0.82f)
            // Sets the width to fill the screen and leaves the height as the window decides.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.setAttributes(attributes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting here lets a recreated view run the lazy network subscription again.
        needLazyLoad = true
        // Must come before initView, which calls bindActivity on the view model.
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    private fun createViewModel(): VM {
        val clazz: Class<VM> = getVmClazz(this)
        // Scoped to this fragment, so the same instance survives a configuration change.
        return ViewModelProvider(this).get(clazz)
    }

    /**
     * Keeps the result, stops any pending job, and closes with state loss allowed so it works
     * after onSaveInstanceState; a failure is printed, not thrown.
     */
    protected fun onDismiss(result: Any? = null) {
        dismissResult = result
        cancelPendingJob()
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun isDismissHandled(): Boolean {
        return dismissHandled
    }

    override fun dismiss() {
        cancelPendingJob()
        super.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!isDismissHandled()) {
            super.onDismiss(dialog)
        }
    }

    /**
     * The grant map is not read, so the withdraw is submitted whether or not the user allowed the
     * permission.
     */
    private fun onPermissionResult(map: Map<String, Boolean>) {
        mViewModel.submitWithdraw()
    }

    /**
     * The verified flag is ignored; a current event that needs verification shows its content, and
     * the `!!` throws if that content is null.
     */
    private fun onVerifyStateChanged(verified: Boolean?) {
        if (mViewModel.currentEvent()?.needVerify() == true) {
            val verifyContent = mViewModel.currentEvent()?.verifyContent()
            showVerifyDialog(verifyContent!!)
        } else {
            mViewModel.verifyAccount()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a lazy-load runnable that has not run yet.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView, which also runs once per view.
        EventBus.getDefault().unregister(this)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Queues removal of this instance before super.show adds it, and catches any exception
            // from either call so show never throws.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun onPayBindRequested(needBind: Int) {
        Log.e("devtag", "base-收到事件")
        showPayBindDialog(needBind)
    }

    private fun showPayBindDialog(type: Int) {
        activity?.let {
            val build = XPopup.Builder(it)
            // The lambda's type shadows the parameter: a callback value of 2 calls bindType2, and
            // any other value calls bindType1.
            val basePopupView: BasePopupView = PayBindDialog(it, type, { type ->
                if (type == 2) {
                    mViewModel.bindType2()
                } else {
                    mViewModel.bindType1()
                }
            }).let { it ->
                build.asCustom(
                    it
                )
            }
            basePopupView.show()
        }
    }

    /**
     * Content is rendered as HTML; unlike the main dialog this one closes on an outside tap, and
     * only the verify button goes on to verifyAccount.
     */
    open fun showVerifyDialog(verifyContent: String) {
        val dialog = VerifyDialog(activity, true)
        dialog.setCanceledOnTouchOutside(true)
        val inflate = View.inflate(activity, R.layout.dialog_withdraw_verify, null)
        val textView = inflate.findViewById<TextView>(R.id.tv_msg)
        val clickView = inflate.findViewById<TextView>(R.id.verify_btn)
        val closeView = inflate.findViewById<ImageView>(R.id.closeIv)

        textView.text = Html.fromHtml(verifyContent);
        clickView.setOnClickListener {
            onVerifyClick(dialog, it)
        }
        closeView.setOnClickListener {
            dismissVerifyDialog(dialog, it)
        }

        dialog.setContentLayout(inflate)

        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private fun onVerifyClick(dialog: VerifyDialog, view: View) {
        dialog.dismiss()
        mViewModel.verifyAccount()
    }

    private fun dismissVerifyDialog(dialog: VerifyDialog, closeView: View) {
        dialog.dismiss()
    }

    /**
     * The flag is ignored, and the ad is always shown for the withdraw-page position, the same
     * code onContinueEvent listens for.
     */
    protected fun showInterstitialAd(show: Boolean? = null) {
        showAd(requireActivity(), EventCodes.POSITION_WITHDRAW_PAGE)
    }

    private fun onPermissionRequested(requested: Boolean?) {
        requestPhonePermission()
    }

    /**
     * Only READ_PHONE_STATE is checked; if it is already granted the withdraw is submitted at
     * once, otherwise the launcher asks and onPermissionResult submits.
     */
    private fun requestPhonePermission() {
        val activity = activity
        if (activity != null) {
            val permissions: MutableList<String> = ArrayList()
            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.READ_PHONE_STATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissions.add(Manifest.permission.READ_PHONE_STATE)
            }
            if (permissions.size == 0) {
                mViewModel.submitWithdraw()
                return
            }

            permissionLauncher?.launch(permissions.toTypedArray())

        }
    }

    private fun onDismissEvent(result: Boolean?) {

    }

    private fun onSuccessDialog(result: WithdrawInfo?) {
        Log.e("devtag", "successDialogType:${mViewModel.successDialogType()}")
        mViewModel.successDialogType()
    }

    private fun cancelPendingJob() {
        pendingJob?.cancel()
    }

    /**
     * Each call builds a new controller with actionType as its task code and empty strings for the
     * other task fields. It then passes the controller's module name and a RewardAdCallback
     * wrapping the controller to the shared presenter.
     */
    fun showAd(activity: Activity, actionType: Int) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.create(activity)
        }

        val controller: RewardVideoController =
            RewardVideoController(activity, 5000)
        controller.setTaskInfo(actionType, "", "")
        controller.setCallback(null)

        adPresenter?.let { it ->
            it.show(
                activity, controller.getModuleName(),
                RewardAdCallback(controller)
            )
        }
    }
}
