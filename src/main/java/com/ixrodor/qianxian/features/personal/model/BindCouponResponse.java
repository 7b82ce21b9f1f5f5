/*
 * Adds a BindCoupon payload and two Object-typed extras to BaseResponse; the extras keep whatever
 * runtime type was assigned, so cast them only after an instanceof check.
 */
package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

public class BindCouponResponse extends BaseResponse{

    /**
     * Null until it is set.
     */
    private BindCoupon data;
    private Object dataComplement;
    private Object dataAD;

    public BindCoupon getData() {
        return data;
    }

    public void setData(BindCoupon data) {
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
}
