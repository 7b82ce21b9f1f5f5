package com.ixrodor.qianxian.features.payment.pay;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Order payment info (amount, remaining time, options); response is set on success only.
 */
public class PayInfoEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    /**
     * This is null on failure, so check success before reading. The amount, remaining time and
     * options all come from this one bean.
     */
    private PayInfoBean response;

    public PayInfoEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public PayInfoBean getResponse() {
        return response;
    }

    public void setResponse(PayInfoBean response) {
        this.response = response;
    }
}
