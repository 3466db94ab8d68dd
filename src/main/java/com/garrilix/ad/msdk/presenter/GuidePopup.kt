/*
 * Builds the guide overlay in code and adds it on top of the activity's content view. Steps are
 * kept sorted by number, copied into a queue when show runs, and shown one per tap. isShowing
 * checks whether the overlay is still attached, which also stops a second show from stacking
 * another overlay.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A guide laid over the page: it dims the page and shows its steps one at a time under the anchor
 * view; a tap goes to the next step, and after the last one the guide is gone.
 */
class GuidePopup(private val activity: Activity) {
    /**
     * A sorted map, so steps play in number order whatever order addStep was called in. Adding the
     * same number twice keeps the last text.
     */
    private val steps = sortedMapOf<Int, String>()
    private var overlay: FrameLayout? = null

    fun addStep(step: Int, text: String): GuidePopup {
        steps[step] = text
        return this
    }

    val isShowing: Boolean get() = overlay?.parent != null

    /**
     * Steps added after show starts are not seen by the running guide, because texts is a copy.
     */
    fun show(anchor: View, activity: Activity = this.activity) {
        // Nothing happens when there are no steps or while a guide is up.
        if (steps.isEmpty() || isShowing) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val texts = steps.values.toMutableList()
        val hint = TextView(activity).apply {
            textSize = 16f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
        val next = TextView(activity).apply {
            text = "知道了"
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
        }
        val bubble = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(hint)
            addView(next)
        }
        val layer = FrameLayout(activity).apply {
            setBackgroundColor(0x99000000.toInt())
            addView(bubble, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
        }
        // Each call takes the head of the queue. With steps 1 and 2, show displays step 1, the
        // first tap displays step 2, and the second tap removes the overlay.
        fun showNext() {
            if (texts.isEmpty()) {
                // Detaching the layer makes isShowing false, so show may run again.
                content.removeView(layer)
                return
            }
            hint.text = texts.removeAt(0)
        }
        // Both the dim layer and the button advance, so a tap anywhere moves on.
        layer.setOnClickListener { showNext() }
        next.setOnClickListener { showNext() }
        // The hint sits under the anchor's top edge once both are laid out.
        layer.viewTreeObserver.addOnGlobalLayoutListener {
            // Both positions are window-relative, so their difference is the anchor's offset
            // inside the layer. For example, an anchor at 400 and a layer at 100 give 300, clamped
            // to 0..(layer.height - bubble.height).
            val at = IntArray(2).also { anchor.getLocationInWindow(it) }
            val base = IntArray(2).also { layer.getLocationInWindow(it) }
            bubble.translationY = (at[1] - base[1]).coerceIn(0, (layer.height - bubble.height).coerceAtLeast(0)).toFloat()
        }
        // The first step is filled in before the layer is added, so the bubble never appears
        // empty.
        showNext()
        content.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = layer
    }
}
