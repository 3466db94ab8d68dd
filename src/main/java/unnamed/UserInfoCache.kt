/*
 * LoginUtils and UserUtils ask the single UserManager instance on every call and never keep copies
 * of its flags.
 */
package unnamed

/** Names the screens use for the one session store, [UserManager]. */
typealias UserInfoCache = UserManager
typealias UserInfoHelper = UserManager

object LoginUtils {
    fun isLogin() = UserManager.getInstance().isLogin
}

object UserUtils {
    fun isOldUser() = UserManager.getInstance().isOldUser
}
