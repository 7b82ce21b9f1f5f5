/*
 * Response body for one page of a category's messages. Here data is the page itself as a list, and
 * each MessageBean row carries the id, category code, text, timestamp text and read flag of one
 * message.
 */
package com.ixrodor.qianxian.features.message;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.util.List;

/**
 * IMessage/GetMsgCustomer：某一类消息的一页，按时间从新到旧
 */
public class MsgListResponse extends BaseResponse {

    private List<MessageBean> data;

    public List<MessageBean> getData() {
        return data;
    }

    public void setData(List<MessageBean> data) {
        this.data = data;
    }

    public static class MessageBean {

        private int MsgID;
        /**
         * A numeric category code, while MessageType and MsgListEvent hold the type as a String.
         * Comparing them needs a conversion: String.valueOf(3) gives "3".
         */
        private int Type;
        private String Title;
        private String Content;
        /**
         * Kept as the raw text of the answer; nothing in this class parses or formats it.
         */
        private String DateTime;
        /**
         * 1 已读，0 未读
         */
        private int IsRead;

        public int getMsgID() {
            return MsgID;
        }

        public void setMsgID(int MsgID) {
            this.MsgID = MsgID;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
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

        /**
         * Returns the raw int, so a caller tests getIsRead() == 1 for read. Any value other than 1
         * or 0 falls outside the documented pair.
         */
        public int getIsRead() {
            return IsRead;
        }

        public void setIsRead(int IsRead) {
            this.IsRead = IsRead;
        }
    }
}
