/*
 * Event for the mark-as-read call. The error info is fixed at construction and the count response
 * is attached later. Once both the response and its data are non-null, the remaining unread number
 * is getMsgRead().getData().getCount().
 */
package com.ixrodor.qianxian.features.message;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * 标记消息已读的结果，带剩余的未读数量；errorInfo为null表示网络失败
 */
public class SetMsgReadEvent extends BaseEvent {

    private ErrorInfo errorInfo;

    private MsgCountResponse msgRead;

    public SetMsgReadEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public MsgCountResponse getMsgRead() {
        return msgRead;
    }

    public void setMsgRead(MsgCountResponse msgRead) {
        this.msgRead = msgRead;
    }
}
