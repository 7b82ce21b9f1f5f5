/*
 * Wires the register screen's views into RegisterActivity and routes its clicks back to it. bind
 * looks up each view by resource id, casts it to the type of its field, stores it on the target,
 * and for clickable views installs a listener that calls the target's single onClick(View). unbind
 * clears the same 20 fields so the activity keeps no view references afterwards. bind must run
 * after the activity's layout is in place, because every lookup is required and fails on a missing
 * id.
 */
package com.ixrodor.qianxian.features.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

/**
 * T is bound to RegisterActivity so that bind and unbind can write its package-private fields
 * directly. A subclass can therefore reuse this binder.
 */
public class RegisterActivity$$ViewBinder<T extends com.ixrodor.qianxian.features.personal.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below is attached to the view found
    // just before it.
    View view;
    // A required lookup fails right away if the id is absent from the layout. The quoted
    // description names the field in that error.
    view = finder.findRequiredView(source, R.id.et_supplier_name, "field 'etSupplierName'");
    // castView casts the found view to the declared type of the field, here EditText. A layout
    // that gives this id to a different widget type fails at this point instead of later.
    target.etSupplierName = finder.castView(view, R.id.et_supplier_name, "field 'etSupplierName'");
    view = finder.findRequiredView(source, R.id.et_supplier_tel, "field 'etSupplierTel'");
    target.etSupplierTel = finder.castView(view, R.id.et_supplier_tel, "field 'etSupplierTel'");
    view = finder.findRequiredView(source, R.id.ll_supplier_area, "field 'llSupplierArea'");
    target.llSupplierArea = finder.castView(view, R.id.ll_supplier_area, "field 'llSupplierArea'");
    // The description names both the field and the onClick method, because this view supplies both
    // a reference and a click target. Only the field is named in the cast that follows.
    view = finder.findRequiredView(source, R.id.tv_supplier_area1, "field 'tvSupplierArea1' and method 'onClick'");
    target.tvSupplierArea1 = finder.castView(view, R.id.tv_supplier_area1, "field 'tvSupplierArea1'");
    // The debouncing listener drops rapid repeat taps. Each accepted tap passes the view to
    // target.onClick, which picks its branch by view id. The same pattern repeats for all nine
    // clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_supplier_addr, "field 'etSupplierAddr'");
    target.etSupplierAddr = finder.castView(view, R.id.et_supplier_addr, "field 'etSupplierAddr'");
    view = finder.findRequiredView(source, R.id.et_register_code, "field 'etRegisterCode'");
    target.etRegisterCode = finder.castView(view, R.id.et_register_code, "field 'etRegisterCode'");
    view = finder.findRequiredView(source, R.id.btn_supplier, "field 'btnSupplier' and method 'onClick'");
    target.btnSupplier = finder.castView(view, R.id.btn_supplier, "field 'btnSupplier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_supplier_hotline, "field 'llSupplierHotline' and method 'onClick'");
    target.llSupplierHotline = finder.castView(view, R.id.ll_supplier_hotline, "field 'llSupplierHotline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error_prompt, "field 'tvErrorPrompt'");
    target.tvErrorPrompt = finder.castView(view, R.id.tv_error_prompt, "field 'tvErrorPrompt'");
    view = finder.findRequiredView(source, R.id.rl_popup, "field 'rlPopup'");
    target.rlPopup = finder.castView(view, R.id.rl_popup, "field 'rlPopup'");
    view = finder.findRequiredView(source, R.id.prl_apply_succeed, "field 'prlApplySucceed'");
    target.prlApplySucceed = finder.castView(view, R.id.prl_apply_succeed, "field 'prlApplySucceed'");
    view = finder.findRequiredView(source, R.id.btn_apply_one, "field 'btnApplyOne' and method 'onClick'");
    target.btnApplyOne = finder.castView(view, R.id.btn_apply_one, "field 'btnApplyOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_apply_two, "field 'btnApplyTwo' and method 'onClick'");
    target.btnApplyTwo = finder.castView(view, R.id.btn_apply_two, "field 'btnApplyTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_password, "field 'ivPassword' and method 'onClick'");
    target.ivPassword = finder.castView(view, R.id.iv_password, "field 'ivPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onClick'");
    target.btnVerification = finder.castView(view, R.id.btn_verification, "field 'btnVerification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id et_register_referrer fills the field etRegisterRef. The two names differ, so
    // search for both when renaming.
    view = finder.findRequiredView(source, R.id.et_register_referrer, "field 'etRegisterRef'");
    target.etRegisterRef = finder.castView(view, R.id.et_register_referrer, "field 'etRegisterRef'");
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
    target.cbAgree = finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = finder.castView(view, R.id.tv_privacy, "field 'tvPrivacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_password, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_register_password, "field 'etPwd'");
  }

  @Override
  public void unbind(T target) {
    // Sets to null exactly the 20 fields that bind assigned. A field added to bind must also be
    // cleared here, or it keeps holding a view after teardown.
    target.etSupplierName = null;
    target.etSupplierTel = null;
    target.llSupplierArea = null;
    target.tvSupplierArea1 = null;
    target.etSupplierAddr = null;
    target.etRegisterCode = null;
    target.btnSupplier = null;
    target.llSupplierHotline = null;
    target.tvErrorPrompt = null;
    target.rlPopup = null;
    target.prlApplySucceed = null;
    target.btnApplyOne = null;
    target.btnApplyTwo = null;
    target.ivPassword = null;
    target.btnVerification = null;
    target.etRegisterRef = null;
    target.cbAgree = null;
    target.tvAgree = null;
    target.tvPrivacy = null;
    target.etPwd = null;
  }
}
