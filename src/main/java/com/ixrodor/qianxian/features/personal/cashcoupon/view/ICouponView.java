/*
 * Contract that the coupon list screen fulfils for CouponPresenter: it supplies the isFromShopping
 * value for requests and receives counts, grouped coupons, errors, the empty-state flag, reload
 * and navigation calls.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.view;

import com.ixrodor.qianxian.features.personal.cashcoupon.model.bean.CouponGroupBean;

import java.util.List;

public interface ICouponView {
    String getCouponFromType();
    void showErrorMsg(String msg);
    void clearCoupons();
    void onFetchCoupons(List<CouponGroupBean> couponList);
    /**
     * Counts arrive in the order valid, used, not valid.
     */
    void setCount(int valid, int used, int notValid);

    void jumpToBindPage();

    void refreshCoupons();

    /**
     * b is true when there are no valid coupons.
     */
    void setCouponVisible(boolean b);
}
