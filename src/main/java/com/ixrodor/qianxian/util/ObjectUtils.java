/*
 * Null and zero-length arrays both count as empty.
 */
package com.ixrodor.qianxian.util;

/**
 * Object helpers.
 */
public class ObjectUtils {

    public static boolean isEmpty(Object[] objects) {
        return objects == null || objects.length == 0;
    }
}
