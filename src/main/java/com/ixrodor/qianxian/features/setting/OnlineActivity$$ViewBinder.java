/*
 * Binds OnlineActivity's web view and back button. bind finds both required views, casts them and
 * assigns the fields, and wires the back button to the activity's OnClick method through a
 * debouncing listener. unbind clears both fields but leaves the listener on the view.
 */
package com.ixrodor.qianxian.features.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.features.webview.X5WebView;

public class OnlineActivity$$ViewBinder<T extends OnlineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.webView_online, "field 'mWebView'");
    target.mWebView = (X5WebView) finder.castView(view, R.id.webView_online, "field 'mWebView'");
    view = (View) finder.findRequiredView(source, R.id.back_webview, "field 'back' and method 'OnClick'");
    target.back = (ImageView) finder.castView(view, R.id.back_webview, "field 'back'");
    // The debouncing listener ignores clicks that arrive before it re-enables on the next
    // main-thread pass, so a rapid double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.back = null;
  }
}
