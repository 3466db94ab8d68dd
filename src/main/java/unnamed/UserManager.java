/*
 * Holds the session in SharedPrefs under four keys and reads each key again on every call instead
 * of caching it. Only the INSTANCE singleton exists. login writes the id and the old-user flag.
 * logout blanks the id, the name and the picture.
 */
package unnamed;

/**
 * The user session: the id the backend gave this install at start, and the name and avatar the
 * screens show. UserInfoHelper, UserInfoCache, LoginUtils and UserUtils are its other names.
 */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_USER_NAME = "USER_NAME";
    private static final String KEY_USER_PIC = "USER_PIC";
    private static final String KEY_OLD_USER = "USER_IS_OLD";

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public String getUserId() {
        return SharedPrefs.getString(KEY_USER_ID, "");
    }

    /** Starts the session with the backend's id; an id seen before on this install is an old user's. */
    public void login(String userId, boolean oldUser) {
        SharedPrefs.putString(KEY_USER_ID, userId);
        SharedPrefs.putBoolean(KEY_OLD_USER, oldUser);
    }

    /**
     * KEY_OLD_USER is not cleared, so isOldUser can still return true after logout.
     */
    public void logout() {
        SharedPrefs.putString(KEY_USER_ID, "");
        SharedPrefs.putString(KEY_USER_NAME, "");
        SharedPrefs.putString(KEY_USER_PIC, "");
    }

    /**
     * Logged in means the stored id is non-empty. Both logout's empty string and a key that was
     * never written read as logged out.
     */
    public boolean isLogin() {
        return !getUserId().isEmpty();
    }

    public boolean isOldUser() {
        return SharedPrefs.getBoolean(KEY_OLD_USER, false);
    }

    public String getUserName() {
        return SharedPrefs.getString(KEY_USER_NAME, "");
    }

    public void setUserName(String name) {
        SharedPrefs.putString(KEY_USER_NAME, name);
    }

    public String getUserPic() {
        return SharedPrefs.getString(KEY_USER_PIC, "");
    }

    public void setUserPic(String pic) {
        SharedPrefs.putString(KEY_USER_PIC, pic);
    }

    /**
     * Returns the same stored value as getUserPic, so setUserPic is the only way to change either
     * one.
     */
    public String getUserAvatar() {
        return getUserPic();
    }
}
