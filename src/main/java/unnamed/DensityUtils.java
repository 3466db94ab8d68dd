/*
 * Multiplies or divides by the display density and rounds to the nearest int: at density 2.75, 10
 * dp gives 27.5, which rounds to 28 px.
 */
package unnamed;

import android.content.Context;

import com.garrilix.common.app.App;

/** dp and px conversions, on a given context or the app's. */
public class DensityUtils {
    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int px2dp(int px) {
        // This method and dp2px(float) read App.context, so the app context must be set first.
        return Math.round(px / App.context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(float dp) {
        return Math.round(dp * App.context.getResources().getDisplayMetrics().density);
    }
}
