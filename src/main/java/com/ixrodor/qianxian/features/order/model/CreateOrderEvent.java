/*
 * Event for order creation. The success flag goes to the base event, and the error info is given
 * at construction and may be replaced. The CreateOrderResponse is attached by setResponse.
 */
package com.ixrodor.qianxian.features.order.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Result of creating the order(s) from the checkout draft; response stays null on failure.
 */
public class CreateOrderEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    /**
     * Its DataBean's IsJumpToPaymentPage and first SOID decide whether the next screen is the pay
     * page or the success panel.
     */
    private CreateOrderResponse response;

    public CreateOrderEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public CreateOrderResponse getResponse() {
        return response;
    }

    public void setResponse(CreateOrderResponse response) {
        this.response = response;
    }
}
