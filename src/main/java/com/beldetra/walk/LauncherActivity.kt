package com.beldetra.walk

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.beldetra.walk.databinding.NavigationToolLayoutBinding
import com.beldetra.walk.tool.fragment.ToolMainFragment
import com.beldetra.walk.tool.fragment.ToolNavigationFragment
import unnamed.SharedPrefs

/**
 * The app's start: the first-run guide until it has been passed ("第一次导航" false), then the
 * main page.
 */
class LauncherActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: NavigationToolLayoutBinding = DataBindingUtil.setContentView(this, R.layout.navigation_tool_layout)
        if (savedInstanceState == null) {
            val page = if (SharedPrefs.getBoolean("第一次导航", true)) ToolNavigationFragment() else ToolMainFragment()
            supportFragmentManager.beginTransaction().replace(binding.frameLayout.id, page).commitNow()
        }
    }
}
