/*
 * Keeps a progress value clamped to a maximum and turns it into a width in pixels within this
 * view; the view draws nothing itself.
 */
package com.garrilix.walk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The gold dialog's progress track: [getProgressBarWidth] is the filled part's width for the progress set. */
class GoldProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var max = 100
    private var progress = 0

    fun setMax(max: Int) {
        this.max = max
    }

    fun setProgress(progress: Int) {
        // Progress is clamped against the max at call time, so set the max first: with max 100,
        // setProgress(150) stores 100.
        this.progress = progress.coerceIn(0, max)
    }

    /**
     * For width 300, max 100 and progress 40 the result is 300*40/100 = 120; a max of 0 or less
     * gives 0.
     */
    fun getProgressBarWidth(): Int = if (max <= 0) 0 else width * progress / max
}
