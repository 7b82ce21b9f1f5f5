/*
 * Carries the result of a login call: the constructor passes the success flag to BaseEvent and
 * stores the ErrorInfo. The response and the from tag are set afterwards, so they stay null and 0
 * until their setters run.
 */
package com.ixrodor.qianxian.features.authentication.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

public class LoginEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    public LoginEvent(boolean success, ErrorInfo errorinfo) {
        super(success);
        this.errorInfo = errorinfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    private LoginBeanResponse response;

    public LoginBeanResponse getResponse() {
        return response;
    }

    public  void setResponse(LoginBeanResponse response) {
        this.response = response;
    }

    public  void setErrorInfo(ErrorInfo errorinfo) {
        this.errorInfo = errorinfo;
    }

    /**
     * Reads 0 whenever setFrom is never called.
     */
    private int from ;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
