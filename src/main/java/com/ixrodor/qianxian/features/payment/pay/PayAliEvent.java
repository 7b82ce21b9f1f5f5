package com.ixrodor.qianxian.features.payment.pay;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Alipay order string of an order or of a balance repayment; response is set on success only.
 */
public class PayAliEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    /**
     * This is null on failure, so check success before reading. The same event serves both order
     * payment and balance repayment.
     */
    private PayAliBean response;

    public PayAliEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public PayAliBean getResponse() {
        return response;
    }

    public void setResponse(PayAliBean response) {
        this.response = response;
    }
}
