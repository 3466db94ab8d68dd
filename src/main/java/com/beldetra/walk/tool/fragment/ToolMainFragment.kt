/*
 * Builds the main page: a ViewPager2 with one page per title, plus a tab indicator. A tab click
 * moves the pager, and a page change moves the indicator back, so the two stay in sync whichever
 * one the user touches. The back action in Presenter closes the activity.
 */
package com.beldetra.walk.tool.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.beldetra.walk.R
import com.beldetra.walk.databinding.ToolFragmentMainBinding
import com.beldetra.walk.viewmodel.ToolMainViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import net.lucode.hackware.magicindicator.CommonNavigator

/**
 * The main page: a tab bar over the top-level tool screens, one page each.
 */
class ToolMainFragment : BaseDbFragment<ToolMainViewModel, ToolFragmentMainBinding>() {

    /**
     * The list's size sets the page count, and its order must match the positions in
     * createFragment.
     */
    private val titles = listOf("健康", "运动", "我的")

    override fun layoutId(): Int = R.layout.tool_fragment_main

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setPresenter(Presenter())
        // Passing this ties the pages to this fragment's child fragments and lifecycle.
        mDatabind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size

            // Position 0 is health and 1 is sport; every other position, here only 2, is the user
            // page.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> ToolMainHealthFragment()
                1 -> ToolMainSportFragment()
                else -> ToolUserFragment()
            }
        }
        // A tab click only changes currentItem; the indicator itself is then updated by the
        // callback below.
        mDatabind.magicIndicator.navigator = CommonNavigator(mActivity, titles) { mDatabind.viewPager.currentItem = it }
        mDatabind.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This also runs for swipes, so the indicator follows both swipes and tab clicks.
                mDatabind.magicIndicator.onPageSelected(position)
            }
        })
    }

    /**
     * An inner class so that its handlers can reach mActivity.
     */
    inner class Presenter {
        /** The top bar's back image leaves the main page. */
        fun onBackClick() {
            mActivity.finish()
        }
    }
}
