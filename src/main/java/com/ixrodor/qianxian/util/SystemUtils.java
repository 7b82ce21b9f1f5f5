package com.ixrodor.qianxian.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ixrodor.qianxian.app.MainApp;

/**
 * App and device information.
 */
public class SystemUtils {

    /**
     * The app's versionName, or "" if it cannot be read.
     */
    public static String getVersionName() {
        Context context = MainApp.getInstance();
        try {
            // Flags 0 ask for the basic PackageInfo, which already holds versionName.
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none; callers get "" for that as for a
            // failed lookup.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The Android release, e.g. "9".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * True where the status bar cannot be made transparent (before API 19), so no room is kept
     * for it under StatusBarUtils.setTransparent.
     */
    public static boolean isInStatusBarBlackList() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }
}
