package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Coupon list of the customer; response is set on success only.
 */
public class CouponEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private CouponResponse response;

    /**
     * The coupon list is attached afterwards through setResponse, so getResponse is null on
     * failure and until it is set.
     */
    public CouponEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public CouponResponse getResponse() {
        return response;
    }

    public void setResponse(CouponResponse response) {
        this.response = response;
    }
}
