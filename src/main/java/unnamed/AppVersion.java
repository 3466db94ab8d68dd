/*
 * Asks the package manager for the version code on every call; nothing is cached.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.garrilix.common.app.App;

/** The installed app's version code; getVersionCode and currentVersion are one job. */
public class AppVersion {
    public static int getVersionCode() {
        try {
            // The long version code is cast to int, which keeps only its low 32 bits.
            return (int) PackageInfoCompat.getLongVersionCode(
                    App.context.getPackageManager().getPackageInfo(App.context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the result is 0 instead of an exception.
            return 0;
        }
    }

    public static int currentVersion() {
        return getVersionCode();
    }
}
