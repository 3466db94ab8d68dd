package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time formatting for the workout screens. */
public class DateUtils {
    /** Year to milliseconds, e.g. "2024-05-01 08:30:15.250". */
    public static final String formatYMDHMSMS = "yyyy-MM-dd HH:mm:ss.SSS";

    public static String getStringByFormat(long milliseconds, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(milliseconds));
    }

    /** The time falls on today's date. */
    public static boolean isToday(long milliseconds) {
        return getStringByFormat(milliseconds, "yyyyMMdd").equals(getStringByFormat(System.currentTimeMillis(), "yyyyMMdd"));
    }
}
