/*
 * Keeps the HTTP client's PersistentCookieStore and the WebView's CookieManager in step, and
 * derives the app's login state from those cookies. Only cookies whose domain exactly equals the
 * fixed API domain are used. syncCookiesToWebView pushes stored cookies into the WebView for pages
 * on that domain or its subdomains. syncCookiesToLocal pulls WebView cookies back into the store.
 * verifyLoginStatus reads the IsLogin cookie, updates MemoryData and preferences, and posts a
 * LoginChangeEvent when the state flips. verifyWebViewDurationChanges runs the pull before the
 * check, so the check sees the newest cookies.
 */
package com.ixrodor.qianxian.features.app;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.loopj.android.http.PersistentCookieStore;
import com.ixrodor.qianxian.app.MemoryData;
import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.util.ArrayUtils;
import com.ixrodor.qianxian.util.CookieUtils;
import com.ixrodor.qianxian.util.FormatUtils;
import com.ixrodor.qianxian.util.ListUtils;
import com.ixrodor.qianxian.util.PreferencesUtils;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.cookie.Cookie;
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;

import java.util.ArrayList;
import java.util.List;

public class CookieLogic extends BaseLogic {

    /**
     * Name of the cookie whose value decides whether the user counts as logged in.
     */
    private static final String COOKIE_NAME_IS_LOGIN = "IsLogin";

    public CookieLogic(Context context) {
        super(context);
    }

    /**
     * Opens the store anew on each call and keeps a cookie only if its domain equals the API
     * domain exactly, so a cookie set for a subdomain is dropped.
     */
    public List<Cookie> getLocalCookies() {
        PersistentCookieStore mCookieStore = new PersistentCookieStore(mContext);
        List<Cookie> cookies = mCookieStore.getCookies();
        List<Cookie> legalCookies = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if ("api.store.example".equals(cookie.getDomain())) {
                legalCookies.add(cookie);
            }
        }
        return legalCookies;
    }

    public void syncCookiesToWebView(String url) {
        List<Cookie> mCookieList = getLocalCookies();
        // With no stored cookies the method returns here and leaves the WebView's cookies
        // untouched.
        if (ListUtils.isEmpty(mCookieList)) {
            return;
        }
        // createInstance has to run before CookieSyncManager.getInstance().sync() at the end,
        // which otherwise throws IllegalStateException.
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        // Clears every WebView cookie before writing, even when the checks below end the method
        // early.
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);

        if (url == null) {
            return;
        }

        // Lower-casing lets an upper-case host still match the domain check.
        String lowerUrl = url.toLowerCase();

        String host = Uri.parse(lowerUrl).getHost();
        // Accepts the domain itself or a host ending in a dot followed by the domain. A host that
        // merely ends with the same letters, without the separating dot, is rejected.
        if (host == null || !(host.equals("api.store.example") || host.endsWith(".api.store.example"))) {
            return;
        }

        // The parsed host: slicing the URL by hand failed without a path or (debug, http) without a port.
        String domain = host;
        for (Cookie cookie : mCookieList) {
            if ("api.store.example".equals(cookie.getDomain())) {
                // The value is wrapped in double quotes and scoped to the page's host with path
                // "/". syncCookiesToLocal strips those quotes when it reads the cookie back.
                String cookieString = cookie.getName() + "=\"" + cookie.getValue() + "\"; " + "domain=" + domain + "; path=/";
                cookieManager.setCookie(domain, cookieString);
            }
        }
        // Flushes the cookies written above to persistent storage.
        CookieSyncManager.getInstance().sync();
    }

    public void syncCookiesToLocal(String webViewUrl) {
        if (StringUtils.isEmpty(webViewUrl)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        String cookieStr = cookieManager.getCookie(webViewUrl);
        if (StringUtils.isEmpty(cookieStr)) {
            return;
        }

        PersistentCookieStore cookieStore = new PersistentCookieStore(mContext);
        // getCookie returns "k1=v1; k2=v2", so the entries after the first start with a space,
        // which trim() removes further on.
        String[] cookies = cookieStr.split(";");
        if (ArrayUtils.isEmpty(cookies)) {
            return;
        }

        try {
            for (String cookie : cookies) {
                if (cookie == null) {
                    continue;
                }
                // A limit of 2 keeps any '=' inside the value, so "a=b=c" gives key "a" and value
                // "b=c".
                String[] cookieKV = cookie.split("=", 2);
                if (ArrayUtils.isEmpty(cookieKV) || cookieKV.length < 2) {
                    continue;
                }

                String key = cookieKV[0].trim().replace("\"", "");
                String value = cookieKV[1].trim().replace("\"", "");
                // Skips empty keys or values, the two session-id cookies, and names starting with
                // Hm_lvt or Hm_lpvt, so none of these reach the store.
                if (StringUtils.isEmpty(key) || StringUtils.isEmpty(value)
                        || key.equals("CSESSIONID") || key.equals("JSESSIONID")
                        || key.startsWith("Hm_lvt") || key.startsWith("Hm_lpvt")) {
                    continue;
                }
                // Each cookie is stored under the fixed domain and path "/", so getLocalCookies
                // returns it afterwards.
                BasicClientCookie localCookie = new BasicClientCookie(key, value);
                localCookie.setDomain("api.store.example");
                localCookie.setPath("/");
                cookieStore.addCookie(localCookie);
            }
        } catch (Exception e) {
            // 格式异常的cookie会结束本次同步
        }
    }

    /**
     * If several IsLogin cookies exist, the last one read wins. If there is none, the old state
     * stays and no event is posted. WebSiteSysNo is written on every call, whether or not the
     * state changes.
     */
    public synchronized void verifyLoginStatus() {
        boolean oldIsLogin = MemoryData.isLogin();
        boolean newIsLogin = oldIsLogin;

        PreferencesUtils.putString("WebSiteSysNo", "WebSiteSysNo" + "=" + CookieUtils.getWebSiteSysNo(mContext));
        List<Cookie> cookies = getLocalCookies();
        for (Cookie cookie : cookies) {
            if (cookie.getName().equals(COOKIE_NAME_IS_LOGIN)) {
                newIsLogin = FormatUtils.strToBoolean(cookie.getValue());
            }
        }
        if (oldIsLogin != newIsLogin) {
            LoginChangeEvent.Status status = newIsLogin ? LoginChangeEvent.Status.Login : LoginChangeEvent.Status.Logout;
            if (LoginChangeEvent.Status.Login == status) {
                PreferencesUtils.putBoolean("isLogin", true);
            } else {
                PreferencesUtils.putBoolean("isLogin", false);
                // On logout CustomerID is reset to "-999999" alongside the isLogin flag.
                PreferencesUtils.putString("CustomerID", "-999999");
            }
            // MemoryData is updated before the event is posted, so subscribers that read it see
            // the new state.
            MemoryData.setIsLogin(newIsLogin);
            postEvent(new LoginChangeEvent(status));
        }
    }

    /**
     * Pulls WebView cookies first, so a login or logout done inside the WebView is seen by the
     * check that follows.
     */
    public synchronized void verifyWebViewDurationChanges(String webViewUrl) {
        syncCookiesToLocal(webViewUrl);
        verifyLoginStatus();
    }

}
