package com.ixrodor.qianxian.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and countdown helpers. Server times come as "yyyy-MM-dd HH:mm:ss.S" (the ".S" part may
 * be missing).
 */
public class TimeUtils {

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    /**
     * SECOND is a long, so each product is computed in long; DAY is 86,400,000.
     */
    private static final long DAY = 24 * HOUR;

    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * Converts a server time string to milliseconds.
     *
     * @param timeOfDay true: only the "HH:mm:ss" part, as milliseconds since midnight, to be
     *                  split with getHour/getMinute/getSecond; false: the whole date and time as
     *                  an epoch time in the device time zone, for getCalendar.
     * @return 0 for null or an unreadable string
     */
    public static long getMillis(String time, boolean timeOfDay) {
        if (StringUtils.isEmpty(time)) {
            return 0;
        }
        time = time.trim();
        if (timeOfDay) {
            return getTimeOfDayMillis(time);
        }
        // A string without ':' is read as a bare date, giving midnight of that day in the device
        // time zone.
        String pattern = time.indexOf(':') >= 0 ? DATE_TIME_PATTERN : DATE_PATTERN;
        // A new SimpleDateFormat each call, since one instance is not safe across threads; 'T'
        // becomes a space so ISO-style strings match the pattern too.
        try {
            // parse(String) ignores whatever follows the pattern, such as the ".0" fraction.
            return new SimpleDateFormat(pattern, Locale.US).parse(time.replace('T', ' ')).getTime();
        } catch (ParseException e) {
            Logger.e("TimeUtils", "cannot parse time: " + time);
            // 0 stands for no time, as for a null or empty string.
            return 0;
        }
    }

    private static long getTimeOfDayMillis(String time) {
        // The time part follows the date, separated by a space (or 'T').
        int start = Math.max(time.lastIndexOf(' '), time.lastIndexOf('T')) + 1;
        // With neither a space nor a 'T', start is 0 and the whole string is read as the time.
        // "08:30:15.5" splits into 08, 30 and 15.5.
        String[] parts = time.substring(start).split(":");
        // A bare date has no ':' and gives 0.
        if (parts.length < 2) {
            return 0;
        }
        try {
            long hours = Long.parseLong(parts[0].trim());
            long minutes = Long.parseLong(parts[1].trim());
            // Seconds may carry a fraction: 08:30:15.5 gives 28,800,000 + 1,800,000 + 15,500 =
            // 30,615,500.
            double seconds = parts.length > 2 ? Double.parseDouble(parts[2].trim()) : 0;
            return hours * HOUR + minutes * MINUTE + (long) (seconds * SECOND);
        } catch (NumberFormatException e) {
            Logger.e("TimeUtils", "cannot parse time: " + time);
            return 0;
        }
    }

    /**
     * Hour of the day (0-23) of a time-of-day value from getMillis(time, true).
     */
    public static long getHour(long millis) {
        // % DAY wraps values of a day or more: "25:00:00" gives hour 1.
        return millis % DAY / HOUR;
    }

    /**
     * Minute (0-59) of a time-of-day value from getMillis(time, true).
     */
    public static long getMinute(long millis) {
        return millis % HOUR / MINUTE;
    }

    /**
     * Second (0-59) of a time-of-day value from getMillis(time, true).
     */
    public static long getSecond(long millis) {
        // 30,615,500 gives hour 8, minute 30, second 15; the fraction is dropped.
        return millis % MINUTE / SECOND;
    }

    /**
     * Whole hours of a countdown, not limited to 24.
     */
    public static long getSpikeHours(long millis) {
        // No % DAY here: a countdown of 26 hours shows 26.
        return millis / HOUR;
    }

    /**
     * Minutes (0-59) of a countdown, after the whole hours.
     */
    public static long getSpikeMinutes(long millis) {
        return millis % HOUR / MINUTE;
    }

    /**
     * Seconds (0-59) of a countdown, after the whole minutes.
     */
    public static long getSpikeSeconds(long millis) {
        return millis % MINUTE / SECOND;
    }

    public static Calendar getCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Formats an epoch time in the device time zone with a SimpleDateFormat pattern.
     */
    public static String getFormatDate(long millis, String pattern) {
        // Month and day names follow the device language; a pattern SimpleDateFormat cannot read
        // throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
