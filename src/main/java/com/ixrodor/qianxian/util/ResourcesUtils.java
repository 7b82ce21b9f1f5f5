/*
 * Reads colours, strings and dimensions from the app's resources through MainApp.getInstance(), so
 * callers need no context of their own.
 */
package com.ixrodor.qianxian.util;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.ixrodor.qianxian.app.MainApp;

/**
 * Resource lookups through the application context.
 */
public class ResourcesUtils {

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(MainApp.getInstance(), resId);
    }

    public static String getString(@StringRes int resId) {
        return MainApp.getInstance().getString(resId);
    }

    public static float getDimension(@DimenRes int resId) {
        // getDimension returns a float in pixels, already scaled by the display metrics and not
        // rounded.
        return MainApp.getInstance().getResources().getDimension(resId);
    }
}
