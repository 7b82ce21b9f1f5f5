/*
 * Sets PrivacyWebViewActivity's mWebView field from the view with id webView through ButterKnife,
 * which throws if that view is absent, and sets the field back to null on unbind.
 */
package com.ixrodor.qianxian.features.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class PrivacyWebViewActivity$$ViewBinder<T extends PrivacyWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
  }
}
