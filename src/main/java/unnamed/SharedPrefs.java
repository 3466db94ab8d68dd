/*
 * Every call fetches the store again through prefs(), and all of them use one private file. The
 * platform caches that SharedPreferences object, so the lookup costs little. Writes use apply, so
 * a read right after a write already sees the new value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrilix.common.app.App;

/**
 * The app's key/value store over Android SharedPreferences. Callers reach it statically, through
 * INSTANCE or through instance; readInt, get, put and saveValue are the names some callers use.
 */
public class SharedPrefs {
    /**
     * INSTANCE and instance are the same object and hold no state; calling through either one is
     * the same as calling statically.
     */
    public static final SharedPrefs INSTANCE = new SharedPrefs();
    public static final SharedPrefs instance = INSTANCE;

    private static SharedPreferences prefs() {
        // Needs App.context to be set before the first call.
        return App.context.getSharedPreferences("walk_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static String get(String key, String def) {
        return getString(key, def);
    }

    public static void putString(String key, String value) {
        // apply returns at once and writes to disk in the background, so a value written just
        // before the process is killed may be lost.
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void saveValue(String key, String value) {
        putString(key, value);
    }

    public static int getInt(String key, int def) {
        // SharedPreferences throws ClassCastException when the key holds another type, e.g. a
        // value stored with putString.
        return prefs().getInt(key, def);
    }

    public static int getInt(String key) {
        // A missing key reads as 0, the same as a stored 0.
        return getInt(key, 0);
    }

    public static int readInt(String key, int def) {
        return getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key) {
        // A missing key also reads as 0 here, since no default can be passed.
        return prefs().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        // A missing key gives def; a key stored as another type throws ClassCastException.
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
