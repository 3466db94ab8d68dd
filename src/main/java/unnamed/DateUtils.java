/*
 * Each call builds a new SimpleDateFormat, so no formatter is shared between threads. All methods
 * use the device's default time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time formatting for the workout screens, and the day as the chat group stores it. */
public class DateUtils {
    /** Year to milliseconds, e.g. "2024-05-01 08:30:15.250". */
    public static final String formatYMDHMSMS = "yyyy-MM-dd HH:mm:ss.SSS";

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return getStringByFormat(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /** Whether [date], as getCurrentDate writes it, is today. */
    public static boolean isSameDay(String date) {
        // Compares text, so a date written in another pattern, or null, is never today.
        return getCurrentDate().equals(date);
    }

    public static String getStringByFormat(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(milliseconds));
    }

    /** The time falls on today's date. */
    public static boolean isToday(long milliseconds) {
        // Compares calendar dates, not a 24-hour span: 23:59 yesterday and 00:01 today count as
        // different days.
        return getStringByFormat(milliseconds, "yyyyMMdd").equals(getStringByFormat(System.currentTimeMillis(), "yyyyMMdd"));
    }
}
