/*
 * Carries the outcome of a cart-count request to event subscribers. The success flag goes to
 * BaseEvent, the ErrorInfo is given at construction, and the CartCountResponse is attached
 * afterwards with setResponse before the event is posted.
 */
package com.ixrodor.qianxian.features.cart.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Cart totals for the badge of the cart tab; response stays null on failure.
 */
public class CartCountEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    private CartCountResponse response;

    /**
     * The response is left null here; a poster attaches one only when it has a reply to report.
     */
    public CartCountEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public CartCountResponse getResponse() {
        return response;
    }

    public void setResponse(CartCountResponse response) {
        this.response = response;
    }
}
