package com.ixrodor.qianxian.util;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 of text, used as database ids.
 */
public class Base64Utils {

    /**
     * Base64 (no line breaks) of the UTF-8 bytes of str; "" for null.
     */
    public static String getStringToBase64(String str) {
        if (str == null) {
            return "";
        }
        // NO_WRAP keeps the id on one line; the default flags would add line breaks.
        return Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
