/*
 * Event for loading one order's details. The success flag goes to the base event, the error info
 * is set at construction and may be replaced, and the typed details are attached afterwards.
 */
package com.ixrodor.qianxian.features.order.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Order details loaded; response stays null on failure.
 */
public class MyOrderDetailsEvent extends BaseEvent {

    private ErrorInfo errorInfo;
    /**
     * Left null unless setResponse is called, so a failed result carries only the error info.
     */
    private MyOrderDetailsResponse response;

    public MyOrderDetailsEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public MyOrderDetailsResponse getResponse() {
        return response;
    }

    public void setResponse(MyOrderDetailsResponse response) {
        this.response = response;
    }
}
