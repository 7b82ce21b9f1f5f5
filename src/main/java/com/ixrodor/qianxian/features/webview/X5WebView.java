/*
 * Extends the platform android.webkit.WebView and configures itself as it is built. It has only
 * the (Context, AttributeSet) constructor, so it is created by layout inflation.
 */
package com.ixrodor.qianxian.features.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 在线客服等页面使用的WebView，自带JavaScript、DOM Storage与WebViewClient设置
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The wide viewport makes the page honour its viewport width, and overview mode then zooms
        // out until that width fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Keeps links inside the view and syncs the page's cookies back to the app.
        setWebViewClient(new MyWebViewClient(getContext(), null));
    }
}
