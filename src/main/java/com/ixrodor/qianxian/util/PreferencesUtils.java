/*
 * Reads and writes private SharedPreferences of the application, looked up by file name on every
 * call. Every method except the putBoolean overload that takes a file name uses PREFERENCE_NAME.
 */
package com.ixrodor.qianxian.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrodor.qianxian.app.MainApp;

/**
 * SharedPreferences access through the application context. Without a file name the default file
 * PREFERENCE_NAME is used.
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "com.ixrodor.qianxian";

    private static SharedPreferences getPreferences(String fileName) {
        return MainApp.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences(PREFERENCE_NAME).getString(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences(PREFERENCE_NAME).getBoolean(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply() updates the in-memory copy at once, so a read right after already sees the
        // value, while the disk write happens in the background.
        getPreferences(PREFERENCE_NAME).edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        putBoolean(PREFERENCE_NAME, key, value);
    }

    public static void putBoolean(String fileName, String key, boolean value) {
        getPreferences(fileName).edit().putBoolean(key, value).apply();
    }
}
