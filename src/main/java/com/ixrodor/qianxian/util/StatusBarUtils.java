package com.ixrodor.qianxian.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixrodor.qianxian.ui.activity.BaseActivity;

/**
 * Status bar appearance. Colours need API 21; a transparent bar works from API 19 (translucent
 * there). Older systems are left as they are (see SystemUtils.isInStatusBarBlackList).
 */
public class StatusBarUtils {

    /**
     * Lays the content out under a transparent status bar.
     */
    public static void setTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor has no effect while the translucent flag from the API 19 path is
            // set, and it needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, so the flags change first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lets content draw under the bar; LAYOUT_STABLE keeps the insets
            // the same if the bar is hidden later.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19 has no bar colour; the translucent flag gives a tinted bar with content
            // beneath it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Colours the status bar with a colour resource; a null activity is ignored.
     */
    public static void setColorResource(BaseActivity activity, @ColorRes int colorResId) {
        // setStatusBarColor exists only from API 21, so older systems keep their bar.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ResourcesUtils.getColor(colorResId));
    }
}
