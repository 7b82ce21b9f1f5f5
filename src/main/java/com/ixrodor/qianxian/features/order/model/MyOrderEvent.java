/*
 * Event carrying an order-list result: the constructor passes the success flag to BaseEvent and
 * stores error details, while the response, the load-more flag and four per-status counts are
 * attached afterwards through setters. Until set, response stays null, isLoadMore false and every
 * count 0.
 */
package com.ixrodor.qianxian.features.order.model;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

public class MyOrderEvent extends BaseEvent{
    private MyOrderResponse response;
    private ErrorInfo errorInfo;
    /**
     * Stays false unless setLoadMore(true) is called after construction.
     */
    private boolean isLoadMore;
    /**
     * unCount, ingCount, waitPayCount and outedCount are independent ints; nothing here checks
     * that they are non-negative or that they add up to anything.
     */
    private int unCount;
    private int ingCount;
    private int waitPayCount;
    private int outedCount;

    public int getWaitPayCount() {
        return waitPayCount;
    }

    public void setWaitPayCount(int waitPayCount) {
        this.waitPayCount = waitPayCount;
    }

    public int getOutedCount() {
        return outedCount;
    }

    public void setOutedCount(int outedCount) {
        this.outedCount = outedCount;
    }

    public MyOrderEvent(boolean isSuccesful, ErrorInfo errorInfo) {
        super(isSuccesful);
        this.errorInfo = errorInfo;
    }

    public MyOrderResponse getResponse() {
        return response;
    }

    public void setResponse(MyOrderResponse response) {
        this.response = response;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public int getUnCount() {
        return unCount;
    }

    public void setUnCount(int unCount) {
        this.unCount = unCount;
    }

    public int getIngCount() {
        return ingCount;
    }

    public void setIngCount(int ingCount) {
        this.ingCount = ingCount;
    }
}
