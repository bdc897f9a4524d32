// Stand-in for XDroidMvp's date kit under its obfuscated name: parses and formats dates in the device's time zone.
package cn.droidlover.xdroidmvp.f;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class a_2 {
    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** Parses yyyy-MM-dd (leniently, so 2024-5-01 works); null if it does not parse. */
    public static Date a(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Time of day. */
    public static String b(long millis) {
        return format("HH:mm", millis);
    }

    /** Month and day. */
    public static String c(long millis) {
        return format("MM月dd日", millis);
    }

    /** The calendar day. */
    public static String d(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** Day and time. */
    public static String e(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String f(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    public static String g(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }
}
