/*
 * Binds the three views VoucherActivity uses (the pull-to-refresh frame, the coupon RecyclerView
 * and the empty-list hint) by resource id into its fields, and clears those fields on unbind. Each
 * lookup is required, and ButterKnife reports the quoted field name if a view is missing or has
 * the wrong type.
 */
package com.ixrodor.qianxian.features.voucher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class VoucherActivity$$ViewBinder<T extends VoucherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.pf_ptr_frame, "field 'pfPtrFrame'");
    target.pfPtrFrame = (PtrClassicFrameLayout) finder.castView(view, R.id.pf_ptr_frame, "field 'pfPtrFrame'");
    view = (View) finder.findRequiredView(source, R.id.list_rv_commodity, "field 'listRvCommodity'");
    target.listRvCommodity = (RecyclerView) finder.castView(view, R.id.list_rv_commodity, "field 'listRvCommodity'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_coupon, "field 'tvNoCoupon'");
    target.tvNoCoupon = (TextView) finder.castView(view, R.id.tv_no_coupon, "field 'tvNoCoupon'");
  }

  /**
   * Nulls every field assigned in bind, so the activity keeps no view references after unbinding.
   * Any new bound view needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.pfPtrFrame = null;
    target.listRvCommodity = null;
    target.tvNoCoupon = null;
  }
}
