package com.ixrodor.qianxian.features.payment.pay;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Payment options offered for a balance repayment; response is set on success only.
 */
public class PayPersonalOptsEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private PayPersonalOpts response;

    /**
     * The response is not a constructor argument; the sender sets it afterwards through
     * setResponse, so it stays null until then and on failure.
     */
    public PayPersonalOptsEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public PayPersonalOpts getResponse() {
        return response;
    }

    public void setResponse(PayPersonalOpts response) {
        this.response = response;
    }
}
