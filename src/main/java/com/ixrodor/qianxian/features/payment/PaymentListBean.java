package com.ixrodor.qianxian.features.payment;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.util.List;

/**
 * One page of payment records, newest first. The field names keep the server's capitalisation,
 * as the other payment beans do.
 */
public class PaymentListBean extends BaseResponse {

    /**
     * The records sit directly under data without a wrapper object, so the JSON must hold an array
     * at that key.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One record; JumpSysNo is the order id opened when the record is tapped.
     */
    public static class DataBean {

        private String Title;
        private String Content;
        private String PayTime;
        /**
         * A String, not an int like WapListBean.sysNo. Keep it as it is, or convert it explicitly
         * when opening the order.
         */
        private String JumpSysNo;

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

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public String getJumpSysNo() {
            return JumpSysNo;
        }

        public void setJumpSysNo(String JumpSysNo) {
            this.JumpSysNo = JumpSysNo;
        }
    }
}
