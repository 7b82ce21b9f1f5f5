/*
 * Reports the outcome of a store request as an event: a success flag passed to BaseEvent, an
 * ErrorInfo, an int error code and a load-more flag.
 */
package com.ixrodor.qianxian.features.store.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

public class StoreInfoEvent extends BaseEvent {

    private boolean isLoadMore;

    private int  errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Sets only success and errorInfo; errorCode stays 0 and isLoadMore stays false until their
     * setters are called.
     */
    public StoreInfoEvent(boolean isSuccess, ErrorInfo info) {
        super(isSuccess);
        this.errorInfo = info;
    }

    private ErrorInfo errorInfo;

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }


    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }
}
