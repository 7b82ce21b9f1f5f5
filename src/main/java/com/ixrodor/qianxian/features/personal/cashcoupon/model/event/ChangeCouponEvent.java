package com.ixrodor.qianxian.features.personal.cashcoupon.model.event;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.bean.NewCoupon;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Coupons of one status tab; bean is set on success only.
 */
public class ChangeCouponEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private NewCoupon bean;

    /**
     * The coupon data is not passed here; it is attached afterwards through setBean, so getBean
     * stays null on failure and until it is set.
     */
    public ChangeCouponEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public NewCoupon getBean() {
        return bean;
    }

    public void setBean(NewCoupon bean) {
        this.bean = bean;
    }
}
