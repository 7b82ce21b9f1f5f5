package com.ixrodor.qianxian.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.util.UUID;

/**
 * Assorted helpers: extra names, device id, network state.
 */
public class CommonUtils {

    /**
     * A new unique intent-extra key.
     */
    public static String autoCreateExtraName() {
        // A random UUID, so each call gives a different key, and the same key cannot be recreated
        // later.
        return "extra_" + UUID.randomUUID().toString();
    }

    /**
     * The ANDROID_ID of the device, which needs no permission on any API level; "" if the system
     * has none.
     */
    public static String getDeviceID(Context context) {
        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // A null context or a missing id both give "", so callers always get a non-null string.
        return androidId == null ? "" : androidId;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when the active network is connected (mobile or WiFi).
     */
    public static boolean isNetworkOn(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * True when a WiFi network is connected, whether or not it is the active one.
     */
    @SuppressWarnings("deprecation")
    public static boolean isWifiOn(Context context) {
        if (context == null) {
            return false;
        }
        // The application context is passed to the system service, so no Activity context is
        // handed over.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Asks for the WiFi network directly, so this can be true while mobile data is the active
        // network, unlike isWiFi.
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    /**
     * True when the active, connected network is WiFi.
     */
    public static boolean isWiFi(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // The connected check matters because an active network may still be connecting.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
