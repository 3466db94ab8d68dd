/*
 * Extends SwipeRefreshLayout only to switch its pull gesture through the view's enabled flag,
 * which SwipeRefreshLayout checks before it starts tracking a drag.
 */
package com.garrilix.group.chat_group.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The chat list's pull-down refresh; setEnabledRefresh turns the gesture on or off. */
class ChatRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {
    fun setEnabledRefresh(enabled: Boolean) {
        isEnabled = enabled
    }
}
