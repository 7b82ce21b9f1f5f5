/*
 * Wires NewCouponActivity's annotated fields to the views in its layout and attaches the
 * bind-coupon click handler; unbind clears those fields again. Each lookup uses findRequiredView,
 * which fails with the given description if the id is absent from the layout. castView then
 * converts the found view to the field's declared type. Because the click handler calls
 * target.bindCoupon(), the activity's presenter must exist before the user can tap the view.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

public class NewCouponActivity$$ViewBinder<T extends com.ixrodor.qianxian.features.personal.cashcoupon.view.NewCouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in any failure message.
        view = finder.findRequiredView(source, R.id.rv_new_coupon, "field 'rvNewCoupon'");
        target.rvNewCoupon = finder.castView(view, R.id.rv_new_coupon, "field 'rvNewCoupon'");
        // One view serves both as a field and as a click target, so its description mentions both.
        view = finder.findRequiredView(source, R.id.tv_bind_coupon, "field 'bindCoupon' and method 'bindCoupon'");
        target.bindCoupon = finder.castView(view, R.id.tv_bind_coupon, "field 'bindCoupon'");
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, which prevents the bind page from opening twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.bindCoupon();
          }
        });
        // The three radio buttons are the unused, used and expired tabs.
        view = finder.findRequiredView(source, R.id.rb_coupon_unused, "field 'rbCouponUnused'");
        target.rbCouponUnused = finder.castView(view, R.id.rb_coupon_unused, "field 'rbCouponUnused'");
        view = finder.findRequiredView(source, R.id.rb_coupon_used, "field 'rbCouponUsed'");
        target.rbCouponUsed = finder.castView(view, R.id.rb_coupon_used, "field 'rbCouponUsed'");
        view = finder.findRequiredView(source, R.id.rb_coupon_overdue, "field 'rbCouponOverdue'");
        target.rbCouponOverdue = finder.castView(view, R.id.rb_coupon_overdue, "field 'rbCouponOverdue'");
        view = finder.findRequiredView(source, R.id.coupon_radio_group, "field 'couponRadioGroup'");
        target.couponRadioGroup = finder.castView(view, R.id.coupon_radio_group, "field 'couponRadioGroup'");
        // This is the indicator bar that onCheckedChanged slides under the selected tab.
        view = finder.findRequiredView(source, R.id.coupon_list_tab_ll_bar, "field 'couponListTabLlBar'");
        target.couponListTabLlBar = finder.castView(view, R.id.coupon_list_tab_ll_bar, "field 'couponListTabLlBar'");
        view = finder.findRequiredView(source, R.id.tv_no_coupon, "field 'tvNoCoupon'");
        target.tvNoCoupon = finder.castView(view, R.id.tv_no_coupon, "field 'tvNoCoupon'");
    }

    /**
     * Clears the eight fields set in bind. The click listener stays on the bind-coupon view
     * itself.
     */
    @Override public void unbind(T target) {
        target.rvNewCoupon = null;
        target.bindCoupon = null;
        target.rbCouponUnused = null;
        target.rbCouponUsed = null;
        target.rbCouponOverdue = null;
        target.couponRadioGroup = null;
        target.couponListTabLlBar = null;
        target.tvNoCoupon = null;
    }
}
