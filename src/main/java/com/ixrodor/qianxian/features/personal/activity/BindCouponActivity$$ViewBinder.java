/*
 * Binds BindCouponActivity's serial and password fields, prompt text and confirm button by id.
 * Confirm taps reach the activity's onClick through a DebouncingOnClickListener, so
 * near-simultaneous repeat taps are dropped. unbind nulls all four view fields.
 */
package com.ixrodor.qianxian.features.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

public class BindCouponActivity$$ViewBinder<T extends BindCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.number, "field 'number'");
    target.number = finder.castView(view, R.id.number, "field 'number'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.prompt, "field 'prompt'");
    target.prompt = finder.castView(view, R.id.prompt, "field 'prompt'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, so the activity is not told which view was tapped.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.number = null;
    target.password = null;
    target.prompt = null;
    target.btnConfirm = null;
  }
}
