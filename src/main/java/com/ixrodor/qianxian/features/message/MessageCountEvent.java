/*
 * Carries the unread-count result. MessageLogic marks an event successful only when the reply has
 * data, so a successful event from it always has a message count whose data is non-null.
 */
package com.ixrodor.qianxian.features.message;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * 未读消息数量的请求结果；errorInfo为null表示网络失败
 */
public class MessageCountEvent extends BaseEvent {

    private ErrorInfo errorInfo;

    private MsgCountResponse messageCount;

    /**
     * messageCount is not set here, so it stays null on every failure event.
     */
    public MessageCountEvent(boolean success, ErrorInfo errorInfo) {
        super(success);
        this.errorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public MsgCountResponse getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(MsgCountResponse messageCount) {
        this.messageCount = messageCount;
    }
}
