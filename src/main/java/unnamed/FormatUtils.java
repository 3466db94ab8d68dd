/*
 * Rounds half-up, e.g. 0.005 gives "0.01"; Locale.US keeps a dot as the decimal separator whatever
 * the device language.
 */
package unnamed;

import java.util.Locale;

/** Number formatting for the workout screens. */
public class FormatUtils {
    /** A distance in km with two decimals, e.g. 0.0278 gives "0.03". */
    public static String formatDistance(double distance) {
        return String.format(Locale.US, "%.2f", distance);
    }
}
