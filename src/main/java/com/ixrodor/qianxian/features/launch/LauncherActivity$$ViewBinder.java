/*
 * Connects LauncherActivity's four view fields to the layout views with matching ids, and sends
 * clicks on the skip and start texts to skip() and startApp(). bind must run before the activity
 * uses those fields, and unbind sets them back to null so the activity stops holding the views.
 */
package com.ixrodor.qianxian.features.launch;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

public class LauncherActivity$$ViewBinder<T extends com.ixrodor.qianxian.features.launch.LauncherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup goes through findRequiredView, and its description string names the field and
    // method for the error reported when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.ll_indicator, "field 'll_Indicator'");
    target.ll_Indicator = finder.castView(view, R.id.ll_indicator, "field 'll_Indicator'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vp_Content'");
    target.vp_Content = finder.castView(view, R.id.vp_content, "field 'vp_Content'");
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'skip'");
    target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a double tap
    // does not call the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.skip();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_start_app, "field 'tvStartApp' and method 'startApp'");
    target.tvStartApp = finder.castView(view, R.id.tv_start_app, "field 'tvStartApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.startApp();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ll_Indicator = null;
    target.vp_Content = null;
    target.tvSkip = null;
    target.tvStartApp = null;
  }
}
