/*
 * Event carrying the message-center home result. The success flag goes to the base event and the
 * error info is fixed at construction. The parsed response is attached afterwards through
 * setTotalMessage.
 */
package com.ixrodor.qianxian.features.message;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * 消息中心首页数据的请求结果；errorInfo为null表示网络失败
 */
public class MsgHomeEvent extends BaseEvent {

    private ErrorInfo errorInfo;

    /**
     * Stays null until setTotalMessage is called, so a receiver checks it before reading the
     * per-category summaries.
     */
    private MsgHomeResponse totalMessage;

    public MsgHomeEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public MsgHomeResponse getTotalMessage() {
        return totalMessage;
    }

    public void setTotalMessage(MsgHomeResponse totalMessage) {
        this.totalMessage = totalMessage;
    }
}
