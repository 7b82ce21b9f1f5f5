/*
 * Response holder that adds to BaseResponse a data block with no fields and a complement typed
 * Object. Only the base response fields and whatever complement was stored carry information.
 */
package com.ixrodor.qianxian.features.cart.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;

public class DeleteCartResponse extends BaseResponse implements Serializable {

    private DataBean data;
    private Object dataComplement;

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

    public static class DataBean {
    }
}
