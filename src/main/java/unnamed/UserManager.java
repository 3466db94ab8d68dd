package unnamed;

/**
 * The user session: the user id the start received, kept in SharedPrefs under KEY_USER_ID.
 * Log out ends it by clearing the id.
 */
public class UserManager {
    public static final String KEY_USER_ID = "USER_ID";
    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** The session's user id, "" when there is none. */
    public String getUserId() {
        return SharedPrefs.getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        SharedPrefs.putString(KEY_USER_ID, userId);
    }

    public void logOut() {
        setUserId("");
    }
}
