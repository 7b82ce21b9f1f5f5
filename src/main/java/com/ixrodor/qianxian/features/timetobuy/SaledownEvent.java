/*
 * Carries the outcome of a sale-down list request to subscribers: the base success flag, the error
 * info, the parsed response and the isLoadMore flag the caller passed in.
 */
package com.ixrodor.qianxian.features.timetobuy;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

public class SaledownEvent extends BaseEvent {

    private SaledownBean saledownBean;
    private ErrorInfo mErrorInfo;
    private boolean isLoadMore;

    public SaledownEvent(boolean isSuccess, ErrorInfo errorInfo) {
        super(isSuccess);
        this.mErrorInfo = errorInfo;
    }

    /**
     * Used on failure; the two-argument constructor leaves isLoadMore false, so the success path
     * sets it afterwards with setLoadMore.
     */
    public SaledownEvent(boolean isSuccess, ErrorInfo errorInfo, boolean isLoadMore) {
        super(isSuccess);
        this.mErrorInfo = errorInfo;
        this.isLoadMore = isLoadMore;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public ErrorInfo getErrorInfo() {
        return mErrorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.mErrorInfo = errorInfo;
    }

    public SaledownBean getSaledownBean() {
        return saledownBean;
    }


    public void setSaledownBean(SaledownBean saledownBean) {
        this.saledownBean = saledownBean;
    }
}
