/*
 * Draws an ImageView clipped to a regular pentagon that fits the view's shorter side.
 * onSizeChanged rebuilds the outline path whenever the size changes. onDraw clips to that path,
 * fills it with the placeholder colour, then lets the image draw on top inside the clip. setAvatar
 * hands the load to ImageLoader with the Activity found behind the view's context.
 */
package com.garrilix.mvvm.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import unnamed.ImageLoader
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** An avatar cut to a regular pentagon, point up; grey until setAvatar's image has loaded. */
class PentagonalView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private val path = Path()
    private val placeholder = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#DDE3EA") }

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    /** Loads the image at [url] into the pentagon. */
    fun setAvatar(url: String?) {
        ImageLoader.load(activityOf(context), url, this)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The radius is half the shorter side, so the pentagon also fits a non-square view: w=200
        // and h=100 give r=50 around the centre (100, 50).
        val r = min(w, h) / 2f
        path.reset()
        for (i in 0 until 5) {
            // Starting at -90° puts the first vertex straight up, and each next one is 72° further
            // clockwise on screen. In the example the first vertex is (100, 0) and the second
            // about (147.6, 34.5).
            val angle = Math.toRadians(-90.0 + i * 72)
            val x = w / 2f + r * cos(angle).toFloat()
            val y = h / 2f + r * sin(angle).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        // save and restore keep the clip from reaching whatever is drawn after this view.
        canvas.save()
        canvas.clipPath(path)
        // The fill lies under the image, so it shows until the image arrives and wherever the
        // image leaves pixels transparent.
        canvas.drawPath(path, placeholder)
        super.onDraw(canvas)
        canvas.restore()
    }

    /**
     * Walks down through ContextWrapper layers to the Activity; returns null when the chain ends
     * without one, as for an application context.
     */
    private fun activityOf(c: Context?): Activity? = when (c) {
        is Activity -> c
        is ContextWrapper -> activityOf(c.baseContext)
        else -> null
    }
}
