/*
 * Formats a Date with one of three fixed patterns, all through format, which returns an empty
 * string for null.
 */
package cn.mellezo.amity.ui.utile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化. A null date gives "".
 */
public class DateUtil {

    /**
     * @return yyyy-MM-dd
     */
    public static String getTimeYMD(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /**
     * @return yyyy-MM-dd HH:mm
     */
    public static String getTimeYMDHM(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getTimeYMDHMS(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    private static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat is made on each call, since one instance must not be shared
        // across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
