/*
 * Maps the customer's coupon list: data holds CouponList, and each entry carries the amounts, a
 * rule type, a coupon type and a validity window. Amounts and times arrive as strings, so any
 * arithmetic or date handling parses them first, in the caller.
 */
package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.util.List;

/**
 * The customer's coupons. Field names keep the server's capitalisation; ValidTimeFrom and
 * ValidTimeTo are epoch seconds sent as digit strings.
 */
public class CouponResponse extends BaseResponse {

    /**
     * Null until set, so readers check it before asking for the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * May be null as well as empty, so a caller showing the list has to handle both.
         */
        private List<CouponListBean> CouponList;

        public List<CouponListBean> getCouponList() {
            return CouponList;
        }

        public void setCouponList(List<CouponListBean> CouponList) {
            this.CouponList = CouponList;
        }

        /**
         * One coupon. CashCouponType 0 is the new-customer pack; 1 uses CashCouponTypeName.
         * CashCouponBatchRuleType 1 applies to the whole shop with some exceptions.
         */
        public static class CouponListBean {

            /**
             * Both amounts stay as text, so parsing an empty or malformed value fails in the
             * caller, not while this bean is filled.
             */
            private String SaleAmt;
            private String CouponAmt;
            /**
             * The int codes default to 0 when never set, and for CashCouponType 0 reads as the
             * new-customer pack, so a missing value and that type look the same.
             */
            private int CashCouponBatchRuleType;
            private String CashCouponRangeName;
            private int CashCouponType;
            private String CashCouponTypeName;
            /**
             * To get milliseconds, parse the digits as a long and multiply by 1000: "1500" seconds
             * becomes 1500000 ms.
             */
            private String ValidTimeFrom;
            private String ValidTimeTo;

            public String getSaleAmt() {
                return SaleAmt;
            }

            public void setSaleAmt(String SaleAmt) {
                this.SaleAmt = SaleAmt;
            }

            public String getCouponAmt() {
                return CouponAmt;
            }

            public void setCouponAmt(String CouponAmt) {
                this.CouponAmt = CouponAmt;
            }

            public int getCashCouponBatchRuleType() {
                return CashCouponBatchRuleType;
            }

            public void setCashCouponBatchRuleType(int CashCouponBatchRuleType) {
                this.CashCouponBatchRuleType = CashCouponBatchRuleType;
            }

            public String getCashCouponRangeName() {
                return CashCouponRangeName;
            }

            public void setCashCouponRangeName(String CashCouponRangeName) {
                this.CashCouponRangeName = CashCouponRangeName;
            }

            public int getCashCouponType() {
                return CashCouponType;
            }

            public void setCashCouponType(int CashCouponType) {
                this.CashCouponType = CashCouponType;
            }

            public String getCashCouponTypeName() {
                return CashCouponTypeName;
            }

            public void setCashCouponTypeName(String CashCouponTypeName) {
                this.CashCouponTypeName = CashCouponTypeName;
            }

            public String getValidTimeFrom() {
                return ValidTimeFrom;
            }

            public void setValidTimeFrom(String ValidTimeFrom) {
                this.ValidTimeFrom = ValidTimeFrom;
            }

            public String getValidTimeTo() {
                return ValidTimeTo;
            }

            public void setValidTimeTo(String ValidTimeTo) {
                this.ValidTimeTo = ValidTimeTo;
            }
        }
    }
}
