/*
 * Carries the customer-service info result to subscribers such as OnlineFragment. The ErrorInfo is
 * fixed when the event is built, and the OnlineResponse is attached afterwards with setResponse.
 */
package com.ixrodor.qianxian.features.home.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * 在线客服信息请求结果；errorInfo为null表示网络失败
 */
public class OnlineEvent extends BaseEvent {

    private ErrorInfo errorInfo;

    private OnlineResponse response;

    /**
     * The response stays null until setResponse is called, so readers check isSuccess before
     * calling getResponse.
     */
    public OnlineEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public OnlineResponse getResponse() {
        return response;
    }

    public void setResponse(OnlineResponse response) {
        this.response = response;
    }
}
