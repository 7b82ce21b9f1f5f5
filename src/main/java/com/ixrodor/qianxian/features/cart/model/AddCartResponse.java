/*
 * Response holder that adds two blocks to BaseResponse: an empty data block, and a complement
 * block whose single int flag, isShowMsg, is read through getDataComplement().getIsShowMsg().
 */
package com.ixrodor.qianxian.features.cart.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;

public class AddCartResponse extends BaseResponse implements Serializable {

    private DataBean data;
    private DataComplement dataComplement;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataComplement getDataComplement() {
        return dataComplement;
    }

    public void setDataComplement(DataComplement dataComplement) {
        this.dataComplement = dataComplement;
    }

    public static class DataBean {
    }

    public static class DataComplement {

        /**
         * Because this is an int, it reads 0 when it was never set, and the setter accepts any int
         * value without a range check.
         */
        private int isShowMsg;

        public int getIsShowMsg() {
            return isShowMsg;
        }

        public void setIsShowMsg(int isShowMsg) {
            this.isShowMsg = isShowMsg;
        }
    }
}
