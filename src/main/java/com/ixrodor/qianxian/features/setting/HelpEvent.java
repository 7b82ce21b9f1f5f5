package com.ixrodor.qianxian.features.setting;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Help entries; response is set on success only.
 */
public class HelpEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private HelpResponse response;

    /**
     * response is not set here. Call setResponse after a success; otherwise getResponse stays
     * null.
     */
    public HelpEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public HelpResponse getResponse() {
        return response;
    }

    public void setResponse(HelpResponse response) {
        this.response = response;
    }
}
