/*
 * Passes all three arguments unchanged to ChatGroupJumpHelper.jump, including a null activity or a
 * null name.
 */
package unnamed

import android.app.Activity
import com.garrilix.group.helper.ChatGroupJumpHelper

/** Opens a red-packet group of the home feed: its chat group, for its type and name. */
object RedPaperNavigator {
    fun openRedPaper(activity: Activity?, type: Int, name: String?) {
        ChatGroupJumpHelper.jump(activity, type, name)
    }
}
