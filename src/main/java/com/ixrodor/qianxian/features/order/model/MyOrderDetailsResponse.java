/*
 * Response model for one order's details: BaseResponse supplies the shared envelope, and data
 * holds a DataBean with the order's amounts, receiver, payment and delivery fields plus three
 * nested structures, the line items (SoinfoBean list), the tracking entries (OrderTrackBean list)
 * and a note (OrderNoteInfoBean). Every class is a plain mutable bean whose accessors read or
 * write one field, with no computation or validation. All four classes implement Serializable so
 * the tree can be written with Java serialization, provided the list objects held are themselves
 * serializable.
 */
package com.ixrodor.qianxian.features.order.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MyOrderDetailsResponse extends BaseResponse implements Serializable{

    /**
     * Null until setData runs or something fills it, so callers need a null check before reading
     * any order field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Money amounts such as soAmt, shipPrice, couponAmt and totalAmt are kept as Strings, not
     * numbers, so any arithmetic or comparison needs parsing first, and a null or non-numeric
     * value will fail at that point.
     */
    public static class DataBean implements Serializable {
        private String differenceAmtSummary;      //差价标识
        private String status;
        private String statusName;
        /**
         * SOID, GpSysNo, PayRemainTime and IsStock keep a leading capital while their accessors
         * use ordinary bean names (getSOID, getGpSysNo, getPayRemainTime, isStock); if a mapper
         * binds by field name, renaming these fields changes which key they bind to.
         */
        private String SOID;
        private String soAmt;
        /**
         * The int and boolean fields default to 0 or false when never set, so a missing value
         * can't be told apart from an explicit 0 or false.
         */
        private int totalQty;
        private String shipPrice;
        private String balancePayAmt;
        private String pointPay;
        private String couponAmt;
        private String giftCardPay;
        private String totalAmt;
        private String discountAmt;
        private String receiveContact;
        private String receiveCellPhone;
        private String receiveAddress;
        /**
         * canAbondon is a String while isNeedPay, isCancelOrder and isCanBuy are ints; the meaning
         * of each value isn't defined in this class.
         */
        private String canAbondon;
        private int isNeedPay;
        private String type;
        private String memo;
        private String payTypeID;
        private String payTypeName;
        private String shipTypeName;
        private String distributionRequire;
        private String orderDate;
        private String deliveryDate;
        private int GpSysNo;
        /**
         * cashCouponAmt (a String amount) and isCashCouponAmt (a boolean) are distinct fields that
         * share the overloaded setter name setCashCouponAmt.
         */
        private String cashCouponAmt;
        private int isCancelOrder;
        private int isCanBuy;
        private int sysNo;
        private String deliverCellPhone;
        /**
         * Stored as a plain int with no stated unit and no countdown logic; nothing in this class
         * changes it after it is set.
         */
        private int PayRemainTime;
        private boolean isCashCouponAmt;
        private boolean IsStock;
        /**
         * Each of the three nested structures stays null if absent, and the lists keep whatever
         * order they were given in.
         */
        private List<SoinfoBean> soinfo;
        private List<OrderTrackBean> orderTrack;
        private OrderNoteInfoBean orderNoteInfo;

        public String getDifferenceAmtSummary() {
            return differenceAmtSummary;
        }

        public void setDifferenceAmtSummary(String differenceAmtSummary) {
            this.differenceAmtSummary = differenceAmtSummary;
        }

        public int getPayRemainTime() {
            return PayRemainTime;
        }

        public void setPayRemainTime(int payRemainTime) {
            PayRemainTime = payRemainTime;
        }

        public OrderNoteInfoBean getOrderNoteInfo() {
            return orderNoteInfo;
        }

        public void setOrderNoteInfo(OrderNoteInfoBean orderNoteInfo) {
            this.orderNoteInfo = orderNoteInfo;
        }

        /**
         * Reads IsStock; its paired setter is setStock, not setIsStock.
         */
        public boolean isStock() {
            return IsStock;
        }

        public void setStock(boolean stock) {
            IsStock = stock;
        }

        /**
         * Returns the boolean isCashCouponAmt, the same value isIsCashCouponAmt returns further
         * down, so the two getters are interchangeable.
         */
        public boolean isCashCouponAmt() {
            return isCashCouponAmt;
        }

        /**
         * The boolean overload writes the flag while setCashCouponAmt(String) writes the amount;
         * the argument type picks the field, e.g. setCashCouponAmt(true) leaves cashCouponAmt
         * untouched.
         */
        public void setCashCouponAmt(boolean cashCouponAmt) {
            isCashCouponAmt = cashCouponAmt;
        }

        public String getDeliverCellPhone() {
            return deliverCellPhone;
        }

        public void setDeliverCellPhone(String deliverCellPhone) {
            this.deliverCellPhone = deliverCellPhone;
        }

        /**
         * sysNo and GpSysNo are separate int identifiers next to the String SOID; which one a
         * request needs isn't decided here.
         */
        public int getSysNo() {
            return sysNo;
        }

        public void setSysNo(int sysNo) {
            this.sysNo = sysNo;
        }

        public String getSOID() {
            return SOID;
        }

        public void setSOID(String SOID) {
            this.SOID = SOID;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getSoAmt() {
            return soAmt;
        }

        public void setSoAmt(String soAmt) {
            this.soAmt = soAmt;
        }

        public int getTotalQty() {
            return totalQty;
        }

        public void setTotalQty(int totalQty) {
            this.totalQty = totalQty;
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

        public String getDiscountAmt() {
            return discountAmt;
        }

        public void setDiscountAmt(String discountAmt) {
            this.discountAmt = discountAmt;
        }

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

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        /**
         * Returns the String as received; the field and accessor keep the spelling canAbondon,
         * which callers must match.
         */
        public String getCanAbondon() {
            return canAbondon;
        }

        public void setCanAbondon(String canAbondon) {
            this.canAbondon = canAbondon;
        }

        /**
         * Returns the raw int; callers decide what a non-zero value means.
         */
        public int getIsNeedPay() {
            return isNeedPay;
        }

        public void setIsNeedPay(int isNeedPay) {
            this.isNeedPay = isNeedPay;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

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

        public String getShipTypeName() {
            return shipTypeName;
        }

        public void setShipTypeName(String shipTypeName) {
            this.shipTypeName = shipTypeName;
        }

        public String getDistributionRequire() {
            return distributionRequire;
        }

        public void setDistributionRequire(String distributionRequire) {
            this.distributionRequire = distributionRequire;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public int getGpSysNo() {
            return GpSysNo;
        }

        /**
         * The parameter has exactly the field's name, so this.GpSysNo is required; without this.
         * the parameter would be assigned to itself.
         */
        public void setGpSysNo(int GpSysNo) {
            this.GpSysNo = GpSysNo;
        }

        public int getIsCancelOrder() {
            return isCancelOrder;
        }

        public void setIsCancelOrder(int isCancelOrder) {
            this.isCancelOrder = isCancelOrder;
        }

        public int getIsCanBuy() {
            return isCanBuy;
        }

        public void setIsCanBuy(int isCanBuy) {
            this.isCanBuy = isCanBuy;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        /**
         * Returns the String amount, unrelated to the boolean returned by isCashCouponAmt().
         */
        public String getCashCouponAmt() {
            return cashCouponAmt;
        }

        public void setCashCouponAmt(String cashCouponAmt) {
            this.cashCouponAmt = cashCouponAmt;
        }

        public boolean isIsCashCouponAmt() {
            return isCashCouponAmt;
        }

        /**
         * Writes the same field as setCashCouponAmt(boolean).
         */
        public void setIsCashCouponAmt(boolean isCashCouponAmt) {
            this.isCashCouponAmt = isCashCouponAmt;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this bean.
         */
        public List<SoinfoBean> getSoinfo() {
            return soinfo;
        }

        public void setSoinfo(List<SoinfoBean> soinfo) {
            this.soinfo = soinfo;
        }

        public List<OrderTrackBean> getOrderTrack() {
            return orderTrack;
        }

        public void setOrderTrack(List<OrderTrackBean> orderTrack) {
            this.orderTrack = orderTrack;
        }


        /**
         * One tracking entry: a version number, a time string and a message text.
         */
        public static class OrderTrackBean implements Serializable {
            /**
             * version : 1
             * time : 9:59
             * message : 您的订单已提交，请等待生鲜工作人员确认。
             */

            private int version;
            /**
             * Held as text, so comparing two entries by time compares characters, e.g. "9:59"
             * sorts after "10:01".
             */
            private String time;
            private String message;

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }
        /**
         * Holds a flag and a text; both setters are named setOrderNote and differ only by
         * parameter type, so setOrderNote(true) sets the flag and a String argument sets the text.
         */
        public static class OrderNoteInfoBean implements Serializable {
            private boolean IsOrderNote;
            private String OrderNote;

            /**
             * Reads the flag IsOrderNote, not the text; getOrderNote returns the text.
             */
            public boolean isOrderNote() {
                return IsOrderNote;
            }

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
         * One line item of the order. Price and quantity are Strings while productSysno and the
         * is-markers are ints, so a line total needs parsing first, e.g. "2.50" and "3" give 7.50
         * only after conversion.
         */
        public static class SoinfoBean implements Serializable {
            /**
             * These three fields start with capitals like SOID above; their accessors use ordinary
             * camel-case names.
             */
            private String AmountDifferenceDesc; //差额描述
            private int AmountDifferenceType;   // 商品差价类型
            private int IsUseCoupon;          //是否使用优惠券
            private int productSysno;
            private String productName;
            private String price;
            private String quantity;
            private String imageUrl;
            private String productLink;
            /**
             * int markers whose value sets aren't defined in this class; unset ones read 0.
             */
            private int isCanDelivery;
            private int isArrivalDay;
            private int isInventory;
            private int isGift;
            /**
             * This type is an int, unlike DataBean.type, which is a String.
             */
            private int type;

            public String getAmountDifferenceDesc() {
                return AmountDifferenceDesc;
            }

            public void setAmountDifferenceDesc(String amountDifferenceDesc) {
                AmountDifferenceDesc = amountDifferenceDesc;
            }

            public int getAmountDifferenceType() {
                return AmountDifferenceType;
            }

            public void setAmountDifferenceType(int amountDifferenceType) {
                AmountDifferenceType = amountDifferenceType;
            }

            public int getIsUseCoupon() {
                return IsUseCoupon;
            }

            public void setIsUseCoupon(int isUseCoupon) {
                IsUseCoupon = isUseCoupon;
            }

            /**
             * productSysno is an int, unlike the String SOID of the order.
             */
            public int getProductSysno() {
                return productSysno;
            }

            public void setProductSysno(int productSysno) {
                this.productSysno = productSysno;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            /**
             * Quantity is text even though DataBean.totalQty is an int, so summing line quantities
             * to match totalQty needs parsing.
             */
            public String getQuantity() {
                return quantity;
            }

            public void setQuantity(String quantity) {
                this.quantity = quantity;
            }

            /**
             * imageUrl and productLink are stored as given, with no URL checking.
             */
            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getProductLink() {
                return productLink;
            }

            public void setProductLink(String productLink) {
                this.productLink = productLink;
            }

            public int getIsCanDelivery() {
                return isCanDelivery;
            }

            public void setIsCanDelivery(int isCanDelivery) {
                this.isCanDelivery = isCanDelivery;
            }

            public int getIsArrivalDay() {
                return isArrivalDay;
            }

            public void setIsArrivalDay(int isArrivalDay) {
                this.isArrivalDay = isArrivalDay;
            }

            public int getIsInventory() {
                return isInventory;
            }

            public void setIsInventory(int isInventory) {
                this.isInventory = isInventory;
            }

            public int getIsGift() {
                return isGift;
            }

            public void setIsGift(int isGift) {
                this.isGift = isGift;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
