/*
 * Parsed reply for the payment option list: a list of entries, each with a numeric option type, a
 * display title and an int selection flag, on top of what BaseResponse provides.
 */
package com.ixrodor.qianxian.features.payment.pay;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.util.List;

public class PayPersonalOpts extends BaseResponse {

    private Object dataComplement;
    private Object dataAD;
    /**
     * Holds one DataBean per option; nothing here guards against the list being null or empty.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int PayType;
        private String PayTitle;
        /**
         * An int rather than a boolean; no meaning for particular values is given in this code.
         */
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
