package com.ixrodor.qianxian.features.personal.cashcoupon.model;

/**
 * Coupon requests. Results are delivered as events, not return values.
 */
public interface ICouponLogic {
    /**
     * 请求最新版本的优惠券信息
     * @param status 状态
     * @param isFromShopping 是否是顾客购物车
     */
    void getNewCouponInfo(int status, String isFromShopping);

    /**
     * 选择优惠券
     * @param couponCode 优惠券id
     */
    void chooseCoupon(String couponCode);

    /**
     * 选择优惠券
     * @param couponCode 优惠券id
     * @param from 优惠券使用入口
     */
    void chooseCoupon(String couponCode, int from);
}
