/*
 * Converts between date strings, Date objects and epoch milliseconds with SimpleDateFormat,
 * creating a new formatter on each call. Parsing comes in a lenient and a strict form, and
 * reformatDate chains the strict parser into formatDate. Each method reports failure in its own
 * way: null, an empty string, the current date or a placeholder.
 */
package app.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Parses "yyyy-MM-dd" in the default time zone; a null input returns the current time, and
     * unparseable text returns null.
     */
    public static Date parseDate(String dateText) {
        if (dateText != null) {
            Date d = null;
            SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                d = sFormat.parse(dateText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return d;
        }
        return new Date();
    }

    /**
     * With leniency off, out-of-range fields such as "2023-02-30" are rejected instead of rolled
     * over; any exception thrown while parsing, including for a null value, yields null.
     */
    public static Date parseDateStrict(String value, String pattern) {
        Date date;
        SimpleDateFormat df = new SimpleDateFormat(
                pattern, Locale.CHINA);
        try {
            df.setLenient(false);
            date = df.parse(value);
        } catch (Exception e) {
            date = null;
        }
        return date;
    }

    /**
     * 按指定格式将字符串转成Date类型
     *
     * @param timeStr
     * @return
     */
    public static Date parseDateWithPattern(String timeStr, String pattern) {
        if (timeStr != null) {
            Date d = null;
            // An invalid pattern throws from this constructor, outside the try block.
            SimpleDateFormat sFormat = new SimpleDateFormat(pattern);
            try {
                d = sFormat.parse(timeStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return d;
        }
        return new Date();
    }

    /**
     * Format the date with the given pattern
     *
     * @param date
     * @return
     */
    public static String formatDate(Date date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        String dateStr = "";
        try {
            // A null date makes format throw, which is caught here so the method returns the empty
            // string.
            dateStr = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    public static String formatMillis(long timeMillis, String formatString) {
        // timeMillis counts from the epoch and is shown in the default time zone; the locale only
        // affects locale-dependent fields such as month names.
        SimpleDateFormat df = new SimpleDateFormat(formatString, Locale.CHINESE);
        Date time = new Date(timeMillis);
        return df.format(time);
    }

    public static String reformatDate(String value, String fromPattern, String toPattern) {
        Date date = parseDateStrict(value, fromPattern);
        if (date != null)
            return formatDate(date, toPattern);
        // Unparseable input maps to this fixed placeholder text, whatever the format of toPattern.
        return "19700101000000";
    }

    /**
     * Only the calendar year fields are compared, so December 31 to January 1 counts as one year.
     * The result is negative when end falls in an earlier year.
     */
    public static int yearsBetween(Date start, Date end) {
        // Both calendars use the default time zone, which decides the year of a moment near
        // midnight on December 31.
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // 设置为你的日期
        startCalendar.setTime(start);
        endCalendar.setTime(end);
        // 返回相减后的年数
        return endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
    }

}
