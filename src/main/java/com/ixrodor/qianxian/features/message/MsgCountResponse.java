/*
 * Response body holding a single unread-message count, reached through data and then its nested
 * DataBean. The same shape serves the count query and the answer to marking messages read.
 */
package com.ixrodor.qianxian.features.message;

import com.ixrodor.qianxian.network.response.BaseResponse;

/**
 * 未读消息数量：IMessage/GetMsgCustomerCount 与 IMessage/SetMsgCustomer（标记已读后剩余的未读数量）
 */
public class MsgCountResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so it reads 0 when the answer never sets it; a missing data object instead makes
         * getData() return null.
         */
        private int Count;

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }
    }
}
