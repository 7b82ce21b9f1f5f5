package com.ixrodor.qianxian.features.authentication.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Outcome of sending a verification code for a forgotten password.
 */
public class GetVerifyCodeEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    /**
     * errorInfo may be null even on failure; readers must check it.
     */
    public GetVerifyCodeEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
