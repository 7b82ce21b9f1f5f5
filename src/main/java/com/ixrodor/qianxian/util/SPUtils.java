/*
 * Reads and writes app preferences in the private SharedPreferences file SP_NAME. The typed
 * getters and setters cache the file in a static field on first use and write asynchronously with
 * apply(). The first-guide and privacy helpers take a Context, open the same file on each call,
 * and write synchronously with commit(), returning whether the write succeeded.
 */
package com.ixrodor.qianxian.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrodor.qianxian.app.MainApp;

/**
 * File describe: SP封装工具类
 */
public class SPUtils {
    /**
     * Lazily filled from the MainApp instance by whichever accessor runs first, then shared by all
     * of them.
     */
    private static SharedPreferences sp;

    public static void setString(String key, String value) {
        if (sp == null) {
            sp = MainApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // apply() writes to disk in the background, but the new value is visible at once to the
        // getters in this process.
        sp.edit().putString(key, value).apply();
    }

    public static void setInt(String key, int value) {
        if (sp == null) {
            sp = MainApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putInt(key, value).apply();
    }

    /**
     * The value is a boxed Long, so passing null throws on unboxing inside putLong.
     */
    public static void setLong(String key, Long value) {
        if (sp == null) {
            sp = MainApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putLong(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        if (sp == null) {
            sp = MainApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        if (sp == null) {
            sp = MainApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        if (sp == null) {
            sp = MainApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getInt(key, defValue);
    }

    public static Long getLong(String key, long defValue) {
        if (sp == null) {
            sp = MainApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getLong(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        if (sp == null) {
            sp = MainApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defValue);
    }
    /**
     * Writes false under IS_FIRST. Because getFirstGuided defaults to true, a fresh install reads
     * true until this has been called once.
     */
    public static boolean setFirstGuided(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_FIRST, false);
        return editor.commit();
    }

    public static boolean getFirstGuided(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(IS_FIRST, true);
    }

    /**
     * Consent is only ever set to true here. isAgreePrivacy reads false until this commit has
     * succeeded.
     */
    public static boolean setAgreePrivacy(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_AGREE, true);
        return editor.commit();
    }

    public static boolean isAgreePrivacy(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(IS_AGREE, false);
    }

    /**
     * These constants can be declared after their use because they are static final compile-time
     * constants.
     */
    private static final String SP_NAME = "benlai";

    private static final String IS_FIRST = "is_first";

    private static final String IS_AGREE = "agree_privacy";
}
