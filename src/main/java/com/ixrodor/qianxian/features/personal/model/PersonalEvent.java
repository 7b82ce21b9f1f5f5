package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Personal centre data; response is set on success only.
 */
public class PersonalEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private PersonalBeanResponse response;

    /**
     * The personal data is attached afterwards with setResponse, so getResponse stays null on
     * failure and until it is set.
     */
    public PersonalEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public PersonalBeanResponse getResponse() {
        return response;
    }

    public void setResponse(PersonalBeanResponse response) {
        this.response = response;
    }
}
