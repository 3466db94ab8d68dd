/*
 * Launches a month's workout list: startFragment puts the SportsData into the fragment's
 * arguments, then opens this activity around the fragment through the base class's intentFor.
 */
package com.beldetra.walk.tool.activity

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garrilix.common.model.walk.ToolSportsPageBean
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

/** Host of a month's workout list; the month travels as the fragment's "DATA" argument. */
class SportDetailReplaceFragmentActivity : BaseReplaceFragmentActivity() {
    companion object {
        const val DATA = "DATA"

        fun startFragment(fragment: Fragment, activity: Activity?, data: ToolSportsPageBean.SportsData) {
            // With a null activity nothing happens, and the fragment's arguments are left as they
            // were.
            activity ?: return
            // The bundle replaces any arguments the fragment had; ToolSportDetailListFragment
            // reads the value back with getSerializable under DATA.
            fragment.arguments = bundleOf(DATA to data)
            activity.startActivity(intentFor(activity, fragment, SportDetailReplaceFragmentActivity::class.java))
        }
    }
}
