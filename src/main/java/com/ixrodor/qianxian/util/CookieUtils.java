package com.ixrodor.qianxian.util;

import android.content.Context;

import com.loopj.android.http.PersistentCookieStore;

import cz.msebera.android.httpclient.cookie.Cookie;

/**
 * Reads values from the cookies the http client has stored.
 */
public class CookieUtils {

    private static final String COOKIE_NAME_WEB_SITE_SYS_NO = "WebSiteSysNo";

    /**
     * The value of the "WebSiteSysNo" cookie (the chosen site), or "" if there is none.
     */
    public static String getWebSiteSysNo(Context context) {
        // Reads the cookies the http client persisted, so a value the server set in an earlier
        // session is found too.
        PersistentCookieStore cookieStore = new PersistentCookieStore(context);
        for (Cookie cookie : cookieStore.getCookies()) {
            // The first matching cookie wins; one whose value is null is skipped.
            if (COOKIE_NAME_WEB_SITE_SYS_NO.equals(cookie.getName()) && cookie.getValue() != null) {
                return cookie.getValue();
            }
        }
        return "";
    }
}
