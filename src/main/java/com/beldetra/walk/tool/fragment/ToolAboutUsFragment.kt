/*
 * Shows the about screen, with a back button and the app's installed version read from
 * PackageManager.
 */
package com.beldetra.walk.tool.fragment

import android.os.Bundle
import com.beldetra.walk.R
import com.beldetra.walk.databinding.FragmentAboutUsToolBinding
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** About us: the app's icon, name, installed version and a short description. */
class ToolAboutUsFragment : BaseDbFragment<BaseViewModel, FragmentAboutUsToolBinding>() {

    override fun layoutId(): Int = R.layout.fragment_about_us_tool

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.ivBack.setOnClickListener { mActivity.finish() }
        // This looks up the app's own package, which is always installed. versionName can be null,
        // and orEmpty then yields "版本号：V".
        val versionName = mActivity.packageManager.getPackageInfo(mActivity.packageName, 0).versionName
        mDatabind.tvVersion.text = "版本号：V${versionName.orEmpty()}"
    }
}
