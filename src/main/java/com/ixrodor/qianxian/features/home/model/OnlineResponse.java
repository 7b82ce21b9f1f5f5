/*
 * Holds one response extending BaseResponse whose data is a single OnLineBean of four String
 * values, each stored and returned unchanged through plain getters and setters.
 */
package com.ixrodor.qianxian.features.home.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

public class OnlineResponse extends BaseResponse {


    /**
     * Null until setData is called, so callers must check it before reading any of its fields.
     */
    private OnLineBean data;

    public OnLineBean getData() {
        return data;
    }

    public void setData(OnLineBean data) {
        this.data = data;
    }

    /**
     * Unlike the nested classes of HomeBeanResponse, it does not implement Serializable.
     */
    public static class OnLineBean {
        private String CustomerSysNo;
        private String CustomerID;
        private String CustomerName;
        private String Url;

        public String getCustomerSysNo() {
            return CustomerSysNo;
        }

        public void setCustomerSysNo(String customerSysNo) {
            CustomerSysNo = customerSysNo;
        }

        public String getCustomerID() {
            return CustomerID;
        }

        public void setCustomerID(String customerID) {
            CustomerID = customerID;
        }

        public String getCustomerName() {
            return CustomerName;
        }

        public void setCustomerName(String customerName) {
            CustomerName = customerName;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }
    }
}
