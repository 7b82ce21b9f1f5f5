package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Area tree of the application forms; response is set on success only.
 */
public class ApplyAreaEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private ApplyAreaResponse response;

    /**
     * The area tree is attached afterwards through setResponse, not here, so getResponse stays
     * null on failure and until it is set.
     */
    public ApplyAreaEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public ApplyAreaResponse getResponse() {
        return response;
    }

    public void setResponse(ApplyAreaResponse response) {
        this.response = response;
    }
}
