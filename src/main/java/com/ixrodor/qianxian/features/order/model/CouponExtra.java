/*
 * Extra data for a coupon flow, holding a shopping-cart entry flag and coupon entries typed as
 * PlaceOrderResponse.DataBean.UsedCashCouponInfosBean. Either constructor sets the entry flag; the
 * coupon ID list and batch number are filled only by setters, so they stay null and 0 until then.
 */
package com.ixrodor.qianxian.features.order.model;

import com.ixrodor.qianxian.base.BaseExtra;

import java.util.List;

public class CouponExtra extends BaseExtra {
    private String isFromShopping;//是否从购物车进入
    //使用的优惠券的信息
    private List<PlaceOrderResponse.DataBean.UsedCashCouponInfosBean> usedCashCouponInfos;
    //优惠券的卡号列表
    private List<String> CashCouponIDList;
    //具体使用的优惠券的编号
    private int batchNo;


    /**
     * Leaves usedCashCouponInfos null, so callers reading it must handle null.
     */
    public CouponExtra(String isFromShopping) {
        this.isFromShopping = isFromShopping;
    }

    public CouponExtra(String isFromShopping, List<PlaceOrderResponse.DataBean.UsedCashCouponInfosBean> usedCashCouponInfos) {
        this.isFromShopping = isFromShopping;
        this.usedCashCouponInfos = usedCashCouponInfos;
    }

    /**
     * Backed by the capitalized field CashCouponIDList; stays null until the setter is called.
     */
    public List<String> getCashCouponIDList() {
        return CashCouponIDList;
    }

    public void setCashCouponIDList(List<String> cashCouponIDList) {
        CashCouponIDList = cashCouponIDList;
    }

    public int getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(int batchNo) {
        this.batchNo = batchNo;
    }

    public String getIsFromShopping() {
        return isFromShopping;
    }

    public void setIsFromShopping(String isFromShopping) {
        this.isFromShopping = isFromShopping;
    }

    public List<PlaceOrderResponse.DataBean.UsedCashCouponInfosBean> getUsedCashCouponInfos() {
        return usedCashCouponInfos;
    }

    public void setUsedCashCouponInfos(List<PlaceOrderResponse.DataBean.UsedCashCouponInfosBean> usedCashCouponInfos) {
        this.usedCashCouponInfos = usedCashCouponInfos;
    }

    /**
     * Prints only the entry flag and the used-coupon list; CashCouponIDList and batchNo don't
     * appear in the output.
     */
    @Override
    public String toString() {
        return "CouponExtra{" +
                "isFromShopping='" + isFromShopping + '\'' +
                ", usedCashCouponInfos=" + usedCashCouponInfos +
                '}';
    }
}
