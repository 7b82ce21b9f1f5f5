/*
 * Treats a null array the same as an empty one.
 */
package com.ixrodor.qianxian.util;

/**
 * Array helpers.
 */
public class ArrayUtils {

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
