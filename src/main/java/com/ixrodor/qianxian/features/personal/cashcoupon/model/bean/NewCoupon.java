/*
 * Models the coupon query response: a set of counts and a list of coupon batches, each holding
 * amounts, validity times, rule fields, coupon IDs and per-coupon details. Besides the fields read
 * from the response, each batch carries client-side selection state used by the order coupon
 * adapter: CashCouponMap for tick state, selectCount for the number ticked, and selectCouponCount
 * for the overlay limit. setCashCouponMap must run after CashCouponIDList is set, and
 * setSelectCouponCount after ProductBatchRuleAmt and MeetAmt are set, both before the adapter
 * binds rows. All classes are Serializable, so a whole response can be passed as one object.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.model.bean;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 *
 * 代金券
 *
 */

public class NewCoupon extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Response payload: the counts plus the list of batches.
     */
    public static class DataBean implements Serializable {

        private int total;
        private int ValidCount;
        private int NotValidCount;
        private int UsedCount;
        private List<ValidListBean> ValidList;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getValidCount() {
            return ValidCount;
        }

        public void setValidCount(int ValidCount) {
            this.ValidCount = ValidCount;
        }

        public int getNotValidCount() {
            return NotValidCount;
        }

        public void setNotValidCount(int NotValidCount) {
            this.NotValidCount = NotValidCount;
        }

        public int getUsedCount() {
            return UsedCount;
        }

        public void setUsedCount(int usedCount) {
            UsedCount = usedCount;
        }

        public List<ValidListBean> getValidList() {
            return ValidList;
        }

        public void setValidList(List<ValidListBean> ValidList) {
            this.ValidList = ValidList;
        }

        /**
         * One coupon batch. The adapter treats it as a group and keys its selection on BatchNo.
         */
        public static class ValidListBean implements Serializable {

            /**
             * The adapter compares this as a string with its active batch string.
             */
            private int BatchNo;
            private String CashCouponAmt;//代金券面值
            private String MeetAmt;//使用门槛金额，即满多少钱可以使用
            private int CashCouponType;
            private String CashCouponTypeName;
            private String ValidForTime;
            private String ValidToTime;
            /**
             * A value of 1 makes the adapter append an exclusion note to the range name.
             */
            private int CashCouponBatchRuleType;
            private String CashCouponBatchRuleTypeName;
            private String CashCouponRangeName;
            private int CashCouponCount;
            /**
             * A value of 1 lets several coupons of this batch be ticked, up to selectCouponCount;
             * any other value allows only one.
             */
            private int IsCanOverlay;
            private int IsSpread;
            /**
             * Source of the keys for CashCouponMap.
             */
            private List<String> CashCouponIDList;
            private List<CashCouponJsonModelListBean> CashCouponJsonModelList;
            /**
             * Written by the adapter each time the group row is bound.
             */
            private int selectCount;
            /**
             * Numeric amount held as text; it is the dividend in setSelectCouponCount.
             */
            private String ProductBatchRuleAmt;

            /**
             * Stays 0 until setSelectCouponCount runs.
             */
            private int selectCouponCount;

            public int getSelectCouponCount() {
                return selectCouponCount;
            }

            /**
             * Takes the floor of ProductBatchRuleAmt divided by MeetAmt. For example, "250" /
             * "100" = 2.5, which gives 2. A null or non-numeric string throws. A MeetAmt of 0
             * divides to Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
             */
            public void setSelectCouponCount() {
                double d3 = Math.floor(Double.parseDouble(ProductBatchRuleAmt) / Double.parseDouble(MeetAmt));
                this.selectCouponCount = (int) d3;
            }

            /**
             * Coupon ID to ticked flag; it stays null until setCashCouponMap is called.
             */
            private HashMap<String, Boolean> CashCouponMap;

            public HashMap<String, Boolean> getCashCouponMap() {
                return CashCouponMap;
            }

            /**
             * Rebuilds the map with every ID unticked, so calling it again drops all selections.
             * Duplicate IDs collapse to one key. CashCouponIDList must be set first.
             */
            public void setCashCouponMap() {
                CashCouponMap = new HashMap<>();

                for (String CashCouponID : CashCouponIDList) {
                    CashCouponMap.put(CashCouponID, false);
                }

            }

            public String getMeetAmt() {
                return MeetAmt;
            }

            public void setMeetAmt(String meetAmt) {
                MeetAmt = meetAmt;
            }

            public String getCashCouponAmt() {
                return CashCouponAmt;

            }

            public void setCashCouponAmt(String CashCouponAmt) {
                this.CashCouponAmt = CashCouponAmt;
            }

            public int getBatchNo() {
                return BatchNo;
            }

            public void setBatchNo(int BatchNo) {
                this.BatchNo = BatchNo;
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

            public String getValidForTime() {
                return ValidForTime;
            }

            public void setValidForTime(String ValidForTime) {
                this.ValidForTime = ValidForTime;
            }

            public String getValidToTime() {
                return ValidToTime;
            }

            public void setValidToTime(String ValidToTime) {
                this.ValidToTime = ValidToTime;
            }

            public int getCashCouponBatchRuleType() {
                return CashCouponBatchRuleType;
            }

            public void setCashCouponBatchRuleType(int CashCouponBatchRuleType) {
                this.CashCouponBatchRuleType = CashCouponBatchRuleType;
            }

            public String getCashCouponBatchRuleTypeName() {
                return CashCouponBatchRuleTypeName;
            }

            public void setCashCouponBatchRuleTypeName(String CashCouponBatchRuleTypeName) {
                this.CashCouponBatchRuleTypeName = CashCouponBatchRuleTypeName;
            }

            public String getCashCouponRangeName() {
                return CashCouponRangeName;
            }

            public void setCashCouponRangeName(String CashCouponRangeName) {
                this.CashCouponRangeName = CashCouponRangeName;
            }

            public int getCashCouponCount() {
                return CashCouponCount;
            }

            public void setCashCouponCount(int CashCouponCount) {
                this.CashCouponCount = CashCouponCount;
            }

            public String getProductBatchRuleAmt() {
                return ProductBatchRuleAmt;
            }

            public void setProductBatchRuleAmt(String productBatchRuleAmt) {
                ProductBatchRuleAmt = productBatchRuleAmt;
            }

            public int getIsCanOverlay() {
                return IsCanOverlay;
            }

            public void setIsCanOverlay(int isCanOverlay) {
                IsCanOverlay = isCanOverlay;
            }

            public List<String> getCashCouponIDList() {
                return CashCouponIDList;
            }

            public void setCashCouponIDList(List<String> CashCouponIDList) {
                this.CashCouponIDList = CashCouponIDList;
            }

            public List<CashCouponJsonModelListBean> getCashCouponJsonModelList() {
                return CashCouponJsonModelList;
            }

            public void setCashCouponJsonModelList(List<CashCouponJsonModelListBean> CashCouponJsonModelList) {
                this.CashCouponJsonModelList = CashCouponJsonModelList;
            }

            public int getSelectCount() {
                return selectCount;
            }

            public void setSelectCount(int selectCount) {
                this.selectCount = selectCount;
            }

            public int getIsSpread() {
                return IsSpread;
            }

            public void setIsSpread(int isSpread) {
                IsSpread = isSpread;
            }

            /**
             * One coupon of a batch. Its CashCouponID must be a key in the batch's CashCouponMap
             * for the adapter's lookups.
             */
            public static class CashCouponJsonModelListBean implements Serializable {

                private String CashCouponID;
                private String CashCouponAmt;
                private String ValidForTime;
                private String ValidToTime;
                private int IsSelected;

                public String getCashCouponID() {
                    return CashCouponID;
                }

                public void setCashCouponID(String CashCouponID) {
                    this.CashCouponID = CashCouponID;
                }

                public String getCashCouponAmt() {
                    return CashCouponAmt;
                }

                public void setCashCouponAmt(String CashCouponAmt) {
                    this.CashCouponAmt = CashCouponAmt;
                }

                public String getValidForTime() {
                    return ValidForTime;
                }

                public void setValidForTime(String ValidForTime) {
                    this.ValidForTime = ValidForTime;
                }

                public String getValidToTime() {
                    return ValidToTime;
                }

                public void setValidToTime(String ValidToTime) {
                    this.ValidToTime = ValidToTime;
                }

                public int getIsSelected() {
                    return IsSelected;
                }

                public void setIsSelected(int isSelected) {
                    IsSelected = isSelected;
                }
            }
        }
    }
}
