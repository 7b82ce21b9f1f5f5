/*
 * Carries the outcome of an add-to-cart request to event subscribers. The success flag goes to
 * BaseEvent, the ErrorInfo is fixed when the event is built, and the AddCartResponse is attached
 * afterwards through setResponse before the event is posted.
 */
package com.ixrodor.qianxian.features.cart.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Result of adding products to the cart; response stays null on failure.
 */
public class AddCartEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    private AddCartResponse response;

    /**
     * The response is not taken here, so it reads as null until a poster calls setResponse.
     */
    public AddCartEvent(boolean isSuccess, ErrorInfo errorInfo) {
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
