package com.ixrodor.qianxian.util;

import android.os.Environment;

/**
 * External storage state.
 */
public class StorageUtils {

    /**
     * True when external storage is mounted read-write.
     */
    public static boolean isExistSDCard() {
        // A read-only mount reports MEDIA_MOUNTED_READ_ONLY and so counts as no card.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
