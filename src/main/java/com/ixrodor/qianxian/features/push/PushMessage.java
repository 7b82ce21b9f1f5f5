/*
 * Gson fills this holder from the pass-through JSON. It has getters only, so fields are set by
 * reflection alone, and any field missing from the JSON keeps its default of 0 or null.
 */
package com.ixrodor.qianxian.features.push;

import com.ixrodor.qianxian.features.home.model.HomeBeanResponse;

/**
 * 推送消息（透传JSON，由Gson解析）。type决定跳转页面，url为跳转参数，即首页的ValueApp
 */
public class PushMessage {

    /**
     * 消息id，用于上报消息统计
     */
    private int mid;
    private int type;
    private String id;
    /**
     * 通知栏显示的内容
     */
    private String content;
    private HomeBeanResponse.DataBean.ListBean.ValueAppBean url;

    public int getMid() {
        return mid;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /**
     * Null when the message carries no url object.
     */
    public HomeBeanResponse.DataBean.ListBean.ValueAppBean getUrl() {
        return url;
    }
}
