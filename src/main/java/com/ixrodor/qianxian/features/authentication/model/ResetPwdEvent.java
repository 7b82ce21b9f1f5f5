package com.ixrodor.qianxian.features.authentication.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * Outcome of setting a new password after the verification code was checked.
 */
public class ResetPwdEvent extends BaseEvent {
    private ErrorInfo errorInfo;

    /**
     * errorInfo may be null on failure; SettingPwdFragment checks before reading it.
     */
    public ResetPwdEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    /**
     * Null when the request failed without a server answer.
     */
    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
