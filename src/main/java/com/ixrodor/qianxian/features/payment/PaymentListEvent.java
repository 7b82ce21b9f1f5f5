package com.ixrodor.qianxian.features.payment;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * One page of payment records; response is set on success only.
 */
public class PaymentListEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    /**
     * This stays null on failure, so check the success flag before reading. Use getErrorInfo,
     * which may also be null, for the reason.
     */
    private PaymentListBean response;

    public PaymentListEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public PaymentListBean getResponse() {
        return response;
    }

    public void setResponse(PaymentListBean response) {
        this.response = response;
    }
}
