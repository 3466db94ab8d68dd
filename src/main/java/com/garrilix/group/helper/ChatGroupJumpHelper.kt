/*
 * Builds a new chat group fragment with the group's type and name in its arguments and shows it in
 * the single-fragment host activity.
 */
package com.garrilix.group.helper

import android.app.Activity
import androidx.core.os.bundleOf
import com.garrilix.group.chat_group.ui.fragment.ChatGroupFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

/** Opens a red-packet group's chat screen: ChatGroupFragment in the one-fragment host. */
object ChatGroupJumpHelper {
    @JvmStatic
    fun jump(activity: Activity?, type: Int, name: String?) {
        val fragment = ChatGroupFragment()
        // On this path the legal-jump flag is always true.
        fragment.arguments = bundleOf(
            "chat_group_type" to type,
            "chat_group_name" to name,
            "chat_group_is_legal_jump" to true
        )
        BaseReplaceFragmentActivity.showFragment(fragment, activity)
    }
}
