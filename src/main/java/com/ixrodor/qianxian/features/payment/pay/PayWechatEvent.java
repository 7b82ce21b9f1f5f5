package com.ixrodor.qianxian.features.payment.pay;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * WeChat payment parameters of an order; response is set on success only.
 */
public class PayWechatEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private PayWechatBean response;

    /**
     * Only the outcome and error go in here; the WeChat parameters are attached afterwards with
     * setResponse, so getResponse returns null until then.
     */
    public PayWechatEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public PayWechatBean getResponse() {
        return response;
    }

    public void setResponse(PayWechatBean response) {
        this.response = response;
    }
}
