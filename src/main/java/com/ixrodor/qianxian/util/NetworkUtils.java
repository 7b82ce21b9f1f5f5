package com.ixrodor.qianxian.util;

import android.content.Context;

/**
 * Network state for requests.
 */
public class NetworkUtils {

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkOn(Context context) {
        // Same check as CommonUtils.isNetworkOn; a null context gives false.
        return CommonUtils.isNetworkOn(context);
    }
}
