package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Order statistics per delivery address; response is set on success only.
 */
public class SOStatisticsEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private SOStatisticsResponse response;

    /**
     * The statistics are not passed here; the sender sets them afterwards through setResponse, so
     * getResponse is null on failure and until then.
     */
    public SOStatisticsEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public SOStatisticsResponse getResponse() {
        return response;
    }

    public void setResponse(SOStatisticsResponse response) {
        this.response = response;
    }
}
