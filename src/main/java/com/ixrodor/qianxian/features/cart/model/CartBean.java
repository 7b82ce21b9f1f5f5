/*
 * A cart payload held as a tree of plain value holders. The outer object carries an error string,
 * a message, a data block and a loosely typed complement. The data block holds a title and a list
 * of product entries. Each entry carries naming, pricing, unit, flag and time fields, plus a link
 * holder and a list of promotion references. No method computes anything: each getter returns the
 * field as stored and each setter overwrites it, so any checking falls to the code that reads the
 * tree.
 */
package com.ixrodor.qianxian.features.cart.model;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike the response classes beside it, this type does not extend BaseResponse, so it declares
 * its own error and message fields.
 */
public class CartBean implements Serializable {

    /**
     * The error value is kept as a String rather than a number or boolean, so any success test
     * must compare text and must allow for null when it was never set.
     */
    private String error;
    private String message;
    /**
     * This field is null until set, so callers should check it before calling getTitle or
     * getProductList on it.
     */
    private DataBean data;
    /**
     * Typed as Object, so it accepts a value of any type, and readers must check the runtime type
     * before casting it.
     */
    private Object dataComplement;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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
     * Payload block holding a title and the product entries. Both stay null until set, so a reader
     * of productList must handle null as well as an empty list.
     */
    public static class DataBean {

        private String title;
        private List<ProductListBean> productList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing items through
         * it changes this bean.
         */
        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * One cart product entry with mixed field types: some values are Strings, several are
         * Object, and the flags are int. An int flag that was never set reads as 0 and cannot be
         * told apart from an explicit 0.
         */
        public static class ProductListBean {

            /**
             * discount and quantity are typed Object, so callers get back whatever value was
             * stored and must check its type before doing any arithmetic.
             */
            private Object discount;
            private Object quantity;
            /**
             * The product number is kept as a String, so comparing two entries needs equals rather
             * than ==, and a null value has to be allowed for.
             */
            private String productSysNo;
            private Object saleRuleSysNo;
            /**
             * currentPrice is an Object, while price, origPrice and avgPrice below are Strings.
             * Code that totals or compares prices therefore has to convert each one and handle
             * null or non-numeric text.
             */
            private Object currentPrice;
            private String imageUrl;
            private String briefName;
            private String briefNameNotPromotionWord;
            private String productName;
            private String promotionWord;
            private int isNationWide;
            private Object splitOrder;
            private Object isPreSale;
            /**
             * Field names that begin with a capital, like this one, still get the usual
             * getIsCanDelivery and setIsCanDelivery accessors. Tools that bind by field name
             * therefore see a different spelling from tools that bind through the accessors.
             */
            private int IsCanDelivery;
            private int type;
            private int IsInventory;
            /**
             * A count held as a String, so numeric use needs parsing, with null and non-numeric
             * text handled.
             */
            private String onlineQty;
            /**
             * Nested holder whose only field is url. It is null until set, so check it before
             * reading the link.
             */
            private ParamBean param;
            /**
             * Typed String rather than boolean or int, so any test of this value has to compare
             * text.
             */
            private String hasOrigPrice;
            private String price;
            /**
             * The accessors getCDPrice and setCDPrice keep the leading capitals, so the bean
             * property name is CDPrice as well.
             */
            private Object CDPrice;
            private String origPrice;
            /**
             * startTime and endTime are Object, not a date type, so any time comparison needs a
             * type check and a conversion first.
             */
            private Object startTime;
            private Object endTime;
            /**
             * showInList and ApplyRangeType are plain ints; this class applies no range checks to
             * them.
             */
            private int showInList;
            private int ApplyRangeType;
            private Object OrderNum;
            /**
             * The leading underscore carries into get_status and set_status, so the bean property
             * name is _status.
             */
            private Object _status;
            /**
             * A date-time kept as a plain String, so sorting entries by it orders the text, not
             * the time, unless the text format happens to sort the same way.
             */
            private String OnlineDateTime;
            private String frontUnit;
            /**
             * frontUnit, SaleUnit, avgUnit and Unit are all Strings stored as given. This class
             * does not relate them to each other or to the price fields.
             */
            private String SaleUnit;
            private String avgPrice;
            private String avgUnit;
            private int tagimagetype;
            /**
             * productMode is a String, while showAvgPrice and UnitType next to it are ints. None
             * of them is checked against a fixed set of values.
             */
            private String productMode;
            private int showAvgPrice;
            private int UnitType;
            private String Unit;
            private int IsCart;
            /**
             * Like the other int flags here, this one is 0 unless it was set.
             */
            private int isDetails;

            /**
             * This list field has a capitalised name and is null until set, so callers should
             * check it before iterating.
             */
            private List<PromotionListBean> PromotionList;

            public Object getDiscount() {
                return discount;
            }

            public void setDiscount(Object discount) {
                this.discount = discount;
            }

            public Object getQuantity() {
                return quantity;
            }

            public void setQuantity(Object quantity) {
                this.quantity = quantity;
            }

            public String getProductSysNo() {
                return productSysNo;
            }

            public void setProductSysNo(String productSysNo) {
                this.productSysNo = productSysNo;
            }

            public Object getSaleRuleSysNo() {
                return saleRuleSysNo;
            }

            public void setSaleRuleSysNo(Object saleRuleSysNo) {
                this.saleRuleSysNo = saleRuleSysNo;
            }

            public Object getCurrentPrice() {
                return currentPrice;
            }

            public void setCurrentPrice(Object currentPrice) {
                this.currentPrice = currentPrice;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getBriefName() {
                return briefName;
            }

            public void setBriefName(String briefName) {
                this.briefName = briefName;
            }

            public String getBriefNameNotPromotionWord() {
                return briefNameNotPromotionWord;
            }

            public void setBriefNameNotPromotionWord(String briefNameNotPromotionWord) {
                this.briefNameNotPromotionWord = briefNameNotPromotionWord;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getPromotionWord() {
                return promotionWord;
            }

            public void setPromotionWord(String promotionWord) {
                this.promotionWord = promotionWord;
            }

            public int getIsNationWide() {
                return isNationWide;
            }

            public void setIsNationWide(int isNationWide) {
                this.isNationWide = isNationWide;
            }

            public Object getSplitOrder() {
                return splitOrder;
            }

            public void setSplitOrder(Object splitOrder) {
                this.splitOrder = splitOrder;
            }

            public Object getIsPreSale() {
                return isPreSale;
            }

            public void setIsPreSale(Object isPreSale) {
                this.isPreSale = isPreSale;
            }

            public int getIsCanDelivery() {
                return IsCanDelivery;
            }

            /**
             * The value is stored as given with no range check, so any int is accepted.
             */
            public void setIsCanDelivery(int IsCanDelivery) {
                this.IsCanDelivery = IsCanDelivery;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getIsInventory() {
                return IsInventory;
            }

            public void setIsInventory(int IsInventory) {
                this.IsInventory = IsInventory;
            }

            public String getOnlineQty() {
                return onlineQty;
            }

            public void setOnlineQty(String onlineQty) {
                this.onlineQty = onlineQty;
            }

            public ParamBean getParam() {
                return param;
            }

            public void setParam(ParamBean param) {
                this.param = param;
            }

            public String getHasOrigPrice() {
                return hasOrigPrice;
            }

            public void setHasOrigPrice(String hasOrigPrice) {
                this.hasOrigPrice = hasOrigPrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public Object getCDPrice() {
                return CDPrice;
            }

            public void setCDPrice(Object CDPrice) {
                this.CDPrice = CDPrice;
            }

            public String getOrigPrice() {
                return origPrice;
            }

            public void setOrigPrice(String origPrice) {
                this.origPrice = origPrice;
            }

            public Object getStartTime() {
                return startTime;
            }

            public void setStartTime(Object startTime) {
                this.startTime = startTime;
            }

            public Object getEndTime() {
                return endTime;
            }

            public void setEndTime(Object endTime) {
                this.endTime = endTime;
            }

            public int getShowInList() {
                return showInList;
            }

            public void setShowInList(int showInList) {
                this.showInList = showInList;
            }

            public int getApplyRangeType() {
                return ApplyRangeType;
            }

            public void setApplyRangeType(int ApplyRangeType) {
                this.ApplyRangeType = ApplyRangeType;
            }

            public Object getOrderNum() {
                return OrderNum;
            }

            public void setOrderNum(Object OrderNum) {
                this.OrderNum = OrderNum;
            }

            public Object get_status() {
                return _status;
            }

            public void set_status(Object _status) {
                this._status = _status;
            }

            public String getOnlineDateTime() {
                return OnlineDateTime;
            }

            public void setOnlineDateTime(String OnlineDateTime) {
                this.OnlineDateTime = OnlineDateTime;
            }

            public String getFrontUnit() {
                return frontUnit;
            }

            public void setFrontUnit(String frontUnit) {
                this.frontUnit = frontUnit;
            }

            public String getSaleUnit() {
                return SaleUnit;
            }

            public void setSaleUnit(String SaleUnit) {
                this.SaleUnit = SaleUnit;
            }

            public String getAvgPrice() {
                return avgPrice;
            }

            public void setAvgPrice(String avgPrice) {
                this.avgPrice = avgPrice;
            }

            public String getAvgUnit() {
                return avgUnit;
            }

            public void setAvgUnit(String avgUnit) {
                this.avgUnit = avgUnit;
            }

            public int getTagimagetype() {
                return tagimagetype;
            }

            public void setTagimagetype(int tagimagetype) {
                this.tagimagetype = tagimagetype;
            }

            public String getProductMode() {
                return productMode;
            }

            public void setProductMode(String productMode) {
                this.productMode = productMode;
            }

            public int getShowAvgPrice() {
                return showAvgPrice;
            }

            public void setShowAvgPrice(int showAvgPrice) {
                this.showAvgPrice = showAvgPrice;
            }

            public int getUnitType() {
                return UnitType;
            }

            public void setUnitType(int UnitType) {
                this.UnitType = UnitType;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String Unit) {
                this.Unit = Unit;
            }

            public int getIsCart() {
                return IsCart;
            }

            public void setIsCart(int IsCart) {
                this.IsCart = IsCart;
            }

            public int getIsDetails() {
                return isDetails;
            }

            public void setIsDetails(int isDetails) {
                this.isDetails = isDetails;
            }

            /**
             * Returns the stored list reference, so edits made through it change this entry
             * directly.
             */
            public List<PromotionListBean> getPromotionList() {
                return PromotionList;
            }

            public void setPromotionList(List<PromotionListBean> PromotionList) {
                this.PromotionList = PromotionList;
            }

            /**
             * Holds only a url string; nothing here parses or validates it.
             */
            public static class ParamBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * A reference to one promotion. Both values are int, so a missing one reads as 0, and
             * 0 cannot signal absence apart from an explicit zero.
             */
            public static class PromotionListBean {
                private int PromotionSysNo;
                private int PromotionType;

                public int getPromotionSysNo() {
                    return PromotionSysNo;
                }

                public void setPromotionSysNo(int PromotionSysNo) {
                    this.PromotionSysNo = PromotionSysNo;
                }

                public int getPromotionType() {
                    return PromotionType;
                }

                public void setPromotionType(int PromotionType) {
                    this.PromotionType = PromotionType;
                }
            }
        }
    }
}
