/*
 * Builds absolute directory paths as strings: the public pictures directory, an app folder named
 * by APP_ROOT_NAME at the external storage root with Crash and Statistics subfolders, and the
 * internal cache directory. Nothing is created on disk here.
 */
package com.ixrodor.qianxian.util;

import android.os.Environment;

import com.ixrodor.qianxian.app.MainApp;

public class PathHelper {

    /**
     * Mutable; changing it moves every path derived from globalExternal.
     */
    public static String APP_ROOT_NAME = "GuoFang";

    /**
     * 外部公有图片文件夹
     */
    public static String externalPublicPictures() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    /**
     * SD卡上的应用根目录
     */
    public static String globalExternal() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + APP_ROOT_NAME;
    }

    /**
     * 外部崩溃日志存放路径
     */
    public static String externalCrashLog() {
        return globalExternal() + "/Crash";
    }


    /**
     * 统计路径
     */
    public static String externalStatistics() {
        return globalExternal() + "/Statistics";
    }

    /**
     * Returns the app's internal cache directory, not an external path.
     */
    public static String externalPictures() {
        return MainApp.getInstance().getCacheDir().getAbsolutePath();
    }

}
