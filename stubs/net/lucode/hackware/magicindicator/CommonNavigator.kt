package net.lucode.hackware.magicindicator

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Stand-in for MagicIndicator's common navigator (not served): one equal-width title per page,
 * the selected one highlighted; a tap reports its index.
 */
class CommonNavigator(context: Context, titles: List<String>, onTitleClick: (Int) -> Unit) : LinearLayout(context) {

    /**
     * Titles are fixed here; MagicIndicator's navigator builds title views and an indicator line
     * from an adapter.
     */
    private val titleViews = titles.mapIndexed { index, title ->
        TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            textSize = 15f
            setOnClickListener { onTitleClick(index) }
        }
    }

    init {
        orientation = HORIZONTAL
        titleViews.forEach { addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)) }
        onPageSelected(0)
    }

    fun onPageSelected(position: Int) {
        titleViews.forEachIndexed { index, view ->
            view.isSelected = index == position
            view.setTextColor(if (index == position) SELECTED else NORMAL)
        }
    }

    private companion object {
        val SELECTED = Color.parseColor("#1E88E5")
        val NORMAL = Color.parseColor("#666666")
    }
}
