/*
 * Shows a tappable title bar above a WebView that fills the rest of the screen, both filled from
 * the intent extras that start puts in. A missing extra falls back to an empty title, an empty
 * address, or JavaScript turned off.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** One page showing a web address under its title; open and start are the same call. */
class WebViewActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        setTitle(title)
        val density = resources.displayMetrics.density
        val titleView = TextView(this).apply {
            text = title
            textSize = 17f
            gravity = Gravity.CENTER
            // 48 is scaled by the screen density and then truncated, for example 48 × 2.75 = 132
            // px.
            minHeight = (48 * density).toInt()
            // Tapping the title closes the page, which is the only in-page way out besides back.
            setOnClickListener { finish() }
        }
        val webView = WebView(this).apply {
            // With a WebViewClient set, links load inside this WebView instead of leaving the app.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = intent.getBooleanExtra(EXTRA_JAVASCRIPT, false)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            // A height of 0 with weight 1 gives the WebView all the height the title does not use.
            addView(webView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
        const val EXTRA_JAVASCRIPT = "javascript"

        fun start(activity: Activity?, url: String?, title: String?, javaScript: Boolean) {
            // A null activity makes this call a no-op.
            activity ?: return
            activity.startActivity(Intent(activity, WebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_JAVASCRIPT, javaScript))
        }

        fun open(activity: Activity?, url: String?, title: String?, javaScript: Boolean) =
            start(activity, url, title, javaScript)
    }
}
