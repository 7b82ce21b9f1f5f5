package com.ixrodor.qianxian.util;

import java.nio.charset.Charset;

/**
 * String helpers; all of them accept null.
 */
public class StringUtils {

    /**
     * Looked up once. UTF-8 is always supported, so this cannot throw.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Decodes response bytes as UTF-8; null gives an empty string.
     */
    public static String byteArrayToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return new String(bytes, UTF_8);
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * Two nulls are equal; a null and a non-null are not.
     */
    public static boolean isEquals(String actual, String expected) {
        if (actual == null) {
            return expected == null;
        }
        // equals returns false for a null expected, so only two nulls compare equal.
        return actual.equals(expected);
    }
}
