/*
 * Connects the order screen's layout to the activity. bind looks up each id in source, casts the
 * view to the type of the matching activity field and stores it there. For clickable ids it also
 * attaches a DebouncingOnClickListener that forwards the tap to one of the activity's two onClick
 * overloads. unbind later clears the same fields. bind must run after the layout exists in source,
 * because every lookup here is required and fails when an id is absent.
 */
package com.ixrodor.qianxian.features.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

/**
 * T is bounded by PlaceOrderActivity so bind can write the activity's package-private view fields
 * directly and call both of its onClick overloads.
 */
public class PlaceOrderActivity$$ViewBinder<T extends PlaceOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single local view variable is reused for every lookup, so each listener must be attached
   * right after its own lookup and before the next lookup overwrites it. target is final so the
   * anonymous listeners can capture it and call back into the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is not found in source. The
    // quoted description names the field or method in that error message.
    view = finder.findRequiredView(source, R.id.tv_order_tip, "field 'tvOrderTip'");
    target.tvOrderTip = finder.castView(view, R.id.tv_order_tip, "field 'tvOrderTip'");
    // The description mentions both a field and onClick because this view is stored and also gets
    // a click handler. castView converts the same view to the field's declared type.
    view = finder.findRequiredView(source, R.id.btn_stub_one, "field 'btnStubOne' and method 'onClick'");
    target.btnStubOne = finder.castView(view, R.id.btn_stub_one, "field 'btnStubOne'");
    // The debouncing listener suppresses repeat clicks that arrive before it re-arms, so a fast
    // burst of taps runs onClick once. doClick passes the clicked view on so the activity can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_stub_two, "field 'btnStubTwo' and method 'onClick'");
    target.btnStubTwo = finder.castView(view, R.id.btn_stub_two, "field 'btnStubTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_stub_three, "field 'btnStubThree' and method 'onClick'");
    target.btnStubThree = finder.castView(view, R.id.btn_stub_three, "field 'btnStubThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_order_details, "field 'rvOrderDetails'");
    target.rvOrderDetails = finder.castView(view, R.id.rv_order_details, "field 'rvOrderDetails'");
    view = finder.findRequiredView(source, R.id.tv_receiver_name, "field 'tvReceiverName'");
    target.tvReceiverName = finder.castView(view, R.id.tv_receiver_name, "field 'tvReceiverName'");
    view = finder.findRequiredView(source, R.id.tv_receiver_tel, "field 'tvReceiverTel'");
    target.tvReceiverTel = finder.castView(view, R.id.tv_receiver_tel, "field 'tvReceiverTel'");
    view = finder.findRequiredView(source, R.id.rl_address_select, "field 'rlAddressSelect' and method 'onClick'");
    target.rlAddressSelect = finder.castView(view, R.id.rl_address_select, "field 'rlAddressSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_receiver_addr, "field 'tvReceiverAddr'");
    target.tvReceiverAddr = finder.castView(view, R.id.tv_receiver_addr, "field 'tvReceiverAddr'");
    view = finder.findRequiredView(source, R.id.wp_order, "field 'wpOrder'");
    target.wpOrder = finder.castView(view, R.id.wp_order, "field 'wpOrder'");
    view = finder.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery' and method 'onClick'");
    target.tvDelivery = finder.castView(view, R.id.tv_delivery, "field 'tvDelivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delivery_type, "field 'tvDeliveryType' and method 'onClick'");
    target.tvDeliveryType = finder.castView(view, R.id.tv_delivery_type, "field 'tvDeliveryType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_confirm, "field 'tvDateConfirm' and method 'onClick'");
    target.tvDateConfirm = finder.castView(view, R.id.tv_date_confirm, "field 'tvDateConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_date_confirm, "field 'rlDateConfirm'");
    target.rlDateConfirm = finder.castView(view, R.id.rl_date_confirm, "field 'rlDateConfirm'");
    view = finder.findRequiredView(source, R.id.tv_scoreinfo, "field 'tvScoreInfo'");
    target.tvScoreInfo = finder.castView(view, R.id.tv_scoreinfo, "field 'tvScoreInfo'");
    // The layout id switch1 is stored under the field name scoreSwitch, and castView gives it that
    // field's ToggleButton type.
    view = finder.findRequiredView(source, R.id.switch1, "field 'scoreSwitch'");
    target.scoreSwitch = finder.castView(view, R.id.switch1, "field 'scoreSwitch'");
    view = finder.findRequiredView(source, R.id.tv_order_soAmt, "field 'tvOrderSoAmt'");
    target.tvOrderSoAmt = finder.castView(view, R.id.tv_order_soAmt, "field 'tvOrderSoAmt'");
    view = finder.findRequiredView(source, R.id.tv_order_discountAmt, "field 'tvOrderDiscountAmt'");
    target.tvOrderDiscountAmt = finder.castView(view, R.id.tv_order_discountAmt, "field 'tvOrderDiscountAmt'");
    view = finder.findRequiredView(source, R.id.tv_order_point, "field 'tvOrderPoint'");
    target.tvOrderPoint = finder.castView(view, R.id.tv_order_point, "field 'tvOrderPoint'");
    view = finder.findRequiredView(source, R.id.tv_order_cash_coupon, "field 'tvOrderCashCoupon'");
    target.tvOrderCashCoupon = finder.castView(view, R.id.tv_order_cash_coupon, "field 'tvOrderCashCoupon'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'tvShouldPay'");
    target.tvShouldPay = finder.castView(view, R.id.tv_should_pay, "field 'tvShouldPay'");
    view = finder.findRequiredView(source, R.id.rl_other, "field 'rlOther'");
    target.rlOther = finder.castView(view, R.id.rl_other, "field 'rlOther'");
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
    target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
    view = finder.findRequiredView(source, R.id.iv_other, "field 'ivOther'");
    target.ivOther = finder.castView(view, R.id.iv_other, "field 'ivOther'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.ll_price3, "field 'llPrice3'");
    target.llPrice3 = finder.castView(view, R.id.ll_price3, "field 'llPrice3'");
    view = finder.findRequiredView(source, R.id.ll_price4, "field 'llPrice4'");
    target.llPrice4 = finder.castView(view, R.id.ll_price4, "field 'llPrice4'");
    view = finder.findRequiredView(source, R.id.ll_coupon_count, "field 'llCouponCount' and method 'onClick'");
    target.llCouponCount = finder.castView(view, R.id.ll_coupon_count, "field 'llCouponCount'");
    // This listener calls the no-argument onClick, the overload that expands or collapses the item
    // list, so the clicked view p0 is dropped here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ship_confirm, "field 'rlShipConfirm'");
    target.rlShipConfirm = finder.castView(view, R.id.rl_ship_confirm, "field 'rlShipConfirm'");
    view = finder.findRequiredView(source, R.id.tv_ship_confirm, "field 'tvShipConfirm' and method 'onClick'");
    target.tvShipConfirm = finder.castView(view, R.id.tv_ship_confirm, "field 'tvShipConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wp_order_ship, "field 'wpOrderShip'");
    target.wpOrderShip = finder.castView(view, R.id.wp_order_ship, "field 'wpOrderShip'");
    view = finder.findRequiredView(source, R.id.recommend_close, "field 'recommendClose' and method 'onClick'");
    target.recommendClose = finder.castView(view, R.id.recommend_close, "field 'recommendClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tlsv_include is stored as nestedScrollView. The activity's bottom-of-scroll paging depends
    // on this field being set.
    view = finder.findRequiredView(source, R.id.tlsv_include, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.tlsv_include, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.tv_prompot, "field 'tvPrompot'");
    target.tvPrompot = finder.castView(view, R.id.tv_prompot, "field 'tvPrompot'");
    view = finder.findRequiredView(source, R.id.rl_order_remark, "field 'rlOrderRemark'");
    target.rlOrderRemark = finder.castView(view, R.id.rl_order_remark, "field 'rlOrderRemark'");
    view = finder.findRequiredView(source, R.id.et_order_remark, "field 'etOrderRemark'");
    target.etOrderRemark = finder.castView(view, R.id.et_order_remark, "field 'etOrderRemark'");
    view = finder.findRequiredView(source, R.id.ll_recommond, "field 'llRecommond'");
    target.llRecommond = finder.castView(view, R.id.ll_recommond, "field 'llRecommond'");
    view = finder.findRequiredView(source, R.id.recommend_title, "field 'recommendTitle'");
    target.recommendTitle = finder.castView(view, R.id.recommend_title, "field 'recommendTitle'");
    view = finder.findRequiredView(source, R.id.rv_recommend, "field 'rvRecommend'");
    target.rvRecommend = finder.castView(view, R.id.rv_recommend, "field 'rvRecommend'");
    // tv_select_balance gets only a click handler and no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_select_balance, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned so the activity no longer references the views. The click
   * listeners set in bind are not removed and still hold target through their captured reference.
   */
  @Override public void unbind(T target) {
    target.tvOrderTip = null;
    target.btnStubOne = null;
    target.btnStubTwo = null;
    target.btnStubThree = null;
    target.rvOrderDetails = null;
    target.tvReceiverName = null;
    target.tvReceiverTel = null;
    target.rlAddressSelect = null;
    target.tvReceiverAddr = null;
    target.wpOrder = null;
    target.tvDelivery = null;
    target.tvDeliveryType = null;
    target.tvDateConfirm = null;
    target.rlDateConfirm = null;
    target.tvScoreInfo = null;
    target.scoreSwitch = null;
    target.tvOrderSoAmt = null;
    target.tvOrderDiscountAmt = null;
    target.tvOrderPoint = null;
    target.tvOrderCashCoupon = null;
    target.tvTotalNum = null;
    target.tvTotalPrice = null;
    target.tvShouldPay = null;
    target.rlOther = null;
    target.tvOther = null;
    target.ivOther = null;
    target.rlContent = null;
    target.rlBottom = null;
    target.llPrice3 = null;
    target.llPrice4 = null;
    target.llCouponCount = null;
    target.rlShipConfirm = null;
    target.tvShipConfirm = null;
    target.wpOrderShip = null;
    target.recommendClose = null;
    target.nestedScrollView = null;
    target.tvPrompot = null;
    target.rlOrderRemark = null;
    target.etOrderRemark = null;
    target.llRecommond = null;
    target.recommendTitle = null;
    target.rvRecommend = null;
  }
}
