/*
 * Runs start-up as a strict chain of login, then config, then showStart. Every failure jumps
 * straight to showStart, so one dead call still ends on a screen. The layout only supplies a frame
 * that showStart fills with a single fragment.
 */
package com.beldetra.walk

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.beldetra.walk.databinding.NavigationToolLayoutBinding
import com.beldetra.walk.tool.fragment.ToolMainFragment
import com.beldetra.walk.tool.fragment.ToolNavigationFragment
import com.garrilix.group.RewardMainActivity
import com.garrilix.common.app.App
import com.garrilix.common.network.ApiCallback
import com.garrilix.common.network.StartRequest
import com.garrilix.common.network.createRequest
import unnamed.AppConfigModel
import unnamed.SharedPrefs
import unnamed.UserManager

/**
 * The app's start: it takes the session and the config from the backend (keeping what it has when
 * the backend can't be reached), then opens the first-run guide until it has been passed
 * ("第一次导航" false), else the main page; with ads on in the config, the reward UI instead.
 */
class LauncherActivity : AppCompatActivity() {

    private lateinit var binding: NavigationToolLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.navigation_tool_layout)
        // Only a fresh start runs the chain; after recreation the fragment manager restores the
        // fragment already in the frame.
        if (savedInstanceState == null) loadStart()
    }

    private fun loadStart() {
        val request = createRequest<StartRequest>()
        val user = UserManager.getInstance()
        // Config is requested only after login succeeds. A session without user_id skips
        // user.login but still fetches config, and the flag is true only when the returned id
        // equals the stored one.
        request.login(user.userId, ApiCallback(onSuccess = { session ->
            session?.get("user_id")?.asString?.let { user.login(it, it == user.userId) }
            request.config(ApiCallback(onSuccess = { config ->
                if (config != null) AppConfigModel.mAppConfigBean = config
                showStart()
            }, onFail = { showStart() }))
        }, onFail = { showStart() }))
    }

    private fun showStart() {
        // Callbacks may land after the user has left, and commitNow on a destroyed activity
        // throws, so late results are dropped.
        if (isFinishing || isDestroyed) return
        // Ads on in the config: the reward UI.
        if (!App.instance.isCloseAllAd()) {
            startActivity(Intent(this, RewardMainActivity::class.java))
            finish()
            return
        }
        // The flag defaults to true, so a first launch with nothing stored gets the guide.
        val page = if (SharedPrefs.getBoolean("第一次导航", true)) ToolNavigationFragment() else ToolMainFragment()
        supportFragmentManager.beginTransaction().replace(binding.frameLayout.id, page).commitNow()
    }
}
