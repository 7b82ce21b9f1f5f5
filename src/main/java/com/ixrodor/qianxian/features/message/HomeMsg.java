/*
 * Plain holder for one message-type summary on the message-center home, mapped from JSON by field
 * name. The capitalised fields must keep their exact names for that mapping to fill them.
 */
package com.ixrodor.qianxian.features.message;

/**
 * 消息中心首页的一类消息：最新一条的内容与时间，以及未读数量
 */
public class HomeMsg {

    /**
     * 1 活动消息，3 订单消息（MessageAdapter.PUSH / ORDER）
     */
    private int Type;
    private String Content;
    /**
     * The time is kept as the server's text; nothing here parses or formats it.
     */
    private String DateTime;
    /**
     * 未读数量
     */
    private int Count;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }
}
