/*
 * Hosts one pager page and makes sure that page hears setUserVisibleHint(true) after it is
 * resumed, not only before. A lifecycle callback watches for the first resume of a visible
 * FeedHomeFragment, repeats the hint once and then removes itself.
 */
package com.garrilix.group

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garrilix.group.ui.fragment.FeedHomeFragment

/**
 * The reward UI's host: a pager whose page is the home feed. The page learns it is shown through
 * setUserVisibleHint, as pager pages do.
 */
class RewardMainActivity : AppCompatActivity() {

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pager marks its page visible while adding it, before the page is resumed; the page
        // hears it again once it is resumed.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f is FeedHomeFragment && f.userVisibleHint) {
                    // The callback is removed before the hint is set again, so the repeat happens
                    // on the first resume only.
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    f.userVisibleHint = true
                }
            }
        }, false)
        // The id is required: FragmentPagerAdapter throws for a pager without one and uses it in
        // its fragment tags.
        val pager = ViewPager(this).apply { id = R.id.reward_pager }
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getCount() = 1

            override fun getItem(position: Int): Fragment = FeedHomeFragment()
        }
        setContentView(pager)
    }
}
