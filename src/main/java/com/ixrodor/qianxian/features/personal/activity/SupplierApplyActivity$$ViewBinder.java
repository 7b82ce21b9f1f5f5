/*
 * Connects the supplier application layout to its activity. bind looks up each view by resource
 * id, casts it to the field's declared type and stores it on the target. For five of the views it
 * also sends clicks to the target's single onClick(View). unbind clears the same thirteen fields.
 * Every lookup is required, so bind must run after the layout holding all these ids is in source.
 * unbind resets only the fields and leaves the click listeners in place.
 */
package com.ixrodor.qianxian.features.personal.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

public class SupplierApplyActivity$$ViewBinder<T extends com.ixrodor.qianxian.features.personal.activity.SupplierApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local is reused for every lookup, so each click listener must be attached right
    // after its cast and before view is reassigned.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.et_supplier_name, "field 'etSupplierName'");
    // castView reports a mismatch between the found widget and the field type using the same
    // description string.
    target.etSupplierName = (EditText) finder.castView(view, R.id.et_supplier_name, "field 'etSupplierName'");
    view = finder.findRequiredView(source, R.id.et_supplier_tel, "field 'etSupplierTel'");
    target.etSupplierTel = (EditText) finder.castView(view, R.id.et_supplier_tel, "field 'etSupplierTel'");
    view = finder.findRequiredView(source, R.id.ll_supplier_area, "field 'llSupplierArea'");
    target.llSupplierArea = (LinearLayout) finder.castView(view, R.id.ll_supplier_area, "field 'llSupplierArea'");
    view = finder.findRequiredView(source, R.id.tv_supplier_area1, "field 'tvSupplierArea1' and method 'onClick'");
    target.tvSupplierArea1 = (TextView) finder.castView(view, R.id.tv_supplier_area1, "field 'tvSupplierArea1'");
    // ButterKnife's debouncing listener collapses rapid repeated taps into one call, and p0 is the
    // tapped view, so the activity tells the five sources apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_supplier_addr, "field 'etSupplierAddr'");
    target.etSupplierAddr = (EditText) finder.castView(view, R.id.et_supplier_addr, "field 'etSupplierAddr'");
    view = finder.findRequiredView(source, R.id.et_supplier_supply, "field 'etSupplierSupply'");
    target.etSupplierSupply = (EditText) finder.castView(view, R.id.et_supplier_supply, "field 'etSupplierSupply'");
    view = finder.findRequiredView(source, R.id.btn_supplier, "field 'btnSupplier' and method 'onClick'");
    target.btnSupplier = (Button) finder.castView(view, R.id.btn_supplier, "field 'btnSupplier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_supplier_hotline, "field 'llSupplierHotline' and method 'onClick'");
    target.llSupplierHotline = (LinearLayout) finder.castView(view, R.id.ll_supplier_hotline, "field 'llSupplierHotline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error_prompt, "field 'tvErrorPrompt'");
    target.tvErrorPrompt = (TextView) finder.castView(view, R.id.tv_error_prompt, "field 'tvErrorPrompt'");
    view = finder.findRequiredView(source, R.id.rl_popup, "field 'rlPopup'");
    target.rlPopup = (RelativeLayout) finder.castView(view, R.id.rl_popup, "field 'rlPopup'");
    view = finder.findRequiredView(source, R.id.prl_apply_succeed, "field 'prlApplySucceed'");
    target.prlApplySucceed = (RelativeLayout) finder.castView(view, R.id.prl_apply_succeed, "field 'prlApplySucceed'");
    view = finder.findRequiredView(source, R.id.btn_apply_one, "field 'btnApplyOne' and method 'onClick'");
    target.btnApplyOne = (TextView) finder.castView(view, R.id.btn_apply_one, "field 'btnApplyOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_apply_two, "field 'btnApplyTwo' and method 'onClick'");
    target.btnApplyTwo = (TextView) finder.castView(view, R.id.btn_apply_two, "field 'btnApplyTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the activity's references to the views so they are not held after unbinding, and any
   * later access to these fields meets null.
   */
  @Override
  public void unbind(T target) {
    target.etSupplierName = null;
    target.etSupplierTel = null;
    target.llSupplierArea = null;
    target.tvSupplierArea1 = null;
    target.etSupplierAddr = null;
    target.etSupplierSupply = null;
    target.btnSupplier = null;
    target.llSupplierHotline = null;
    target.tvErrorPrompt = null;
    target.rlPopup = null;
    target.prlApplySucceed = null;
    target.btnApplyOne = null;
    target.btnApplyTwo = null;
  }
}
