/*
 * Event for an order cancellation. It holds the answer as a plain BaseResponse with no typed data
 * part. Both the error info and the response can be replaced through setters after construction.
 */
package com.ixrodor.qianxian.features.order.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Result of cancelling an order.
 */
public class CancelOrderEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    /**
     * Null until setResponse is called, so a receiver reads it only after checking the event
     * succeeded.
     */
    private BaseResponse response;

    public CancelOrderEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public BaseResponse getResponse() {
        return response;
    }

    public void setResponse(BaseResponse response) {
        this.response = response;
    }
}
