/*
 * Delegates to DateUtils, so it formats in the device's default time zone with Locale.CHINA
 * symbols.
 */
package unnamed;

/** A time in milliseconds as text in the given pattern (the same formatting as {@link DateUtils}). */
public class DateUtil {
    public static String format(long millis, String pattern) {
        return DateUtils.getStringByFormat(millis, pattern);
    }
}
