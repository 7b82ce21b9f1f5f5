/*
 * Holds process-wide state in private static fields behind a private constructor, so there is one
 * shared copy that callers read and write through static getters and setters. Nothing is
 * persisted: each field starts again from its initializer when the process restarts.
 */
package com.ixrodor.qianxian.app;

import com.ixrodor.qianxian.features.launch.model.AdMessage;

/**
 * 进程内的内存数据，进程结束后不保留
 */
public class MemoryData {

    /**
     * 当前是否已登录，由CookieLogic根据IsLogin cookie维护
     */
    private static boolean sIsLogin;

    /**
     * 启动时定位得到的纬度/经度，定位失败时为空串
     */
    private static String sLat = "";
    /**
     * Like sLat, starts as a non-null empty string, so readers get text rather than null until
     * setLng is called.
     */
    private static String sLng = "";

    /**
     * App从后台切换到前台时是否展示广告
     */
    private static boolean sAlwaysShowAdvertiseWhileFromBackground;

    /**
     * App从后台切换到前台时展示的广告，未设置时为null
     */
    private static AdMessage sAdvertiseWhileFromBackgroundUrl;

    /**
     * Private so the class is never instantiated and only serves as a static holder.
     */
    private MemoryData() {
    }

    public static boolean isLogin() {
        return sIsLogin;
    }

    public static void setIsLogin(boolean isLogin) {
        sIsLogin = isLogin;
    }

    public static String getLat() {
        return sLat;
    }

    public static void setLat(String lat) {
        sLat = lat;
    }

    public static String getLng() {
        return sLng;
    }

    public static void setLng(String lng) {
        sLng = lng;
    }

    public static boolean isAlwaysShowAdvertiseWhileFromBackground() {
        return sAlwaysShowAdvertiseWhileFromBackground;
    }

    public static void setAlwaysShowAdvertiseWhileFromBackground(boolean alwaysShow) {
        sAlwaysShowAdvertiseWhileFromBackground = alwaysShow;
    }

    /**
     * Returns the stored AdMessage, or null until setAdvertiseWhileFromBackgroundUrl has been
     * called.
     */
    public static AdMessage getAdvertiseWhileFromBackgroundUrl() {
        return sAdvertiseWhileFromBackgroundUrl;
    }

    public static void setAdvertiseWhileFromBackgroundUrl(AdMessage advertise) {
        sAdvertiseWhileFromBackgroundUrl = advertise;
    }
}
