package com.ixrodor.qianxian.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 hashes, as sent for passwords.
 */
public class MD5Utils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of str; null gives "".
     */
    public static String md5(String str) {
        if (str == null) {
            return "";
        }
        try {
            // UTF-8 is fixed, so the hash is the same on every device whatever its default
            // charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Two hex digits per byte, high nibble first; masking drops the sign, so byte 0xAB
                // gives "ab".
                sb.append(Character.forDigit((b >> 4) & 0xF, 16));
                sb.append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has MD5.
            throw new IllegalStateException(e);
        }
    }
}
