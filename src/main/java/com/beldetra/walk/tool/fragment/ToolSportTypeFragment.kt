/*
 * Shows a sport type's accumulated distance and lets the user start that sport. initView reads the
 * type from the "TYPE" argument into sportType, which then sets the title, picks the request code
 * in initData and is passed on by StartSportAction. createObserver copies the returned total into
 * the view model for display.
 */
package com.beldetra.walk.tool.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.model.walk.ToolSportsPageBean
import com.garrilix.mvvm.base.BaseDbFragment
import com.beldetra.walk.R
import com.beldetra.walk.databinding.ToolFragmentSportTypeBinding
import com.beldetra.walk.tool.activity.SportTypeReplaceFragmentActivity
import com.beldetra.walk.viewmodel.ToolSportTypeViewModel

/**
 *运动类型页：显示累计距离，并可开始运动
 */
class ToolSportTypeFragment: BaseDbFragment<ToolSportTypeViewModel, ToolFragmentSportTypeBinding>() {

    /**
     * Stays empty when the fragment has no arguments, which leaves the title blank and sends no
     * request.
     */
    private var sportType:String=""

    inner class StartSportAction{
        fun onStartSport(){
            // Passes the same sportType to the workout screen, then closes this one so going back
            // does not return here.
            SportTypeReplaceFragmentActivity.launcher(ToolStartSportFragment(),activity,sportType)
            activity?.finish()
        }
    }



    override fun layoutId() = R.layout.tool_fragment_sport_type

    @SuppressLint("ResourceType")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = StartSportAction()
        mDatabind.viewModel = mViewModel

        activity?.window?.statusBarColor = Color.parseColor("#F5F6F7")

        arguments?.let {
            // Falls back to "跑步" only when the bundle has no usable value for "TYPE".
            sportType = it.getString("TYPE","跑步")
        }
        mDatabind.inTitle.titleBar.setTitle(sportType)

        mDatabind.inTitle.titleBar.setOnTitleBarListener(object :OnTitleBarListener{
            override fun onLeftClick(titleBar: TitleBar?) {
                activity?.finish()
            }
            override fun onTitleClick(titleBar: TitleBar?) {
            }
            override fun onRightClick(titleBar: TitleBar?) {
            }

        })

    }

    override fun initData() {
        mViewModel.sportTypeTotal.value = "累计${sportType}距离"
        // Any type other than the three listed sends no request, so the distance keeps its initial
        // value.
        when(sportType){
            "跑步"->mViewModel.getSportsPage("2")
            "骑行"->mViewModel.getSportsPage("3")
            "行走"->mViewModel.getSportsPage("1")
        }

    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.getSportsPageLiveData.observe(viewLifecycleOwner){ it: ToolSportsPageBean ->
            if(!TextUtils.isEmpty(it.all.len)){
                mViewModel.sportTypeDistance.value=it.all.len
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
