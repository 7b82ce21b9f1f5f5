/*
 * Binds twenty views from a MyOrderActivity layout into that activity's fields, and later clears
 * them. bind looks up each id in the source through the Butter Knife finder, fails when a required
 * view is absent, and casts each view to its field's declared type. unbind sets the same twenty
 * fields back to null. bind has to run before the activity reads any of these fields.
 */
package com.ixrodor.qianxian.features.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixrodor.qianxian.R;

/**
 * Works for MyOrderActivity or any subclass through the type bound, and writes straight into its
 * package-visible view fields.
 */
public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Resolves each id in source through the finder. findRequiredView throws when the id is absent,
   * and the quoted field name goes into that error. castView converts the view to the field's
   * declared type, e.g. R.id.rv_order becomes a RecyclerView. All twenty fields are required, so a
   * layout that lacks any one of these ids fails the whole bind.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch reference is reused for every lookup before each result is cast into its
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'");
    target.rvOrder = finder.castView(view,R.id.rv_order,"field 'rvOrder'");
    view = finder.findRequiredView(source, R.id.order_list_rb_waitpay, "field 'orderListRbWaitpay'");
    target.orderListRbWaitpay = finder.castView(view,R.id.order_list_rb_waitpay,"field 'orderListRbWaitpay'");
    view = finder.findRequiredView(source, R.id.order_list_rb_unpay, "field 'orderListRbUnpay'");
    target.orderListRbUnpay = finder.castView(view,R.id.order_list_rb_unpay,"field 'orderListRbUnpay'");
    view = finder.findRequiredView(source, R.id.order_list_rb_distribution, "field 'orderListRbDistribution'");
    target.orderListRbDistribution = finder.castView(view,R.id.order_list_rb_distribution,"field 'orderListRbDistribution'");
    view = finder.findRequiredView(source, R.id.order_list_rb_completed, "field 'orderListRbCompleted'");
    target.orderListRbCompleted = finder.castView(view,R.id.order_list_rb_completed,"field 'orderListRbCompleted'");
    view = finder.findRequiredView(source, R.id.order_list_rb_cancel, "field 'orderListRbCancel'");
    target.orderListRbCancel = finder.castView(view,R.id.order_list_rb_cancel,"field 'orderListRbCancel'");
    view = finder.findRequiredView(source, R.id.order_list_radio_group, "field 'orderListRadioGroup'");
    target.orderListRadioGroup = finder.castView(view,R.id.order_list_radio_group,"field 'orderListRadioGroup'");
    view = finder.findRequiredView(source, R.id.order_list_tab_ll_bar, "field 'orderListTabLlBar'");
    target.orderListTabLlBar = finder.castView(view,R.id.order_list_tab_ll_bar,"field 'orderListTabLlBar'");
    view = finder.findRequiredView(source, R.id.rv_order_none, "field 'rvOrderNone'");
    target.rvOrderNone = finder.castView(view,R.id.rv_order_none,"field 'rvOrderNone'");
    view = finder.findRequiredView(source, R.id.pf_order_ptr_frame, "field 'pfOrderPtrFrame'");
    target.pfOrderPtrFrame = finder.castView(view,R.id.pf_order_ptr_frame,"field 'pfOrderPtrFrame'");
    // These seven badge buttons are bound here; MyOrderActivity wraps each one in a BadgeView in
    // initViews.
    view = finder.findRequiredView(source, R.id.btn_waitpay_badge, "field 'waitPayBadge'");
    target.waitPayBadge = finder.castView(view,R.id.btn_waitpay_badge,"field 'waitPayBadge'");
    view = finder.findRequiredView(source, R.id.btn_unpay_badge, "field 'unPayBadge'");
    target.unPayBadge = finder.castView(view,R.id.btn_unpay_badge,"field 'unPayBadge'");
    view = finder.findRequiredView(source, R.id.btn_delivery_badge, "field 'deliveryBadge'");
    target.deliveryBadge = finder.castView(view,R.id.btn_delivery_badge,"field 'deliveryBadge'");
    view = finder.findRequiredView(source, R.id.btn_outofstock_badge, "field 'outOfStockBadge'");
    target.outOfStockBadge = finder.castView(view,R.id.btn_outofstock_badge,"field 'outOfStockBadge'");
    view = finder.findRequiredView(source, R.id.btn_unpay_badge1, "field 'unPayBadge1'");
    target.unPayBadge1 = finder.castView(view,R.id.btn_unpay_badge1,"field 'unPayBadge1'");
    view = finder.findRequiredView(source, R.id.btn_delivery_badge1, "field 'deliveryBadge1'");
    target.deliveryBadge1 = finder.castView(view,R.id.btn_delivery_badge1,"field 'deliveryBadge1'");
    view = finder.findRequiredView(source, R.id.btn_outofstock_badge1, "field 'outOfStockBadge1'");
    target.outOfStockBadge1 = finder.castView(view,R.id.btn_outofstock_badge1,"field 'outOfStockBadge1'");
    // Placeholder layouts whose visibility MyOrderActivity swaps depending on payment support.
    view = finder.findRequiredView(source, R.id.ll_top_zhanwei, "field 'llTopZhanwei'");
    target.llTopZhanwei = finder.castView(view,R.id.ll_top_zhanwei,"field 'llTopZhanwei'");
    view = finder.findRequiredView(source, R.id.ll_top_zhanwei1, "field 'llTopZhanwei1'");
    target.llTopZhanwei1 = finder.castView(view,R.id.ll_top_zhanwei1,"field 'llTopZhanwei1'");
    view = finder.findRequiredView(source, R.id.tv_prompot, "field 'tvPrompot'");
    target.tvPrompot = finder.castView(view,R.id.tv_prompot,"field 'tvPrompot'");

  }

  /**
   * Nulls the same twenty fields that bind set, so the target no longer refers to the layout's
   * views. Any access to them after this sees null.
   */
  @Override
  public void unbind(T target) {
    target.rvOrder = null;
    target.orderListRbWaitpay = null;
    target.orderListRbUnpay = null;
    target.orderListRbDistribution = null;
    target.orderListRbCompleted = null;
    target.orderListRbCancel = null;
    target.orderListRadioGroup = null;
    target.orderListTabLlBar = null;
    target.rvOrderNone = null;
    target.pfOrderPtrFrame = null;
    target.waitPayBadge = null;
    target.unPayBadge = null;
    target.deliveryBadge = null;
    target.outOfStockBadge = null;
    target.unPayBadge1 = null;
    target.deliveryBadge1 = null;
    target.outOfStockBadge1 = null;
    target.llTopZhanwei = null;
    target.llTopZhanwei1 = null;
    target.tvPrompot = null;
  }
}
