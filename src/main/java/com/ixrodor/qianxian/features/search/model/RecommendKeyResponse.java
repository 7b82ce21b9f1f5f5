package com.ixrodor.qianxian.features.search.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索推荐词：data is the list of hot keywords of the current site.
 */
public class RecommendKeyResponse extends BaseResponse implements Serializable {

    /**
     * Gson leaves this null when the answer has no data field, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One recommended keyword; query is the text searched when it is tapped.
     */
    public static class DataBean implements Serializable {

        /**
         * DataBean is Serializable like the outer class, so the whole response can be serialized.
         */
        private String query;

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }
    }
}
