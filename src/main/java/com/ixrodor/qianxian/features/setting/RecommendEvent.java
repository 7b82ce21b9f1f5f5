package com.ixrodor.qianxian.features.setting;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Outcome of switching the product recommendation on or off; the server answers with the bare
 * envelope, so only the status and the error info are carried.
 */
public class RecommendEvent extends BaseEvent {

    /**
     * The settings screen shows getErrorMsg from this. It falls back to a fixed text when this is
     * null or the message is empty.
     */
    private ErrorInfo errorInfo;

    /**
     * The error info may be null (no answer from the server).
     */
    public RecommendEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }
}
