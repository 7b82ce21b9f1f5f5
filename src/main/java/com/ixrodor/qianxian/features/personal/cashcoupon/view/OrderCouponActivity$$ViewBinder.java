/*
 * Binds the coupon activity's view fields from a source view hierarchy and clears them again. bind
 * looks up each required view by resource id and casts it into the matching field of the target.
 * It also puts a debounced click listener on the bind-coupon text that calls target.bindCoupon().
 * unbind nulls every field that bind set. bind must run before the target reads its fields; after
 * unbind those fields are null.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

public class OrderCouponActivity$$ViewBinder<T extends com.ixrodor.qianxian.features.personal.cashcoupon.view.OrderCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when the id is not in
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.rv_new_coupon, "field 'rvNewCoupon'");
    target.rvNewCoupon = finder.castView(view, R.id.rv_new_coupon, "field 'rvNewCoupon'");
    // This one view is both a bound field and the click source, so the description names both.
    view = finder.findRequiredView(source, R.id.tv_bind_coupon, "field 'bindCoupon' and method 'bindCoupon'");
    target.bindCoupon = finder.castView(view, R.id.tv_bind_coupon, "field 'bindCoupon'");
    // A debounced listener drops rapid repeat clicks, so a quick double tap calls bindCoupon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_coupon_unused, "field 'rbCouponUnused'");
    target.rbCouponUnused = finder.castView(view, R.id.rb_coupon_unused, "field 'rbCouponUnused'");
    view = finder.findRequiredView(source, R.id.rb_coupon_used, "field 'rbCouponUsed'");
    target.rbCouponUsed = finder.castView(view, R.id.rb_coupon_used, "field 'rbCouponUsed'");
    view = finder.findRequiredView(source, R.id.rb_coupon_overdue, "field 'rbCouponOverdue'");
    target.rbCouponOverdue = finder.castView(view, R.id.rb_coupon_overdue, "field 'rbCouponOverdue'");
    view = finder.findRequiredView(source, R.id.coupon_radio_group, "field 'couponRadioGroup'");
    target.couponRadioGroup = finder.castView(view, R.id.coupon_radio_group, "field 'couponRadioGroup'");
    view = finder.findRequiredView(source, R.id.coupon_list_tab_ll_bar, "field 'couponListTabLlBar'");
    target.couponListTabLlBar = finder.castView(view, R.id.coupon_list_tab_ll_bar, "field 'couponListTabLlBar'");
    view = finder.findRequiredView(source, R.id.tv_no_coupon, "field 'tvNoCoupon'");
    target.tvNoCoupon = finder.castView(view, R.id.tv_no_coupon, "field 'tvNoCoupon'");
    view = finder.findRequiredView(source, R.id.ll_coupon_add, "field 'llCouponAdd'");
    target.llCouponAdd = finder.castView(view, R.id.ll_coupon_add, "field 'llCouponAdd'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same nine fields bind assigned, so the activity no longer holds its views after
    // unbinding.
    target.rvNewCoupon = null;
    target.bindCoupon = null;
    target.rbCouponUnused = null;
    target.rbCouponUsed = null;
    target.rbCouponOverdue = null;
    target.couponRadioGroup = null;
    target.couponListTabLlBar = null;
    target.tvNoCoupon = null;
    target.llCouponAdd = null;
  }
}
