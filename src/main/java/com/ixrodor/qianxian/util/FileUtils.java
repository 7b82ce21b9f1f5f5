package com.ixrodor.qianxian.util;

import android.content.Context;
import android.os.Environment;

import com.ixrodor.qianxian.app.MainApp;

import java.io.File;

/**
 * File locations of the app.
 */
public class FileUtils {

    /**
     * A named folder in the app's cache, on external storage when it is mounted, else internal;
     * the folder is created if missing.
     */
    public static File getDiskCacheDir(String name) {
        Context context = MainApp.getInstance();
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null even while storage is mounted, hence the
            // fallback below.
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File dir = new File(cacheDir, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
