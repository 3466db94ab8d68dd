/*
 * Every method ends in one of three steps: makeTransparent, setLightStatusBar or setFullScreen.
 * The other names only forward, so a change to one of these three changes every alias.
 * makeTransparent and setLightStatusBar OR their flags into the decor view's existing ones, so
 * calls combine; setFullScreen replaces them.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status-bar helpers. The screens call the same jobs under several names: makeTransparent,
 * applyStatusBar and setStatusBar draw the page under a transparent bar; setLightStatusBar,
 * setDarkStatusIcons and statusBarsDark give the bar dark icons.
 */
public class StatusBarUtils {

    public static void makeTransparent(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        // The translucent flag draws the system's own scrim and overrides setStatusBarColor, so it
        // is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect once the window draws the system bar backgrounds
        // itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void applyStatusBar(Activity activity) {
        makeTransparent(activity);
    }

    public static void setStatusBar(Activity activity) {
        makeTransparent(activity);
    }

    public static void setLightStatusBar(Activity activity) {
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        // The light-bar flag has effect only from API 23. Nothing here clears it, and
        // makeTransparent keeps it because it ORs its own flags in.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setDarkStatusIcons(Activity activity) {
        setLightStatusBar(activity);
    }

    public static void statusBarsDark(Activity activity) {
        setLightStatusBar(activity);
    }

    /** The chat screen draws under the bar and pads its own header (setPadding; resume re-applies). */
    public static void setPadding(Activity activity) {
        makeTransparent(activity);
    }

    public static void resume(Activity activity) {
        makeTransparent(activity);
    }

    public static int getHeight(Activity activity) {
        // A null activity gives 0 instead of throwing.
        return activity == null ? 0 : getStatusBarHeight(activity);
    }

    public static int getStatusBarHeight(Activity activity) {
        // Looks the platform's dimension up by name. If that resource is missing, the id is 0 and
        // the height is 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setTranslucentStatus(Activity activity) {
        makeTransparent(activity);
    }

    /** Lays a dialog's window over the whole screen, status bar included. */
    public static void setFullScreen(Window window) {
        if (window == null) return;
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Sets the flags rather than OR-ing them, so any flags the decor view already had, such as
        // the light status bar, are dropped.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
