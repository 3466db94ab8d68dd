/*
 * Runs a user-center screen: two adapters hold menu items, and the view model's LiveData fills
 * them, the avatar and the profile texts. initView binds the layout and list clicks, initData
 * starts loading, and createObserver applies the results as they arrive. Clicks are routed by each
 * item's text label to fragment screens, web pages or an update check. An update result that
 * reports a different version opens a download dialog, and any other result shows a toast.
 */
package com.beldetra.walk.tool.fragment

import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager

import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.App
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.dialog.UpdateDialog
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.beldetra.walk.R
import com.beldetra.walk.databinding.ToolFragmentUserBinding
import com.beldetra.walk.tool.adapter.ToolUserCenterAdapter
import com.beldetra.walk.tool.adapter.ToolUserPageAdapter
import com.beldetra.walk.viewmodel.ToolUserViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import unnamed.AppUpdateChecker
import unnamed.AppVersion
import unnamed.DensityUtils
import unnamed.DownloadRequest
import unnamed.SelectCallback
import unnamed.SharedPrefs
import unnamed.ToastUtils
import unnamed.ImageLoader
import unnamed.UserManager

class ToolUserFragment : BaseDbFragment<ToolUserViewModel, ToolFragmentUserBinding>() {

    /**
     * Each adapter is created lazily once per fragment, so the instance bound in initRecyclerViews
     * is the same one that createObserver later fills with setList.
     */
    private val userCenterAdapter by lazy { ToolUserCenterAdapter() }
    private val userPageAdapter by lazy { ToolUserPageAdapter() }

    override fun layoutId(): Int = R.layout.tool_fragment_user

    override fun initView(savedInstanceState: Bundle?) {
        // The layout calls the navigator's methods through data binding, and because it is an
        // inner class it reaches the fragment's activity.
        mDatabind.setListener(ToolUserNavigator())
        mDatabind.setViewModel(mViewModel)
        mDatabind.titleBar.titleBar.setTitle("个人中心")
        with(mDatabind.titleBar.titleBar) {
            // Only the left button acts, and when the fragment is detached activity is null, so
            // finish is not called.
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    activity?.finish()
                }

                override fun onTitleClick(titleBar: TitleBar) {}
                override fun onRightClick(titleBar: TitleBar) {}
            })
        }
        initRecyclerViews()
    }

    private fun initRecyclerViews() {
        // The menu items are laid out in a three-column grid.
        mDatabind.rvUserCenter.setupRecyclerView(
            GridLayoutManager(context, 3),
            userCenterAdapter,
            false
        )
        // Routing depends on the label text rather than the position, so an item whose text
        // matches no branch does nothing, and renaming a label in the data silently disables its
        // action.
        userCenterAdapter.setOnItemClickListener { _, _, position ->
            when (userCenterAdapter.data[position].text) {
                "基本信息" -> {
                    ToolUserNavigator().openUserInfo()
                }

                "运动排行" -> {
                    BaseReplaceFragmentActivity.start(ToolSportRankFragment(), activity)
                }

                "健康评估" -> {
                    ToolUserNavigator().openHealthAssess()
                }

                "疫情实时动态" -> {
                    // The web page opens with the item's own url and uses its text as the title.
                    WebViewActivity.start(
                        activity,
                        userCenterAdapter.data[position].url,
                        userCenterAdapter.data[position].text,
                        false
                    )
                }

                "意见反馈" -> {
                    WebViewActivity.start(
                        activity,
                        userCenterAdapter.data[position].url,
                        userCenterAdapter.data[position].text,
                        false
                    )
                }

                "设置" -> {
                    BaseReplaceFragmentActivity.start(ToolSettingFragment(), activity)
                }
            }
        }
        // A one-column grid acts as a plain vertical list.
        mDatabind.rvUserPage.setupRecyclerView(
            GridLayoutManager(context, 1),
            userPageAdapter,
            false
        )
        userPageAdapter.setOnItemClickListener { _, _, position ->
            when (userPageAdapter.data[position].text) {
                "在线客服" -> {
                    // These page items pass true as the last flag, while the web items in the grid
                    // above pass false.
                    WebViewActivity.start(
                        activity,
                        userPageAdapter.data[position].url,
                        userPageAdapter.data[position].text,
                        true
                    )
                }

                "版本更新" -> {
                    ToolUserNavigator().checkUpdate()
                }

                "关于我们" -> {
                    BaseReplaceFragmentActivity.start(ToolAboutUsFragment(), mActivity)
                }

                "用户协议" -> {
                    WebViewActivity.start(
                        activity,
                        userPageAdapter.data[position].url,
                        userPageAdapter.data[position].text,
                        true
                    )
                }

                "隐私政策" -> {
                    WebViewActivity.start(
                        activity,
                        userPageAdapter.data[position].url,
                        userPageAdapter.data[position].text,
                        true
                    )
                }
            }
        }
    }

    override fun initData() {
        mViewModel.loadUserData()
        // The ID line is built locally, not from the load result; for example, user id 42 shows as
        // "ID:42".
        mViewModel.name.value = "ID:" + UserManager.getInstance().getUserId()
    }

    override fun onResume() {
        super.onResume()
        // This is read in onResume rather than initData, so values stored while the fragment was
        // paused appear when it returns; stored defaults fill in when nothing has been saved.
        mViewModel.nickname.value = SharedPrefs.get("昵称nav", "游客")
        mViewModel.subtitle.value =
            SharedPrefs.get("签名nav", "生命不息，运动不止……")
    }

    override fun createObserver() {
        super.createObserver()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched after that.
        mViewModel.userInfoLiveData.observe(viewLifecycleOwner) { result ->
            userCenterAdapter.setList(result.heList)
            ImageLoader.load(activity, result.userImg, mDatabind.ivUserHead, DensityUtils.dp2px(14.0f))
            // The avatar URL is cached in shared preferences under USER_HEAD_URL for later
            // readers.
            SharedPrefs.put("USER_HEAD_URL", result.userImg)
        }
        mViewModel.userPageLiveData.observe(viewLifecycleOwner) { data ->
            userPageAdapter.setList(data)
        }
        // A null result and a result whose version matches the current one both show the same
        // "already latest" toast.
        mViewModel.updateInfoLiveData.observe(viewLifecycleOwner) { data ->
            if (data == null) {
                ToastUtils.showToast("当前已是最新版本")
            }
            if (data != null) {
                // Any version string that differs opens the dialog, not only a newer one: "2.0"
                // against current "2.1" still prompts.
                if (data.version != AppVersion.currentVersion()) {
                    showUpdateDialog(data)
                } else {
                    ToastUtils.showToast("当前已是最新版本")
                }
            }
        }
    }

    // Click handlers bound to the layout
    inner class ToolUserNavigator {
        fun openUserInfo() {
            BaseReplaceFragmentActivity.start(ToolUserInfoFragment(), activity)
        }

        fun openHealthAssess() {
            BaseReplaceFragmentActivity.start(ToolHealthAssesFragment(), mActivity)
        }

        fun checkUpdate() {
            // The flag passed here is true, and the check runs through the shared checker
            // instance, not through the view model.
            AppUpdateChecker.instance.checkUpdate(mActivity, true)
        }
    }

    private fun showUpdateDialog(updateInfoBean: UpdateInfoBean) {
        // A one-element array gives the anonymous callback a slot it can assign, and it stays null
        // unless the user confirms.
        val downloadRequest = arrayOfNulls<DownloadRequest>(1)
        val builder = XPopup.Builder(context)
        val customPopupView: BasePopupView =
            UpdateDialog(mActivity, updateInfoBean, object : SelectCallback {
                override fun onConfirm() {
                    downloadRequest[0] = DownloadRequest.newInstance(mActivity)
                    // The file name joins the app name, versionname and ".apk"; for versionname
                    // "3.2" it ends in "3.2.apk".
                    downloadRequest[0]?.setName(
                        App.instance.getString(R.string.app_name) + updateInfoBean.versionname + ".apk"
                    )
                    downloadRequest[0]?.setUrl(updateInfoBean.link)
                    downloadRequest[0]?.setIconRes(R.mipmap.ic_launcher)
                    // A null or empty MD5 is normalized to an empty string before it is passed on.
                    downloadRequest[0]?.setMd5(if (TextUtils.isEmpty(updateInfoBean.apkMd5)) "" else updateInfoBean.apkMd5)
                    downloadRequest[0]?.start()
                }

                // Cancelling dismisses without creating a download.
                override fun onCancel() {}
            })
        // The builder configures the popup with asCustom before show displays it.
        builder.asCustom(customPopupView)
        customPopupView.show()
    }
}
