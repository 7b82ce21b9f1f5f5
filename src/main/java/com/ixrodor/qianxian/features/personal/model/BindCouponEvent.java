package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Outcome of binding a coupon to the account.
 */
public class BindCouponEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private BindCouponResponse bindCouponResponse;

    /**
     * The coupon response is not passed here; it is set afterwards through setBindCouponResponse,
     * so its getter returns null on failure and until then.
     */
    public BindCouponEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public BindCouponResponse getBindCouponResponse() {
        return bindCouponResponse;
    }

    public void setBindCouponResponse(BindCouponResponse bindCouponResponse) {
        this.bindCouponResponse = bindCouponResponse;
    }
}
