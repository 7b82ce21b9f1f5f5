package com.ixrodor.qianxian.features.setting;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Settings menu (recommend switch state and page links); response is set on success only.
 */
public class SettingEvent extends BaseEvent {
    private ErrorInfo errorInfo;
    private SettingResponse response;

    /**
     * response is set later with setResponse on success. SettingActivity treats a null response or
     * null data as a failure.
     */
    public SettingEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public SettingResponse getResponse() {
        return response;
    }

    public void setResponse(SettingResponse response) {
        this.response = response;
    }
}
