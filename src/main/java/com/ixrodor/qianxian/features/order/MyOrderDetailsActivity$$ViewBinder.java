/*
 * Connects MyOrderDetailsActivity's view fields to its layout and detaches them again. bind runs
 * through the layout ids one at a time: it finds each view in source, casts it to the type of the
 * matching field and assigns it to target. The ll_count view also gets a click listener that calls
 * target.onClick(). unbind sets the same fields back to null, so it belongs after bind, once the
 * views are no longer needed.
 */
package com.ixrodor.qianxian.features.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrodor.qianxian.R;

/**
 * The type parameter is bounded by the activity, so the same binder fills in the fields on any
 * subclass of it.
 */
public class MyOrderDetailsActivity$$ViewBinder<T extends com.ixrodor.qianxian.features.order
        .MyOrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each found view is cast right away before the
        // next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.rv_order_details, "field 'rvOrderDetails'");
        // castView takes its target type from the assignment, so a view whose class doesn't fit
        // the declared field type fails at this point rather than later in the activity.
        target.rvOrderDetails = finder.castView(view, R.id.rv_order_details, "field " +
                        "'rvOrderDetails'");
        view = finder.findRequiredView(source, R.id.tv_order_number_default, "field " +
                "'tvOrderNumberDefault'");
        target.tvOrderNumberDefault = finder.castView(view, R.id.tv_order_number_default, "field" +
                " 'tvOrderNumberDefault'");
        view = finder.findRequiredView(source, R.id.tv_order_state_default, "field " +
                "'tvOrderStateDefault'");
        target.tvOrderStateDefault = finder.castView(view, R.id.tv_order_state_default, "field" +
                " 'tvOrderStateDefault'");
        view = finder.findRequiredView(source, R.id.tv_order_time_default, "field " +
                "'tvOrderTimeDefault'");
        target.tvOrderTimeDefault = finder.castView(view, R.id.tv_order_time_default, "field" +
                " 'tvOrderTimeDefault'");
        view = finder.findRequiredView(source, R.id.tv_recevier_default, "field " +
                "'tvRecevierDefault'");
        target.tvRecevierDefault = finder.castView(view, R.id.tv_recevier_default, "field" +
                " 'tvRecevierDefault'");
        view = finder.findRequiredView(source, R.id.tv_tel_default, "field 'tvTelDefault'");
        target.tvTelDefault = finder.castView(view, R.id.tv_tel_default, "field 'tvTelDefault'");
        view = finder.findRequiredView(source, R.id.tv_addr_default, "field 'tvAddrDefault'");
        target.tvAddrDefault = finder.castView(view, R.id.tv_addr_default, "field " +
                "'tvAddrDefault'");
        view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
        target.tvTotalNum = finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
        view = finder.findRequiredView(source, R.id.rv_ems_details, "field 'rvEmsDetails'");
        target.rvEmsDetails = finder.castView(view, R.id.rv_ems_details, "field " +
                        "'rvEmsDetails'");
        view = finder.findRequiredView(source, R.id.tv_other, "field 'tvOther'");
        target.tvOther = finder.castView(view, R.id.tv_other, "field 'tvOther'");
        view = finder.findRequiredView(source, R.id.iv_other, "field 'ivOther'");
        target.ivOther = finder.castView(view, R.id.iv_other, "field 'ivOther'");
        view = finder.findRequiredView(source, R.id.rl_other, "field 'rlOther'");
        target.rlOther = finder.castView(view, R.id.rl_other, "field 'rlOther'");
        view = finder.findRequiredView(source, R.id.tv_order_soAmt, "field 'tvOrderSoAmt'");
        target.tvOrderSoAmt = finder.castView(view, R.id.tv_order_soAmt, "field 'tvOrderSoAmt'");
        view = finder.findRequiredView(source, R.id.tv_order_discountAmt, "field " +
                "'tvOrderDiscountAmt'");
        target.tvOrderDiscountAmt = finder.castView(view, R.id.tv_order_discountAmt, "field" +
                " 'tvOrderDiscountAmt'");
        view = finder.findRequiredView(source, R.id.tv_order_cash_coupon, "field " +
                "'tvOrderCashCoupon'");
        target.tvOrderCashCoupon = finder.castView(view, R.id.tv_order_cash_coupon, "field" +
                " 'tvOrderCashCoupon'");
        view = finder.findRequiredView(source, R.id.tv_order_point, "field 'tvOrderPoint'");
        target.tvOrderPoint = finder.castView(view, R.id.tv_order_point, "field " +
                "'tvOrderPoint'");
        view = finder.findRequiredView(source, R.id.ll_price3, "field 'llPrice3'");
        target.llPrice3 = finder.castView(view, R.id.ll_price3, "field 'llPrice3'");
        view = finder.findRequiredView(source, R.id.ll_price4, "field 'llPrice4'");
        target.llPrice4 = finder.castView(view, R.id.ll_price4, "field 'llPrice4'");
        // The description names both the field and the method, because this one view supplies the
        // llCount field and also fires onClick.
        view = finder.findRequiredView(source, R.id.ll_count, "field 'llCount' and method " +
                "'onClick'");
        target.llCount = finder.castView(view, R.id.ll_count, "field 'llCount'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat taps, so a quick double tap
        // doesn't flip the activity's expand state twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener keeps the final target captured from bind and forwards
                // the click to it without passing the view.
                target.onClick();
            }
        });
        // Only the field is bound for btn_contract; its click handler is set by the activity once
        // order data arrives.
        view = finder.findRequiredView(source, R.id.btn_contract, "field 'btnContract'");
        target.btnContract = finder.castView(view, R.id.btn_contract, "field 'btnContract'");
        view = finder.findRequiredView(source, R.id.tv_delivery_time, "field " +
                "'tvDeliveryTime'");
        target.tvDeliveryTime = finder.castView(view, R.id.tv_delivery_time, "field " +
                "'tvDeliveryTime'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.rv_chuku_details, "field 'rvChukuDetails'");
        target.rvChukuDetails = finder.castView(view, R.id.rv_chuku_details, "field " +
                        "'rvChukuDetails'");
        view = finder.findRequiredView(source, R.id.tv_chuku_soAmt, "field 'tvChukuSoAmt'");
        target.tvChukuSoAmt = finder.castView(view, R.id.tv_chuku_soAmt, "field 'tvChukuSoAmt'");
        view = finder.findRequiredView(source, R.id.ll_order_chukumingxi, "field " +
                "'llOrderChukumingxi'");
        target.llOrderChukumingxi = finder.castView(view, R.id.ll_order_chukumingxi, "field" +
                " 'llOrderChukumingxi'");
        view = finder.findRequiredView(source, R.id.tv_should_pay_time, "field " +
                "'tvShouldPayTime'");
        target.tvShouldPayTime = finder.castView(view, R.id.tv_should_pay_time, "field " +
                "'tvShouldPayTime'");
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay'");
        target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
        // The pay bar is the last view bound; the activity toggles its visibility with the payment
        // countdown.
        view = finder.findRequiredView(source, R.id.rl_pay_bottom, "field 'rlPayBottom'");
        target.rlPayBottom = finder.castView(view, R.id.rl_pay_bottom, "field 'rlPayBottom'");
    }

    @Override
    public void unbind(T target) {
        target.rvOrderDetails = null;
        target.tvOrderNumberDefault = null;
        target.tvOrderStateDefault = null;
        target.tvOrderTimeDefault = null;
        target.tvRecevierDefault = null;
        target.tvTelDefault = null;
        target.tvAddrDefault = null;
        target.tvTotalNum = null;
        target.tvTotalPrice = null;
        target.rvEmsDetails = null;
        target.tvOther = null;
        target.ivOther = null;
        target.rlOther = null;
        target.tvOrderSoAmt = null;
        target.tvOrderDiscountAmt = null;
        target.tvOrderCashCoupon = null;
        target.tvOrderPoint = null;
        target.llPrice3 = null;
        target.llPrice4 = null;
        target.llCount = null;
        target.btnContract = null;
        target.tvDeliveryTime = null;
        target.tvRemark = null;
        target.rvChukuDetails = null;
        target.tvChukuSoAmt = null;
        target.llOrderChukumingxi = null;
        target.tvShouldPayTime = null;
        target.tvPay = null;
        // After this, any access to these fields in the activity sees null, so code that still
        // runs after unbinding has to avoid them.
        target.rlPayBottom = null;
    }
}
