/*
 * Event carrying one page of one category's message list. The error info is fixed at construction.
 * The response, the category type and the load-more flag are filled in by setters after creation.
 * A receiver can then route the page to its own list and either append it or replace the list.
 */
package com.ixrodor.qianxian.features.message;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * 某一类消息列表一页的请求结果；errorInfo为null表示网络失败
 */
public class MsgListEvent extends BaseEvent {

    private ErrorInfo errorInfo;

    /**
     * Null until setResponse is called. A receiver checks it together with the success flag before
     * reading rows.
     */
    private MsgListResponse response;

    /**
     * 消息类型，列表页只处理自己类型的结果
     */
    private String type;

    /**
     * true for a next page (appended), false for the first page (replaces the list).
     */
    private boolean loadMore;

    public MsgListEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public MsgListResponse getResponse() {
        return response;
    }

    public void setResponse(MsgListResponse response) {
        this.response = response;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
