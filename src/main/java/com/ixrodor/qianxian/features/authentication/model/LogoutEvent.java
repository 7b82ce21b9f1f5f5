/*
 * Carries the outcome of a logout call: the success flag goes to BaseEvent, the ErrorInfo comes
 * from the constructor, and the LogoutBeanResponse stays null until setResponse runs. Unlike the
 * login events it has no from field.
 */
package com.ixrodor.qianxian.features.authentication.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

public class LogoutEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    public LogoutEvent(boolean success, ErrorInfo errorinfo) {
        super(success);
        this.errorInfo = errorinfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    private LogoutBeanResponse response;

    public LogoutBeanResponse getResponse() {
        return response;
    }

    public  void setResponse(LogoutBeanResponse response) {
        this.response = response;
    }

    public  void setErrorInfo(ErrorInfo errorinfo) {
        this.errorInfo = errorinfo;
    }
}
