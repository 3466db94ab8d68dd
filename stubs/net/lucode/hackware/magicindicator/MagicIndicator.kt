package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for MagicIndicator (not served): a frame that shows one navigator and tells it which
 * page is selected.
 */
class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var navigator: CommonNavigator? = null
        set(value) {
            removeAllViews()
            field = value
            if (value != null) addView(value, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

    /**
     * Only selection is forwarded; MagicIndicator also forwards scroll offsets and state.
     */
    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }
}
