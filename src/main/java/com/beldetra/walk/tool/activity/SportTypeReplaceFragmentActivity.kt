/*
 * Launches the workout screen for one sport type: launcher stores the type string as the
 * fragment's "TYPE" argument, then opens this activity around the fragment.
 */
package com.beldetra.walk.tool.activity

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

/** Host of the workout screen; the sport type travels as the fragment's "TYPE" argument. */
class SportTypeReplaceFragmentActivity : BaseReplaceFragmentActivity() {
    companion object {
        fun launcher(fragment: Fragment, activity: Activity?, sportType: String) {
            // A null activity makes the call a no-op.
            activity ?: return
            // The key is written as a literal here, not as a shared constant.
            fragment.arguments = bundleOf("TYPE" to sportType)
            activity.startActivity(intentFor(activity, fragment, SportTypeReplaceFragmentActivity::class.java))
        }
    }
}
