/*
 * Falls back to App.context when given null. The sizes follow the current orientation, so width
 * and height swap when the device rotates.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's size in pixels. */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context : com.garrilix.common.app.App.context).getResources().getDisplayMetrics();
    }
}
