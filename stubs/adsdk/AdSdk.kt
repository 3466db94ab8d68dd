package adsdk

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the ad SDK (CSJ/Pangle GroMore mediation, not served). An ad "loads" on the main
 * looper with the eCPM the network answers for its kind, and shows as a plain view: interstitial
 * and reward video cover the window (a reward video reports the reward, then the close, when its
 * close button is tapped), a splash fills its container with a skip button, a banner sits in its
 * container. What the network answers per kind is a setting: [setFill], else the system property
 * `walk.ad.<kind>`; an eCPM ("12.5"), "" for an ad without a price, or [NO_FILL].
 */
object AdSdk {
    const val INTER_FULL = "inter_full"
    const val SPLASH = "splash"
    const val REWARD = "reward"
    const val BANNER = "banner"
    const val NO_FILL = "no_fill"

    private val fills = ConcurrentHashMap<String, String>()

    fun setFill(kind: String, answer: String) {
        fills[kind] = answer
    }

    fun reset() = fills.clear()

    fun answer(kind: String): String = fills[kind] ?: System.getProperty("walk.ad.$kind") ?: ""

    fun createAdNative(context: Context) = AdNative(context)
}

class EcpmInfo(val ecpm: String?)

class MediationManager(ecpm: String?) {
    val showEcpm: EcpmInfo? = ecpm?.let { EcpmInfo(it) }
    val bestEcpm: EcpmInfo? = ecpm?.let { EcpmInfo(it) }
}

interface LoadListener<T> {
    fun onLoaded(ad: T)
    fun onError(code: Int, msg: String)
}

/** Loads ads of a kind; answers arrive on the main looper as a network's would. */
class AdNative(val context: Context) {
    private val main = Handler(Looper.getMainLooper())

    /**
     * Unlike a real ad network, nothing is requested over a network. The answer is read from
     * setFill or the walk.ad system property when load is called, then posted to the main looper.
     * There NO_FILL gives error 20001 and an empty answer gives an ad without an eCPM.
     */
    private fun <T> load(kind: String, make: (String?) -> T, listener: LoadListener<T>) {
        val answer = AdSdk.answer(kind)
        main.post {
            if (answer == AdSdk.NO_FILL) listener.onError(20001, "no fill")
            else listener.onLoaded(make(answer.ifEmpty { null }))
        }
    }

    fun loadFullScreenAd(codeId: String, listener: LoadListener<FullScreenAd>) =
        load(AdSdk.INTER_FULL, { FullScreenAd(codeId, it, false) }, listener)

    fun loadRewardAd(codeId: String, listener: LoadListener<FullScreenAd>) =
        load(AdSdk.REWARD, { FullScreenAd(codeId, it, true) }, listener)

    fun loadSplashAd(codeId: String, listener: LoadListener<SplashAd>) =
        load(AdSdk.SPLASH, { SplashAd(codeId, it) }, listener)

    fun loadBannerAd(codeId: String, listener: LoadListener<BannerAd>) =
        load(AdSdk.BANNER, { BannerAd(codeId, it) }, listener)
}

/** What a full-window ad reports while shown. */
interface FullScreenListener {
    fun onAdShow() {}
    fun onRewardVerify(rewarded: Boolean) {}
    fun onAdClose()
}

abstract class BaseAd(val codeId: String, ecpm: String?) {
    val mediationManager = MediationManager(ecpm)

    protected fun plainView(context: Context, text: String, button: String, onButton: (View) -> Unit): View {
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.gravity = Gravity.CENTER
        box.setBackgroundColor(Color.WHITE)
        box.addView(TextView(context).apply { this.text = text; setTextColor(Color.BLACK) })
        box.addView(Button(context).apply { this.text = button; setOnClickListener { onButton(box) } })
        return box
    }
}

/** An interstitial-full or reward-video ad: a full-window view with a close button. */
class FullScreenAd(codeId: String, ecpm: String?, val isReward: Boolean) : BaseAd(codeId, ecpm) {
    var isShown = false
        private set

    fun show(activity: Activity, listener: FullScreenListener) {
        val decor = activity.window.decorView as ViewGroup
        val view = plainView(activity, if (isReward) "激励视频广告" else "插屏广告", "关闭") {
            decor.removeView(it)
            if (isReward) listener.onRewardVerify(true)
            listener.onAdClose()
        }
        decor.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        isShown = true
        listener.onAdShow()
    }
}

/** A splash ad shown inside a container, with a skip button. */
class SplashAd(codeId: String, ecpm: String?) : BaseAd(codeId, ecpm) {
    interface Listener {
        fun onShow()
        fun onSkip()
    }

    fun showIn(container: ViewGroup, listener: Listener) {
        val view = plainView(container.context, "开屏广告", "跳过") {
            container.removeView(it)
            listener.onSkip()
        }
        container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        listener.onShow()
    }
}

/** A banner shown inside a container. */
class BannerAd(codeId: String, ecpm: String?) : BaseAd(codeId, ecpm) {
    fun showIn(container: ViewGroup) {
        container.removeAllViews()
        container.addView(TextView(container.context).apply { text = "横幅广告"; setTextColor(Color.BLACK) })
    }
}
