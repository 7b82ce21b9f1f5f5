/*
 * Holds the payment info for one order as PayActivity uses it: the order ID and amount shown as
 * text, the remaining payment time that seeds the countdown, and the list of payment options.
 * Values are stored and returned as given, with strings and the list null and ints zero until set.
 */
package com.ixrodor.qianxian.features.payment.pay;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.util.List;

public class PayInfoBean extends BaseResponse {

    private DataBean data;
    private Object dataComplement;
    private Object dataAD;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getDataComplement() {
        return dataComplement;
    }

    public void setDataComplement(Object dataComplement) {
        this.dataComplement = dataComplement;
    }

    public Object getDataAD() {
        return dataAD;
    }

    public void setDataAD(Object dataAD) {
        this.dataAD = dataAD;
    }

    public static class DataBean {

        private String SOID;
        /**
         * In seconds; PayActivity multiplies it by 1000 to get the countdown length in
         * milliseconds.
         */
        private int PayRemainTime;
        /**
         * Kept as a string and shown as is, so its format comes from the response.
         */
        private String OrderAmt;
        /**
         * PayActivity reads only the size: two or more entries show the Alipay row, and fewer hide
         * it.
         */
        private List<PayOptsBean> PayOpts;

        public int getPayRemainTime() {
            return PayRemainTime;
        }

        public void setPayRemainTime(int PayRemainTime) {
            this.PayRemainTime = PayRemainTime;
        }

        public String getSOID() {
            return SOID;
        }

        public void setSOID(String SOID) {
            this.SOID = SOID;
        }

        public String getOrderAmt() {
            return OrderAmt;
        }

        public void setOrderAmt(String OrderAmt) {
            this.OrderAmt = OrderAmt;
        }

        public List<PayOptsBean> getPayOpts() {
            return PayOpts;
        }

        public void setPayOpts(List<PayOptsBean> PayOpts) {
            this.PayOpts = PayOpts;
        }

        /**
         * One payment choice with a type code, a title and an int select flag; PayActivity does
         * not read these fields.
         */
        public static class PayOptsBean {

            private int PayType;
            private String PayTitle;
            private int IsSelect;

            public int getPayType() {
                return PayType;
            }

            public void setPayType(int PayType) {
                this.PayType = PayType;
            }

            public String getPayTitle() {
                return PayTitle;
            }

            public void setPayTitle(String PayTitle) {
                this.PayTitle = PayTitle;
            }

            public int getIsSelect() {
                return IsSelect;
            }

            public void setIsSelect(int IsSelect) {
                this.IsSelect = IsSelect;
            }
        }
    }
}
