/*
 * All three static methods end in addTopPadding, which adds to the current top padding rather than
 * replacing it. A 10 px top padding becomes 34 after adding 24, and 58 after a second call.
 */
package unnamed;

import android.view.View;

/** Adds the status-bar height above a header; applyTopPadding and addTopPadding are one job. */
public class ViewPaddingHelper {
    /**
     * Both fields point to the same object, which has no instance members of its own.
     */
    public static final ViewPaddingHelper INSTANCE = new ViewPaddingHelper();
    public static final ViewPaddingHelper instance = INSTANCE;

    public static void addTopPadding(View view, int top) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + top, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void apply(View view, int top) {
        addTopPadding(view, top);
    }

    public static void applyTopPadding(View view, int top) {
        addTopPadding(view, top);
    }
}
