/*
 * Contract for the order-time coupon picker driven by OrderCouponPresenter: request source, error
 * text, coupon list, two counts, empty-state flag and navigation.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.view;

import com.ixrodor.qianxian.features.personal.cashcoupon.model.bean.NewCoupon;

import java.util.ArrayList;

public interface IOrderCouponView {
    String getCouponFromType();
    void showErrorMsg(String msg);
    void clearCoupons();
    /**
     * Takes an ArrayList, so the presenter casts the parsed list before passing it.
     */
    void onFetchCoupons(ArrayList<NewCoupon.DataBean.ValidListBean> couponList);
    void setCount(int valid, int notValid);

    void jumpToBindPage();

    void setCouponVisible(boolean b);
}
