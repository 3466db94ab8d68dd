package unnamed

import android.app.Activity

/** Opens a red-packet group of the home feed: its chat group, for its type and name. */
object RedPaperNavigator {
    fun openRedPaper(activity: Activity?, type: Int, name: String?) {
        ScratchJump.jump(activity, type, name)
    }
}
