/*
 * Forwards to android.util.Log, defaulting the tag to DEFAULT_TAG, and passes each message through
 * String.valueOf so a null message is logged as the text null.
 */
package com.ixrodor.qianxian.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; calls without a tag use DEFAULT_TAG.
 */
public class Logger {

    private static final String DEFAULT_TAG = "qianxian";

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        // An empty message is passed, so only the throwable's stack trace carries the content.
        Log.e(tag, "", tr);
    }
}
