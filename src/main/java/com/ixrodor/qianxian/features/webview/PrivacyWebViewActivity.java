/*
 * Shows a titled page in a WebView, taking both the title and the URL from the starting Intent
 * under INTENT_WEB_TITLE and INTENT_WEB_URL. initData reads the extras, sets the title bar and
 * then calls initWebView. initWebView turns on JavaScript and DOM storage, sets viewport options,
 * installs a chrome client and a MyWebViewClient, and loads the URL. An error reported through the
 * client's delegate hides the WebView. The back key steps back through page history before normal
 * handling applies.
 */
package com.ixrodor.qianxian.features.webview;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.Bind;

import com.growingio.android.sdk.agent.VdsAgent;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.ui.activity.TitleBarActivityNew;

public class PrivacyWebViewActivity extends TitleBarActivityNew{

    /**
     * Filled by the ViewBinder companion, so it must not be private for that binder to assign it,
     * and it is null after unbind.
     */
    @Bind(R.id.webView)
    WebView mWebView;

    private String title;
    private String url;
    public static final String INTENT_WEB_TITLE = "webview_title";
    public static final String INTENT_WEB_URL = "webview_url";

    @Override
    public int getLayoutResID() {
        return R.layout.activity_webview_privacy;
    }
    private MyWebViewClient myWebViewClient;

    @Override
    protected void initData() {
        super.initData();
        // Each extra is null if the starting Intent did not set it.
        title = getIntent().getStringExtra(INTENT_WEB_TITLE);
        url = getIntent().getStringExtra(INTENT_WEB_URL);
        mTitleBar.setTitle(title);
        // Runs last, after super.initData() and after url is read, because initWebView loads that
        // url straight away.
        initWebView();
    }

    @Override
    protected void initTitleBar() {

    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Removes any JavaScript object registered under this name so page script cannot reach it.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Together with the next line, this makes the page use its own viewport width and start
        // zoomed out to fit the screen.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        WebChromeClient chromeClient = new WebChromeClient();
        mWebView.setWebChromeClient(chromeClient);
        // GrowingIO analytics hook for the chrome client
        if (VdsAgent.isRightClass("android/webkit/WebView", "setWebChromeClient", "(Landroid/webkit/WebChromeClient;)V",
                "android/webkit/WebView")) {
            VdsAgent.setWebChromeClient(mWebView, chromeClient);
        }

        mWebView.setWebViewClient(createMyWebViewClient());
        mWebView.loadUrl(url);
        // GrowingIO analytics hook for page loads
        if (VdsAgent.isRightClass("android/webkit/WebView", "loadUrl", "(Ljava/lang/String;)V",
                "android/webkit/WebView")) {
            VdsAgent.loadUrl(mWebView, url);
        }
    }

    /**
     * Keeps the client in myWebViewClient as well as returning it. Its onError delegate hides the
     * WebView.
     */
    private MyWebViewClient createMyWebViewClient(){
        myWebViewClient=new MyWebViewClient(this,new MyWebViewClient.WebDelegate() {
            @Override
            public void onError() {
                mWebView.setVisibility(View.GONE);
            }
        });
        return myWebViewClient;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only while the WebView has history. For example, after one link is
        // followed, the first back press returns to the first page and the second is left to
        // super.onKeyDown.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_BACK
                && mWebView.canGoBack()) {

            mWebView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
