package com.ixrodor.qianxian.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.ixrodor.qianxian.app.MainApp;

/**
 * Screen sizes in pixels, read from the application's display metrics.
 */
public class ScreenUtils {

    private static Resources getResources() {
        return MainApp.getInstance().getResources();
    }

    /**
     * Rounds to the nearest pixel.
     */
    public static int dpToPx(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds half up for non-negative dp: 10dp at density 2.625 is
        // 26.25, plus 0.5 is 26.75, which gives 26px.
        return (int) (dp * metrics.density + 0.5f);
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The system's status_bar_height dimension, or 0 if the platform has none.
     */
    public static int getStatusBarHeight() {
        Resources resources = getResources();
        // getIdentifier returns 0 when no such resource exists, hence the check for a positive id.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            return resources.getDimensionPixelSize(resId);
        }
        return 0;
    }
}
