/*
 * Launches the workout result screen. launcher packs six already-formatted strings into the
 * fragment's arguments, then starts this activity around the fragment via intentFor.
 * ToolSportResultFragment imports these same key constants to read the values back.
 */
package com.beldetra.walk.tool.activity

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

/** Host of the result screen; the finished workout's values travel as the fragment's arguments. */
class SportResultReplaceFragmentActivity : BaseReplaceFragmentActivity() {
    companion object {
        /**
         * The keys are shared by import with ToolSportResultFragment, so renaming one here changes
         * both the writer and the reader.
         */
        const val TYPE = "TYPE"
        const val LENGTH = "LENGTH"
        const val TIME = "TIME"
        const val KCAL = "KCAL"
        const val START_TIME = "START_TIME"
        const val END_TIME = "END_TIME"

        /**
         * Unlike the other launchers, the activity here is non-null, so there is no silent return.
         */
        fun launcher(fragment: Fragment, activity: Activity, sportType: String, length: String, time: String,
                     kcal: String, startTime: String, endTime: String) {
            // Every value is stored as a String; the reader uses getString and shows an empty text
            // for any missing key.
            fragment.arguments = bundleOf(TYPE to sportType, LENGTH to length, TIME to time, KCAL to kcal,
                START_TIME to startTime, END_TIME to endTime)
            activity.startActivity(intentFor(activity, fragment, SportResultReplaceFragmentActivity::class.java))
        }
    }
}
