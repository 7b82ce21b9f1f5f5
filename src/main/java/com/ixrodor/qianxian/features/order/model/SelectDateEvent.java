/*
 * Event returned after picking a delivery slot. It carries a refreshed PlaceOrderResponse draft,
 * and its error info can be replaced after construction.
 */
package com.ixrodor.qianxian.features.order.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Checkout draft after choosing the delivery slot.
 */
public class SelectDateEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    /**
     * Null until setResponse is called. When present, it replaces the draft shown on the checkout
     * page.
     */
    private PlaceOrderResponse response;

    public SelectDateEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public PlaceOrderResponse getResponse() {
        return response;
    }

    public void setResponse(PlaceOrderResponse response) {
        this.response = response;
    }
}
