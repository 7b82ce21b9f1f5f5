/*
 * Carries a login result with the same fields as LoginEvent but as a separate type, so code that
 * checks the event class can tell a refresh result apart from a plain login. The response stays
 * null and from stays 0 until their setters run.
 */
package com.ixrodor.qianxian.features.authentication.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

public class LoginRefreshEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    public LoginRefreshEvent(boolean success, ErrorInfo errorinfo) {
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

    private int from ;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
