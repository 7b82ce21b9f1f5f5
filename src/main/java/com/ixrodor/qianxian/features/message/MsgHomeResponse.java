/*
 * Response body of the message-center home, where data wraps a list of HomeMsg entries with one
 * summary per category.
 */
package com.ixrodor.qianxian.features.message;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.util.List;

/**
 * IMessage/GetMsgHome：每类消息一条汇总
 */
public class MsgHomeResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The field has the same name as its element type. Java tells type and variable names
         * apart by context, so List<HomeMsg> still means the type.
         */
        private List<HomeMsg> HomeMsg;

        public List<HomeMsg> getHomeMsg() {
            return HomeMsg;
        }

        public void setHomeMsg(List<HomeMsg> HomeMsg) {
            this.HomeMsg = HomeMsg;
        }
    }
}
