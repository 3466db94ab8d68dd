/*
 * show and showToast both pass through showShort, so a change made in showShort reaches every
 * caller of all three.
 */
package unnamed;

import com.garrilix.common.helper.ToastHelper;

/** A short toast on the app's context; show, showShort and showToast are ToastHelper's one job. */
public class ToastUtils {
    public static void showShort(String text) {
        ToastHelper.showToast(text);
    }

    public static void show(String text) {
        showShort(text);
    }

    public static void showToast(String text) {
        showShort(text);
    }
}
