package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Outcome of changing the password; a success also ends the session.
 */
public class ChangePwdEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private ChangePwdBeanResponse response;

    /**
     * The password-change answer is attached afterwards with setResponse, so getResponse is null
     * when the request failed and until it is set.
     */
    public ChangePwdEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public ChangePwdBeanResponse getResponse() {
        return response;
    }

    public void setResponse(ChangePwdBeanResponse response) {
        this.response = response;
    }
}
