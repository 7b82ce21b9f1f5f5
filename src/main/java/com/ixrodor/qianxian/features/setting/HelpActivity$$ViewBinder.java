/*
 * Connects the help screen's container to HelpActivity: bind looks up the required help_layout
 * view, casts it to LinearLayout and stores it in helpLayout, and unbind clears the field so the
 * view is released.
 */
package com.ixrodor.qianxian.features.setting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.help_layout, "field 'helpLayout'");
    target.helpLayout = (LinearLayout) finder.castView(view, R.id.help_layout, "field 'helpLayout'");
  }

  @Override public void unbind(T target) {
    target.helpLayout = null;
  }
}
