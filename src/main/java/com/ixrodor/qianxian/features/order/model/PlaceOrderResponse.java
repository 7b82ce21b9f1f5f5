/*
 * A plain data tree with no logic. PlaceOrderResponse extends BaseResponse and adds one DataBean
 * plus an untyped dataComplement. DataBean holds nested beans for address, totals, tips, payment
 * status, points, balance, coupons, shipping choices, line items and the order note. Every getter
 * returns the stored field as is and every setter overwrites it without checks, so nothing needs
 * to be called in any order and nothing is computed or validated here. Unset references stay null,
 * int fields start at 0 and boolean fields at false. Every class in the tree implements
 * Serializable, so an instance can go through Java serialization as long as each runtime object it
 * holds can too.
 */
package com.ixrodor.qianxian.features.order.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车1
 */

public class PlaceOrderResponse extends BaseResponse implements Serializable {

    /**
     * Null until setData is called, so a chain such as getData().getCheckTotal() needs a null
     * check at the call site.
     */
    private DataBean data;
    /**
     * Typed as Object, so any value fits; Java serialization of the whole response throws
     * NotSerializableException if the object stored here does not implement Serializable.
     */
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

    /**
     * Static nested class, so it needs no enclosing PlaceOrderResponse instance and can be built,
     * filled and passed around on its own.
     */
    public static class DataBean implements Serializable {

        /**
         * hasFresh and hasForex are Strings, not booleans, so any test on them must compare text,
         * and null means the value was never set.
         */
        private String hasFresh;
        private String hasForex;
        private String customID;
        private String statusName;
        /**
         * The field is spelled CouponCount while its accessors are getCouponCount and
         * setCouponCount; code that reads fields by reflection sees the capitalised name, as it
         * also does for CouponInfo and UsedCashCouponInfos.
         */
        private int CouponCount;
        /**
         * isSplitOrder and totalQty are ints, so when never set they read 0, which cannot be told
         * apart from an explicit 0.
         */
        private int isSplitOrder;
        private int totalQty;
        private AddressInfoBean addressInfo;
        private CheckTotalBean checkTotal;
        /**
         * Holds an isShow flag and a message; read it only after a null check, since nothing here
         * creates it.
         */
        private TipsBean  tips;
        /**
         * Four String payment flags grouped in one bean; see PayStatusBean for how they compare.
         */
        private PayStatusBean payStatus;
        private List<ShipType> shipTypeList;
        /**
         * scoreInfo and balanceInfo share a min, max, used, can-use, total and message shape, but
         * the balance bean mixes ints and doubles while the score bean uses ints only.
         */
        private ScoreInfoBean scoreInfo;
        private BalanceInfoBean balanceInfo;
        private CouponInfoBean CouponInfo;
        /**
         * deliverySupport and distribution use two different bean types with the same name, value
         * and isSelected fields; only DeliverySupportBean adds DBT, DET and IsTommorow.
         */
        private List<DeliverySupportBean> deliverySupport;
        /**
         * Two-level list: the outer index picks a group and the inner index an item, so
         * getSoItems().get(0).get(1) is the second SoItemsBean of the first group; either level
         * may be null or empty, and nothing here checks bounds.
         */
        private List<List<SoItemsBean>> soItems;
        private List<DistributionBean> distribution;
        private List<PaytypeBean> paytype;
        /**
         * The field name is capitalised, which is why setUsedCashCouponInfos further down assigns
         * it without this.
         */
        private List<UsedCashCouponInfosBean> UsedCashCouponInfos;
        /**
         * Flag and note text for the order; both stay unset until setOrderNoteInfo is called.
         */
        private OrderNoteInfoBean orderNoteInfo;

        /**
         * Like every list getter in this tree, it returns the stored list itself rather than a
         * copy, so a caller that adds or removes elements changes this object.
         */
        public List<ShipType> getShipTypeList() {
            return shipTypeList;
        }

        public void setShipTypeList(List<ShipType> shipTypeList) {
            this.shipTypeList = shipTypeList;
        }

        public AddressInfoBean getAddressInfo() {
            return addressInfo;
        }

        public void setAddressInfo(AddressInfoBean addressInfo) {
            this.addressInfo = addressInfo;
        }

        public CheckTotalBean getCheckTotal() {
            return checkTotal;
        }

        public void setCheckTotal(CheckTotalBean checkTotal) {
            this.checkTotal = checkTotal;
        }

        public ScoreInfoBean getScoreInfo() {
            return scoreInfo;
        }

        public void setScoreInfo(ScoreInfoBean scoreInfo) {
            this.scoreInfo = scoreInfo;
        }

        public BalanceInfoBean getBalanceInfo() {
            return balanceInfo;
        }

        public void setBalanceInfo(BalanceInfoBean balanceInfo) {
            this.balanceInfo = balanceInfo;
        }

        public CouponInfoBean getCouponInfo() {
            return CouponInfo;
        }

        public void setCouponInfo(CouponInfoBean CouponInfo) {
            this.CouponInfo = CouponInfo;
        }

        public PayStatusBean getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(PayStatusBean payStatus) {
            this.payStatus = payStatus;
        }
        /**
         * Returns the raw String; a caller wanting a boolean has to compare the text itself, and
         * null passes straight through.
         */
        public String getHasFresh() {
            return hasFresh;
        }

        public void setHasFresh(String hasFresh) {
            this.hasFresh = hasFresh;
        }

        public String getHasForex() {
            return hasForex;
        }

        public void setHasForex(String hasForex) {
            this.hasForex = hasForex;
        }

        public String getCustomID() {
            return customID;
        }

        public void setCustomID(String customID) {
            this.customID = customID;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        /**
         * Returns 0 when the count was never set, since int fields default to 0.
         */
        public int getCouponCount() {
            return CouponCount;
        }

        public void setCouponCount(int CouponCount) {
            this.CouponCount = CouponCount;
        }

        public int getIsSplitOrder() {
            return isSplitOrder;
        }

        public void setIsSplitOrder(int isSplitOrder) {
            this.isSplitOrder = isSplitOrder;
        }

        public int getTotalQty() {
            return totalQty;
        }

        public void setTotalQty(int totalQty) {
            this.totalQty = totalQty;
        }


        public TipsBean getTips() {
            return tips;
        }

        public void setTips(TipsBean tips) {
            this.tips = tips;
        }

        public List<DeliverySupportBean> getDeliverySupport() {
            return deliverySupport;
        }

        public void setDeliverySupport(List<DeliverySupportBean> deliverySupport) {
            this.deliverySupport = deliverySupport;
        }


        /**
         * Returns the outer list of groups; iterate it and then each inner list to reach every
         * line item.
         */
        public List<List<SoItemsBean>> getSoItems() {
            return soItems;
        }

        public void setSoItems(List<List<SoItemsBean>> soItems) {
            this.soItems = soItems;
        }

        public List<DistributionBean> getDistribution() {
            return distribution;
        }

        public void setDistribution(List<DistributionBean> distribution) {
            this.distribution = distribution;
        }

        public List<PaytypeBean> getPaytype() {
            return paytype;
        }

        public void setPaytype(List<PaytypeBean> paytype) {
            this.paytype = paytype;
        }

        public List<UsedCashCouponInfosBean> getUsedCashCouponInfos() {
            return UsedCashCouponInfos;
        }

        public void setUsedCashCouponInfos(List<UsedCashCouponInfosBean> usedCashCouponInfos) {
            UsedCashCouponInfos = usedCashCouponInfos;
        }

        public OrderNoteInfoBean getOrderNoteInfo() {
            return orderNoteInfo;
        }

        public void setOrderNoteInfo(OrderNoteInfoBean orderNoteInfo) {
            this.orderNoteInfo = orderNoteInfo;
        }

        /**
         * Amounts and dates are Object, so their runtime type is whatever the parser produced.
         */
        public static class UsedCashCouponInfosBean implements Serializable{

            /**
             * MeetAmt, CashCouponAmt and ProductBatchRuleAmt are amounts held as Object, so
             * reading one as a number needs an instanceof check or a cast at the call site; the
             * getters return the object untouched.
             */
            private Object MeetAmt;
            private Object CashCouponAmt;
            /**
             * BatchNo, CashCouponType and the other int fields read 0 when the source leaves them
             * out.
             */
            private int BatchNo;
            private int CashCouponType;
            private Object CashCouponTypeName;
            /**
             * ValidForTime and ValidToTime are Objects too, so no date comparison is possible
             * here; callers must convert them before comparing.
             */
            private Object ValidForTime;
            private Object ValidToTime;
            private int CashCouponBatchRuleType;
            private Object CashCouponBatchRuleTypeName;
            private Object CashCouponRangeName;
            /**
             * CashCouponCount is stored apart from CashCouponIDList and nothing ties them
             * together, so a count of 2 next to a one-element list is accepted as is.
             */
            private int CashCouponCount;
            private Object ProductBatchRuleAmt;
            /**
             * An int flag rather than a boolean, so any test on it has to be written as a numeric
             * comparison by the caller.
             */
            private int IsCanOverlay;
            /**
             * May be null; the getter hands back this same list instance, so edits through it
             * change the bean.
             */
            private List<String> CashCouponIDList;

            public Object getMeetAmt() {
                return MeetAmt;
            }

            public void setMeetAmt(Object MeetAmt) {
                this.MeetAmt = MeetAmt;
            }

            public Object getCashCouponAmt() {
                return CashCouponAmt;
            }

            public void setCashCouponAmt(Object CashCouponAmt) {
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

            public Object getCashCouponTypeName() {
                return CashCouponTypeName;
            }

            public void setCashCouponTypeName(Object CashCouponTypeName) {
                this.CashCouponTypeName = CashCouponTypeName;
            }

            public Object getValidForTime() {
                return ValidForTime;
            }

            public void setValidForTime(Object ValidForTime) {
                this.ValidForTime = ValidForTime;
            }

            public Object getValidToTime() {
                return ValidToTime;
            }

            public void setValidToTime(Object ValidToTime) {
                this.ValidToTime = ValidToTime;
            }

            public int getCashCouponBatchRuleType() {
                return CashCouponBatchRuleType;
            }

            public void setCashCouponBatchRuleType(int CashCouponBatchRuleType) {
                this.CashCouponBatchRuleType = CashCouponBatchRuleType;
            }

            public Object getCashCouponBatchRuleTypeName() {
                return CashCouponBatchRuleTypeName;
            }

            public void setCashCouponBatchRuleTypeName(Object CashCouponBatchRuleTypeName) {
                this.CashCouponBatchRuleTypeName = CashCouponBatchRuleTypeName;
            }

            public Object getCashCouponRangeName() {
                return CashCouponRangeName;
            }

            public void setCashCouponRangeName(Object CashCouponRangeName) {
                this.CashCouponRangeName = CashCouponRangeName;
            }

            public int getCashCouponCount() {
                return CashCouponCount;
            }

            public void setCashCouponCount(int CashCouponCount) {
                this.CashCouponCount = CashCouponCount;
            }

            public Object getProductBatchRuleAmt() {
                return ProductBatchRuleAmt;
            }

            public void setProductBatchRuleAmt(Object ProductBatchRuleAmt) {
                this.ProductBatchRuleAmt = ProductBatchRuleAmt;
            }

            public int getIsCanOverlay() {
                return IsCanOverlay;
            }

            public void setIsCanOverlay(int IsCanOverlay) {
                this.IsCanOverlay = IsCanOverlay;
            }

            public List<String> getCashCouponIDList() {
                return CashCouponIDList;
            }

            public void setCashCouponIDList(List<String> CashCouponIDList) {
                this.CashCouponIDList = CashCouponIDList;
            }
        }

        /**
         * All three fields are Strings, including isSelected, whereas DistributionBean stores
         * isSelected as an int; a selection check here compares text, not numbers.
         */
        public static class PaytypeBean implements Serializable {

            private String isSelected;
            private String payTypeID;
            private String payTypeName;

            public String getPayTypeID() {
                return payTypeID;
            }

            public void setPayTypeID(String payTypeID) {
                this.payTypeID = payTypeID;
            }

            public String getPayTypeName() {
                return payTypeName;
            }

            public void setPayTypeName(String payTypeName) {
                this.payTypeName = payTypeName;
            }

            public String getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(String isSelected) {
                this.isSelected = isSelected;
            }
        }

        /**
         * isSelected here is an int that defaults to 0, unlike the String isSelected in
         * PaytypeBean.
         */
        public static class DistributionBean implements Serializable {

            private String distributionName;
            private String value;
            private int  isSelected;

            public String getDistributionName() {
                return distributionName;
            }

            public void setDistributionName(String distributionName) {
                this.distributionName = distributionName;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(int isSelected) {
                this.isSelected = isSelected;
            }
        }



        /**
         * price and quantity are Strings, so any subtotal needs parsing first: price 12.50 and
         * quantity 3 give 37.5 only after Double.parseDouble and Integer.parseInt, and both throw
         * on null or non-numeric text.
         */
        public static class SoItemsBean implements Serializable {

            /**
             * The field name is capitalised, so setIsUseCoupon assigns it without this; it is an
             * int flag that defaults to 0.
             */
            private int IsUseCoupon;
            private String productSysno;
            private String productName;
            private String imageUrl;
            private String price;
            private String quantity;
            /**
             * isGift is an int flag stored beside the String fields and reads 0 when absent.
             */
            private int isGift;
            /**
             * Exposed through getPType and get_showUnit; the accessor names keep the field
             * spelling as written.
             */
            private String pType;
            private String _showUnit;

            public int getIsUseCoupon() {
                return IsUseCoupon;
            }

            public void setIsUseCoupon(int isUseCoupon) {
                IsUseCoupon = isUseCoupon;
            }

            public String getProductSysno() {
                return productSysno;
            }

            public void setProductSysno(String productSysno) {
                this.productSysno = productSysno;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            public int getIsGift() {
                return isGift;
            }

            public void setIsGift(int isGift) {
                this.isGift = isGift;
            }

            public String getPType() {
                return pType;
            }

            public void setPType(String pType) {
                this.pType = pType;
            }

            public String get_showUnit() {
                return _showUnit;
            }

            public void set_showUnit(String _showUnit) {
                this._showUnit = _showUnit;
            }
        }

        /**
         * The flag and the note text are independent, so setting the text does not change the
         * flag, and a note can be present while isOrderNote() returns false.
         */
        public static class OrderNoteInfoBean implements Serializable {

            /**
             * IsOrderNote     是否填写订单备注
             * OrderNote   订单备注
             */

            private boolean IsOrderNote;
            private String OrderNote;

            /**
             * Reads the boolean field; the accessor is named isOrderNote, not getIsOrderNote.
             */
            public boolean isOrderNote() {
                return IsOrderNote;
            }

            /**
             * Two setters share the name setOrderNote and differ only by parameter type, so Java
             * picks one from the argument: setOrderNote(true) sets the flag, while setOrderNote
             * with a String sets the note.
             */
            public void setOrderNote(boolean orderNote) {
                IsOrderNote = orderNote;
            }

            public String getOrderNote() {
                return OrderNote;
            }

            public void setOrderNote(String orderNote) {
                OrderNote = orderNote;
            }
        }


        /**
         * 配送方式
         */
        public static class DeliverySupportBean implements Serializable {
            private String distributionName;
            private int isSelected;
            /**
             * DBT and DET are plain Strings with no format enforced here; IsTommorow and
             * isSelected are int flags that default to 0.
             */
            private String DBT;
            private String DET;
            private int IsTommorow;
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getIsTommorow() {
                return IsTommorow;
            }

            public void setIsTommorow(int IsTommorow) {
                this.IsTommorow = IsTommorow;
            }

            public int getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(int isSelected) {
                this.isSelected = isSelected;
            }

            public String getDistributionName() {
                return distributionName;
            }

            public void setDistributionName(String distributionName) {
                this.distributionName = distributionName;
            }

            public String getDBT() {
                return DBT;
            }

            public void setDBT(String DBT) {
                this.DBT = DBT;
            }

            public String getDET() {
                return DET;
            }

            public void setDET(String DET) {
                this.DET = DET;
            }
        }
        /**
         * The selection flag is named IsSelect rather than isSelected, and the id is an int SysNo;
         * both read 0 when not set, so a SysNo of 0 cannot be told apart from a missing one.
         */
        public static class ShipType implements Serializable {

            /**
             * IsSelect 是否选中
             * ShipTypeName   配送时间名字
             * SysNo  配送时间id
             */

            private int IsSelect;
            private String ShipTypeName;
            private int SysNo;

            public int getSysNo() {
                return SysNo;
            }

            public void setSysNo(int sysNo) {
                SysNo = sysNo;
            }

            public int getIsSelect() {
                return IsSelect;
            }

            public void setIsSelect(int isSelect) {
                IsSelect = isSelect;
            }

            public String getShipTypeName() {
                return ShipTypeName;
            }

            public void setShipTypeName(String shipTypeName) {
                ShipTypeName = shipTypeName;
            }
        }
        /**
         * isShow is an int, so a show check compares numbers; message may be null even when isShow
         * is set, because nothing links the two.
         */
        public static class TipsBean implements Serializable {
            private int isShow;
            private String message;

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        /**
         * All four payment flags are Strings, so comparisons must be textual, and null means the
         * flag was never set.
         */
        public static class PayStatusBean implements Serializable {

            private String isBalancePay;
            private String isPointPay;
            private String isCouponPay;
            private String isGiftCardPay;


            public String getIsBalancePay() {
                return isBalancePay;
            }

            public void setIsBalancePay(String isBalancePay) {
                this.isBalancePay = isBalancePay;
            }

            public String getIsPointPay() {
                return isPointPay;
            }

            public void setIsPointPay(String isPointPay) {
                this.isPointPay = isPointPay;
            }

            public String getIsCouponPay() {
                return isCouponPay;
            }

            public void setIsCouponPay(String isCouponPay) {
                this.isCouponPay = isCouponPay;
            }

            public String getIsGiftCardPay() {
                return isGiftCardPay;
            }

            public void setIsGiftCardPay(String isGiftCardPay) {
                this.isGiftCardPay = isGiftCardPay;
            }


        }

        /**
         * haveSelectCoupon is a String flag kept beside selectCoupon; nothing here keeps them
         * consistent, so selectCoupon can be null whatever the flag says.
         */
        public static class CouponInfoBean implements Serializable {

            private String haveSelectCoupon;
            private SelectCouponBean selectCoupon;
            private String message;
            /**
             * List<?> accepts a list of any element type, so callers must cast each element they
             * read, and adding anything but null through this type does not compile.
             */
            private List<?> CouponList;


            public String getHaveSelectCoupon() {
                return haveSelectCoupon;
            }

            public void setHaveSelectCoupon(String haveSelectCoupon) {
                this.haveSelectCoupon = haveSelectCoupon;
            }

            public SelectCouponBean getSelectCoupon() {
                return selectCoupon;
            }

            public void setSelectCoupon(SelectCouponBean selectCoupon) {
                this.selectCoupon = selectCoupon;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public List<?> getCouponList() {
                return CouponList;
            }

            public void setCouponList(List<?> CouponList) {
                this.CouponList = CouponList;
            }

            /**
             * The amounts here are ints, so fractions cannot be stored, while CheckTotalBean
             * carries its couponAmt as a String; fromDate and toDate are plain text and are never
             * parsed here.
             */
            public static class SelectCouponBean implements Serializable {

                private String couponCode;
                private String couponName;
                private String fromDate;
                private String toDate;
                private int saleAmt;
                private int couponAmt;
                private String couponRemark;



                public String getCouponCode() {
                    return couponCode;
                }

                public void setCouponCode(String couponCode) {
                    this.couponCode = couponCode;
                }

                public String getCouponName() {
                    return couponName;
                }

                public void setCouponName(String couponName) {
                    this.couponName = couponName;
                }

                public String getFromDate() {
                    return fromDate;
                }

                public void setFromDate(String fromDate) {
                    this.fromDate = fromDate;
                }

                public String getToDate() {
                    return toDate;
                }

                public void setToDate(String toDate) {
                    this.toDate = toDate;
                }

                public int getSaleAmt() {
                    return saleAmt;
                }

                public void setSaleAmt(int saleAmt) {
                    this.saleAmt = saleAmt;
                }

                public int getCouponAmt() {
                    return couponAmt;
                }

                public void setCouponAmt(int couponAmt) {
                    this.couponAmt = couponAmt;
                }

                public String getCouponRemark() {
                    return couponRemark;
                }

                public void setCouponRemark(String couponRemark) {
                    this.couponRemark = couponRemark;
                }
            }
        }

        /**
         * Mixes ints and doubles: maxBalance and CanUseBalance keep fractions, while minBalance,
         * UsedBalance and totalBalance hold whole numbers only; comparing UsedBalance 5 with
         * CanUseBalance 5.5 widens the int to 5.0, so 5 < 5.5 holds.
         */
        public static class BalanceInfoBean implements Serializable {

            private int minBalance;
            private double maxBalance;
            private int UsedBalance;
            private double CanUseBalance;
            private int totalBalance;
            private String message;

            public int getMinBalance() {
                return minBalance;
            }

            public void setMinBalance(int minBalance) {
                this.minBalance = minBalance;
            }

            /**
             * Returns a double, so compare it against the int getters with care for fractions; 5.5
             * against getMinBalance() 5 compares as 5.5 > 5.0.
             */
            public double getMaxBalance() {
                return maxBalance;
            }

            public void setMaxBalance(double maxBalance) {
                this.maxBalance = maxBalance;
            }

            public int getUsedBalance() {
                return UsedBalance;
            }

            public void setUsedBalance(int UsedBalance) {
                this.UsedBalance = UsedBalance;
            }

            public double getCanUseBalance() {
                return CanUseBalance;
            }

            public void setCanUseBalance(double CanUseBalance) {
                this.CanUseBalance = CanUseBalance;
            }

            public int getTotalBalance() {
                return totalBalance;
            }

            public void setTotalBalance(int totalBalance) {
                this.totalBalance = totalBalance;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        /**
         * All counts are ints and the bean checks no range, so UsedScore is not held between
         * minScore and maxScore or below total.
         */
        public static class ScoreInfoBean implements Serializable {

            private int minScore;
            private int maxScore;
            private int UsedScore;
            private int CanUseScore;
            private int total;
            private String message;

            public int getMinScore() {
                return minScore;
            }

            public void setMinScore(int minScore) {
                this.minScore = minScore;
            }

            public int getMaxScore() {
                return maxScore;
            }

            public void setMaxScore(int maxScore) {
                this.maxScore = maxScore;
            }

            public int getUsedScore() {
                return UsedScore;
            }

            public void setUsedScore(int UsedScore) {
                this.UsedScore = UsedScore;
            }

            public int getCanUseScore() {
                return CanUseScore;
            }

            public void setCanUseScore(int CanUseScore) {
                this.CanUseScore = CanUseScore;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

        /**
         * Every amount here is a String, so totals such as soAmt plus shipPrice must be parsed
         * before any sum; joining 10 and 5 as strings gives 105, not 15.
         */
        public static class CheckTotalBean implements Serializable {

            private String soAmt;
            private String shipPrice;
            private String balancePayAmt;
            private String pointPay;
            private String couponAmt;
            private String discountAmt;
            private String giftCardPay;
            private String totalAmt;
            private String cashCouponAmt;
           /**
            * The only non-String field in this bean; its accessor is isIsCashCouponAmt, and it is
            * false until set.
            */
           private boolean isCashCouponAmt;



            public String getSoAmt() {
                return soAmt;
            }

            public void setSoAmt(String soAmt) {
                this.soAmt = soAmt;
            }

            public String getShipPrice() {
                return shipPrice;
            }

            public void setShipPrice(String shipPrice) {
                this.shipPrice = shipPrice;
            }

            public String getBalancePayAmt() {
                return balancePayAmt;
            }

            public void setBalancePayAmt(String balancePayAmt) {
                this.balancePayAmt = balancePayAmt;
            }

            public String getPointPay() {
                return pointPay;
            }

            public void setPointPay(String pointPay) {
                this.pointPay = pointPay;
            }

            public String getCouponAmt() {
                return couponAmt;
            }

            public void setCouponAmt(String couponAmt) {
                this.couponAmt = couponAmt;
            }

            public String getDiscountAmt() {
                return discountAmt;
            }

            public void setDiscountAmt(String discountAmt) {
                this.discountAmt = discountAmt;
            }

            public String getGiftCardPay() {
                return giftCardPay;
            }

            public void setGiftCardPay(String giftCardPay) {
                this.giftCardPay = giftCardPay;
            }

            public String getTotalAmt() {
                return totalAmt;
            }

            public void setTotalAmt(String totalAmt) {
                this.totalAmt = totalAmt;
            }

            public String getCashCouponAmt() {
                return cashCouponAmt;
            }

            public void setCashCouponAmt(String cashCouponAmt) {
                this.cashCouponAmt = cashCouponAmt;
            }

            public boolean isIsCashCouponAmt() {
                return isCashCouponAmt;
            }

            public void setIsCashCouponAmt(boolean isCashCouponAmt) {
                this.isCashCouponAmt = isCashCouponAmt;
            }
        }

        /**
         * haveSelectAddress is a String flag next to the selectAddress object; nothing here keeps
         * them in step, so read selectAddress with a null check.
         */
        public static class AddressInfoBean implements Serializable {

            private String haveSelectAddress;
            private SelectAddressBean selectAddress;

            public String getHaveSelectAddress() {
                return haveSelectAddress;
            }

            public void setHaveSelectAddress(String haveSelectAddress) {
                this.haveSelectAddress = haveSelectAddress;
            }

            public SelectAddressBean getSelectAddress() {
                return selectAddress;
            }

            public void setSelectAddress(SelectAddressBean selectAddress) {
                this.selectAddress = selectAddress;
            }

            /**
             * Contact name, phone, area name, brief and address lines are text, while
             * receiveAreaSysNo and adressSysno are int ids that read 0 when unset.
             */
            public static class SelectAddressBean implements Serializable {

                private String receiveContact;
                private String receiveCellPhone;
                private String receiveAreaName;
                private int receiveAreaSysNo;
                private String brief;
                private String receiveAddress;
                private int adressSysno;

                public String getReceiveContact() {
                    return receiveContact;
                }

                public void setReceiveContact(String receiveContact) {
                    this.receiveContact = receiveContact;
                }

                public String getReceiveCellPhone() {
                    return receiveCellPhone;
                }

                public void setReceiveCellPhone(String receiveCellPhone) {
                    this.receiveCellPhone = receiveCellPhone;
                }

                public String getReceiveAreaName() {
                    return receiveAreaName;
                }

                public void setReceiveAreaName(String receiveAreaName) {
                    this.receiveAreaName = receiveAreaName;
                }

                public int getReceiveAreaSysNo() {
                    return receiveAreaSysNo;
                }

                public void setReceiveAreaSysNo(int receiveAreaSysNo) {
                    this.receiveAreaSysNo = receiveAreaSysNo;
                }

                public String getBrief() {
                    return brief;
                }

                public void setBrief(String brief) {
                    this.brief = brief;
                }

                public String getReceiveAddress() {
                    return receiveAddress;
                }

                public void setReceiveAddress(String receiveAddress) {
                    this.receiveAddress = receiveAddress;
                }

                public int getAdressSysno() {
                    return adressSysno;
                }

                public void setAdressSysno(int adressSysno) {
                    this.adressSysno = adressSysno;
                }
            }
        }
    }
}
