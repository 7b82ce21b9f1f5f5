package com.ixrodor.qianxian.features.cart.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Result of "buy again" (re-adding an order's lines to the cart); a separate class from AddCartEvent
 * so that only the order list reacts to it.
 */
public class AddCartAgainEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    /**
     * Left null by the constructor and filled only through setResponse, so listeners should check
     * isSuccess before reading it.
     */
    private AddCartResponse response;

    public AddCartAgainEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public AddCartResponse getResponse() {
        return response;
    }

    public void setResponse(AddCartResponse response) {
        this.response = response;
    }
}
