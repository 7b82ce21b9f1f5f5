/*
 * Binds ChangePwdActivity's three password fields, the form and success layouts, the success text
 * and three buttons by id. unbind clears all nine fields. The confirm button calls the no-argument
 * onClick that submits the form. Both success-layout buttons call onClick(View) with the tapped
 * view, so the activity can tell them apart by id. Each button uses a debouncing listener.
 */
package com.ixrodor.qianxian.features.personal.activity;

import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_enter_pwd, "field 'etEnterPwd'");
    target.etEnterPwd = finder.castView(view, R.id.et_enter_pwd, "field 'etEnterPwd'");
    view = finder.findRequiredView(source, R.id.et_enter_new_pwd, "field 'etEnterNewPwd'");
    target.etEnterNewPwd = finder.castView(view, R.id.et_enter_new_pwd, "field 'etEnterNewPwd'");
    view = finder.findRequiredView(source, R.id.et_enter_new_pwd2, "field 'etEnterNewPwd2'");
    target.etEnterNewPwd2 = finder.castView(view, R.id.et_enter_new_pwd2, "field 'etEnterNewPwd2'");
    // The description names both the field and the method, so a missing view is reported against
    // the click binding too.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Both layouts are bound so the activity can swap the form for the success view.
    view = finder.findRequiredView(source, R.id.prl_change_content, "field 'prlChangeContent'");
    target.prlChangeContent = finder.castView(view, R.id.prl_change_content, "field 'prlChangeContent'");
    view = finder.findRequiredView(source, R.id.prl_change_succeed, "field 'prlChangeSucceed'");
    target.prlChangeSucceed = finder.castView(view, R.id.prl_change_succeed, "field 'prlChangeSucceed'");
    view = finder.findRequiredView(source, R.id.tv_change_success, "field 'tvChangeSuccess'");
    target.tvChangeSuccess = finder.castView(view, R.id.tv_change_success, "field 'tvChangeSuccess'");
    view = finder.findRequiredView(source, R.id.btn_stub_one, "field 'btnStubOne' and method 'onClick'");
    target.btnStubOne = finder.castView(view, R.id.btn_stub_one, "field 'btnStubOne'");
    // Passes the tapped view p0 on; the activity switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_stub_two, "field 'btnStubTwo' and method 'onClick'");
    target.btnStubTwo = finder.castView(view, R.id.btn_stub_two, "field 'btnStubTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each bound field is nulled here, so the activity keeps no view after unbind.
    target.etEnterPwd = null;
    target.etEnterNewPwd = null;
    target.etEnterNewPwd2 = null;
    target.btnConfirm = null;
    target.prlChangeContent = null;
    target.prlChangeSucceed = null;
    target.tvChangeSuccess = null;
    target.btnStubOne = null;
    target.btnStubTwo = null;
  }
}
