/*
 * Fills the view fields of an order list row holder from the row's view tree and clears them
 * again. bind finds each field's child by resource ID with findRequiredView, which throws an
 * exception carrying the quoted field description when the ID is absent. castView then converts
 * the found view to the field's declared type. unbind sets the same fourteen fields back to null.
 */
package com.ixrodor.qianxian.features.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrodor.qianxian.R;

/**
 * The bound on T lets this binder assign the holder's package-private fields directly.
 * ButterKnife.bind in the holder's constructor is the call that reaches it.
 */
public class MyOrderAdapter$ViewHolder$$ViewBinder<T extends MyOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view handed to ButterKnife.bind, and finder searches only within
   * it. Every ID here must exist in that row layout, or binding stops at the first missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps, lookup then cast. The view variable is reused and only holds the
    // latest lookup.
    view = finder.findRequiredView(source, R.id.tv_myorder_number, "field 'tvMyorderNumber'");
    target.tvMyorderNumber = finder.castView(view, R.id.tv_myorder_number, "field 'tvMyorderNumber'");
    view = finder.findRequiredView(source, R.id.tv_myorder_state, "field 'tvMyorderState'");
    target.tvMyorderState = finder.castView(view, R.id.tv_myorder_state, "field 'tvMyorderState'");
    view = finder.findRequiredView(source, R.id.tv_myorder_time, "field 'tvMyorderTime'");
    target.tvMyorderTime = finder.castView(view, R.id.tv_myorder_time, "field 'tvMyorderTime'");
    view = finder.findRequiredView(source, R.id.sdv_order_img1, "field 'sdvOrderImg1'");
    target.sdvOrderImg1 = finder.castView(view, R.id.sdv_order_img1, "field 'sdvOrderImg1'");
    view = finder.findRequiredView(source, R.id.sdv_order_img2, "field 'sdvOrderImg2'");
    target.sdvOrderImg2 = finder.castView(view, R.id.sdv_order_img2, "field 'sdvOrderImg2'");
    view = finder.findRequiredView(source, R.id.sdv_order_img3, "field 'sdvOrderImg3'");
    target.sdvOrderImg3 = finder.castView(view, R.id.sdv_order_img3, "field 'sdvOrderImg3'");
    // This frame has its own ID, separate from the fourth image view bound further down. Each
    // lookup is independent, so the order of these pairs does not matter.
    view = finder.findRequiredView(source, R.id.fl_order_img4, "field 'flOrderImg4'");
    target.flOrderImg4 = finder.castView(view, R.id.fl_order_img4, "field 'flOrderImg4'");
    view = finder.findRequiredView(source, R.id.ll_order_img_list, "field 'llOrderImgList'");
    target.llOrderImgList = finder.castView(view, R.id.ll_order_img_list, "field 'llOrderImgList'");
    view = finder.findRequiredView(source, R.id.btn_order_list_state, "field 'btnOrderListState'");
    target.btnOrderListState = finder.castView(view, R.id.btn_order_list_state, "field 'btnOrderListState'");
    view = finder.findRequiredView(source, R.id.btn_order_list_pay, "field 'btnOrderListPay'");
    target.btnOrderListPay = finder.castView(view, R.id.btn_order_list_pay, "field 'btnOrderListPay'");
    view = finder.findRequiredView(source, R.id.tv_order_list_price, "field 'tvOrderListPrice'");
    target.tvOrderListPrice = finder.castView(view, R.id.tv_order_list_price, "field 'tvOrderListPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_list_number, "field 'tvOrderListNumber'");
    target.tvOrderListNumber = finder.castView(view, R.id.tv_order_list_number, "field 'tvOrderListNumber'");
    view = finder.findRequiredView(source, R.id.sdv_order_img4, "field 'sdvOrderImg4'");
    target.sdvOrderImg4 = finder.castView(view, R.id.sdv_order_img4, "field 'sdvOrderImg4'");
    view = finder.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder'");
    target.rlMyOrder = finder.castView(view, R.id.rl_my_order, "field 'rlMyOrder'");
  }

  /**
   * Nulls exactly the fields set in bind, so the holder no longer references the row's views.
   * Reading any of them from the holder gives null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvMyorderNumber = null;
    target.tvMyorderState = null;
    target.tvMyorderTime = null;
    target.sdvOrderImg1 = null;
    target.sdvOrderImg2 = null;
    target.sdvOrderImg3 = null;
    target.flOrderImg4 = null;
    target.llOrderImgList = null;
    target.btnOrderListState = null;
    target.btnOrderListPay = null;
    target.tvOrderListPrice = null;
    target.tvOrderListNumber = null;
    target.sdvOrderImg4 = null;
    target.rlMyOrder = null;
  }
}
