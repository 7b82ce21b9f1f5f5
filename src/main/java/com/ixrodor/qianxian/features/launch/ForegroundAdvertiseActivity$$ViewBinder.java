/*
 * Binds ForegroundAdvertiseActivity's image and timer fields to their views and attaches two click
 * handlers. Tapping the image calls jumpToDesPage, and tapping tv_start_app calls startApp. unbind
 * clears only the two fields and leaves the listeners on the views.
 */
package com.ixrodor.qianxian.features.launch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

public class ForegroundAdvertiseActivity$$ViewBinder<T extends ForegroundAdvertiseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_advertise, "field 'iv_Advertise' and method 'jumpToDesPage'");
    target.iv_Advertise = finder.castView(view, R.id.iv_advertise, "field 'iv_Advertise'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after an accepted
    // one, so a rapid double tap runs jumpToDesPage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToDesPage();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tv_Timer'");
    target.tv_Timer = finder.castView(view, R.id.tv_timer, "field 'tv_Timer'");
    // tv_start_app is looked up only to attach its listener, so no field is assigned for it.
    view = finder.findRequiredView(source, R.id.tv_start_app, "method 'startApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startApp();
      }
    });
  }

  @Override public void unbind(T target) {
    target.iv_Advertise = null;
    target.tv_Timer = null;
  }
}
