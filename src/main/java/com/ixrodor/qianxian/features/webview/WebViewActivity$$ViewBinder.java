/*
 * Wires WebViewActivity's views for Butter Knife. bind looks up the web view and the back icon in
 * source by id and stores them in the target's package-visible fields, then gives the icon a click
 * handler. unbind clears both fields, so the target no longer holds the views.
 */
package com.ixrodor.qianxian.features.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.iv_webview_back, "field 'ivWebviewBack' and method 'webviewBack'");
    target.ivWebviewBack = finder.castView(view, R.id.iv_webview_back, "field 'ivWebviewBack'");
    // A debouncing listener ignores rapid repeat taps, so webviewBack runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.webviewBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.ivWebviewBack = null;
  }
}
