/*
 * Fills the coupon row holder's view fields and clears them again. bind looks up seven views by
 * resource ID in source, casts each to its field's type, and stores it in the target holder.
 * unbind sets the same seven fields back to null, so a field added to one method belongs in the
 * other too.
 */
package com.ixrodor.qianxian.features.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

public class CouponAdapter$ViewHolder$$ViewBinder<T extends CouponAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with a cast. The quoted field name is what ButterKnife puts in its
    // error when the ID is absent from the row layout or the view has the wrong class.
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_validity, "field 'tvCouponValidity'");
    target.tvCouponValidity = finder.castView(view, R.id.tv_coupon_validity, "field 'tvCouponValidity'");
    view = finder.findRequiredView(source, R.id.tv_coupon_rule_type, "field 'tvCouponRuleType'");
    target.tvCouponRuleType = finder.castView(view, R.id.tv_coupon_rule_type, "field 'tvCouponRuleType'");
    view = finder.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'");
    target.tvCouponType = finder.castView(view, R.id.tv_coupon_type, "field 'tvCouponType'");
    view = finder.findRequiredView(source, R.id.tv_coupon_discount, "field 'tvCouponDiscount'");
    target.tvCouponDiscount = finder.castView(view, R.id.tv_coupon_discount, "field 'tvCouponDiscount'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_coupon, "field 'llCoupon'");
    view = finder.findRequiredView(source, R.id.ll_coupon_color, "field 'llCouponColor'");
    target.llCouponColor = finder.castView(view, R.id.ll_coupon_color, "field 'llCouponColor'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references lets the holder let go of its views once it is unbound.
    target.tvCouponPrice = null;
    target.tvCouponValidity = null;
    target.tvCouponRuleType = null;
    target.tvCouponType = null;
    target.tvCouponDiscount = null;
    target.llCoupon = null;
    target.llCouponColor = null;
  }
}
