package unnamed;

/**
 * The user session: the user id the start received, kept in SharedPrefs under "USER_ID".
 * Log out ends it by clearing the id. (Main's session store has the same getInstance/getUserId/
 * logout and more; it replaces this one at the merge.)
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private static final String KEY_USER_ID = "USER_ID";

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** The session's user id, "" when there is none. */
    public String getUserId() {
        return SharedPrefs.getString(KEY_USER_ID, "");
    }

    public void logout() {
        SharedPrefs.putString(KEY_USER_ID, "");
    }
}
