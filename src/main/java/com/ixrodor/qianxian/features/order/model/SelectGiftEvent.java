/*
 * Event for choosing or clearing a gift or repurchase item. Unlike the other checkout events, it
 * carries a CartResponse from the cart package, so its receiver rebuilds from cart data rather
 * than from a checkout draft.
 */
package com.ixrodor.qianxian.features.order.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.features.cart.model.CartResponse;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Result of choosing (or clearing) a gift or repurchase item; response is the new cart.
 */
public class SelectGiftEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    /**
     * Null until setResponse is called. When set, it holds the whole updated cart, not just the
     * changed line.
     */
    private CartResponse response;

    public SelectGiftEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public CartResponse getResponse() {
        return response;
    }

    public void setResponse(CartResponse response) {
        this.response = response;
    }
}
