/*
 * Carries cart totals. The outer object adds one data block to BaseResponse, and that block holds
 * five int amounts and counts read through plain getters. Nothing here computes or cross-checks
 * the totals; each value comes back exactly as stored.
 */
package com.ixrodor.qianxian.features.cart.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;

public class CartCountResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable like its outer class. All five fields are ints, so each one reads 0
     * until it is set.
     */
    public static class DataBean implements Serializable {

        /**
         * Amounts are held as int, so fractional values cannot be stored here. No field is checked
         * against another, so for example totalSelectCount is not kept at or below totalCount.
         */
        private int totalAmt;
        private int disCountAmt;
        private int totalSelectCount;
        private int totalSelectAmt;
        private int totalCount;

        public int getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(int totalAmt) {
            this.totalAmt = totalAmt;
        }

        public int getDisCountAmt() {
            return disCountAmt;
        }

        public void setDisCountAmt(int disCountAmt) {
            this.disCountAmt = disCountAmt;
        }

        public int getTotalSelectCount() {
            return totalSelectCount;
        }

        public void setTotalSelectCount(int totalSelectCount) {
            this.totalSelectCount = totalSelectCount;
        }

        public int getTotalSelectAmt() {
            return totalSelectAmt;
        }

        public void setTotalSelectAmt(int totalSelectAmt) {
            this.totalSelectAmt = totalSelectAmt;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
