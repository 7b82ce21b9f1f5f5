package com.ixrodor.qianxian.features.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixrodor.qianxian.features.app.CookieLogic;
import com.ixrodor.qianxian.util.Logger;

/**
 * 应用内网页的WebViewClient：页面加载完成后把网页中的cookie同步回本地并校验登录状态，
 * 页面加载出错时通知WebDelegate
 */
public class MyWebViewClient extends WebViewClient {

    private static final String TAG = "MyWebViewClient";

    private Context mContext;
    private WebDelegate mDelegate;
    private CookieLogic mCookieLogic;

    /**
     * @param delegate may be null when the page needs no error handling
     */
    public MyWebViewClient(Context context, WebDelegate delegate) {
        mContext = context;
        mDelegate = delegate;
    }

    /**
     * http(s)页面在WebView中打开，其他协议（tel:、mailto:等）交给系统处理
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // With a null URL the WebView handles the load as usual.
        if (url == null) {
            return false;
        }
        String lowerUrl = url.toLowerCase();
        if (lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the start succeed when mContext is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.d(TAG, "no app for " + url);
        }
        // True stops the WebView from loading the URL itself, even when no app could handle it.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Cookies a store page set (for example after logging in on the web) reach the app here.
        // Only store pages: CookieLogic files every cookie it copies under the store domain.
        if (!isStorePage(url)) {
            return;
        }
        // Created on the first store page and reused for every later one.
        if (mCookieLogic == null) {
            mCookieLogic = new CookieLogic(mContext);
        }
        mCookieLogic.verifyWebViewDurationChanges(url);
    }

    /**
     * Main-frame errors only: from API 23 the platform calls this for the main frame alone.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Logger.d(TAG, "onReceivedError " + errorCode + " " + description + " " + failingUrl);
        // The delegate is optional; X5WebView passes null.
        if (mDelegate != null) {
            mDelegate.onError();
        }
    }

    /**
     * Same host rule as CookieLogic.syncCookiesToWebView.
     */
    private static boolean isStorePage(String url) {
        if (url == null) {
            return false;
        }
        // Only the lower-cased host is compared. The suffix includes the leading dot, so a host
        // that merely ends in the same letters does not count.
        String host = Uri.parse(url.toLowerCase()).getHost();
        return host != null && (host.equals("api.store.example") || host.endsWith(".api.store.example"));
    }

    public interface WebDelegate {
        void onError();
    }
}
