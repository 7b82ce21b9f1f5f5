package com.ixrodor.qianxian.util;

/**
 * Lenient conversions of server strings; unreadable values give the default.
 */
public class FormatUtils {

    /**
     * "true" (any case) and "1" are true; anything else, null included, is false.
     */
    public static boolean strToBoolean(String str) {
        if (str == null) {
            return false;
        }
        String value = str.trim();
        // Trimmed first, so " 1 " and "TRUE " count as true, while "yes" or "2" are false.
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /**
     * 0 for null or a non-number.
     */
    public static double strToDouble(String str) {
        if (str == null) {
            return 0;
        }
        try {
            // Accepts any form Double.parseDouble takes, such as "1e3" or "NaN".
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int strToInt(String str) {
        return strToInt(str, 0);
    }

    public static int strToInt(String str, int defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            // Overflow, e.g. "3000000000", also throws NumberFormatException and gives the
            // default.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
