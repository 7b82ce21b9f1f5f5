/*
 * Holds a product response as plain data: a top-level object that adds one data block and two
 * untyped extra fields to BaseResponse, a data block with a title and a product list, and
 * per-product records with many String, int, Object and list attributes plus a nested url holder
 * and promotion entries. No member computes anything, since every method reads or replaces one
 * field, so all parsing, defaulting and checking happens in whatever code fills or reads these
 * beans. Every nested class is Serializable so a whole response graph can go through Java
 * serialization, which also needs the runtime values held in the Object and List fields to be
 * serializable.
 */
package com.ixrodor.qianxian.features.cart.recommond;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Getters and setters share stored references rather than copies, so a DataBean fetched from one
 * response and then changed is changed inside that response too. No serialVersionUID is declared,
 * so the JVM derives one from each class's shape; adding, removing or retyping a field makes
 * copies serialized before the change fail to deserialize with InvalidClassException.
 */
public class RecommondBean extends BaseResponse implements Serializable {
    /**
     * Null until set; callers reach products through data and then productList, and must check
     * both levels for null.
     */
    private DataBean data;
    /**
     * Declared as Object, so its runtime type is whatever the filling code stored; reading it
     * needs an instanceof check before any cast, or a ClassCastException follows.
     */
    private Object dataComplement;
    /**
     * Same untyped contract as dataComplement; it is also written during serialization, so a value
     * here that is not serializable makes writeObject throw NotSerializableException.
     */
    private Object dataAD;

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

    public Object getDataAD() {
        return dataAD;
    }

    public void setDataAD(Object dataAD) {
        this.dataAD = dataAD;
    }

    /**
     * Static nested class, so it can be created and serialized without an enclosing RecommondBean
     * instance.
     */
    public static class DataBean implements Serializable {
        private String title;
        /**
         * Stored and returned as the same reference with no copy; an empty list and a null list
         * are both possible, and neither is turned into the other here.
         */
        private List<ProductListBean> productList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * Replaces the whole list; passing null clears it, and later changes to the passed list
         * show through getProductList because the reference is kept as is.
         */
        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * One product record. Int fields read 0 when never set, String, Object and list fields
         * read null, and no setter checks ranges, so any int, negative ones included, is stored as
         * given.
         */
        public static class ProductListBean implements Serializable {
            /**
             * This and the other Object fields below give callers no type to rely on, so each use
             * must test whether the stored value is a Number, a String or something else before
             * casting.
             */
            private Object _status;
            private String briefName;
            private Object startTime;
            private String IC1Name;
            private String briefNameNotPromotionWord;
            /**
             * Held as an int while onlineQty is a String and quantity an Object, so comparing them
             * needs a conversion first; for example onlineQty "5" must be parsed to 5 before it
             * can be compared with MinLimitedQty 3.
             */
            private int MinLimitedQty;
            private String productName;
            private String promotionWord;
            private String productSysNo;
            /**
             * Kept as text; Integer.parseInt throws NumberFormatException on null or on an empty
             * string, so parse it only after checking both.
             */
            private String onlineQty;
            /**
             * Nested object holding a single url; null when absent, so dereference it only after a
             * check.
             */
            private ParamBean param;
            private Object splitOrder;
            private Object isPreSale;
            private int IsCanDelivery;
            private int type;
            private int IsInventory;
            private Object discount;
            private int isNationWide;
            private Object currentPrice;
            private Object quantity;
            /**
             * A String rather than a boolean, so tests on it must compare text with equals; ==
             * compares references and can fail for equal text.
             */
            private String hasOrigPrice;
            /**
             * price, origPrice, avgPrice, basicPriceWP and avgBasicPriceWP are all Strings, so
             * arithmetic needs parsing first; Double.parseDouble("12.50") gives 12.5, while null
             * throws NullPointerException and "" throws NumberFormatException.
             */
            private String price;
            private Object CDPrice;
            private String origPrice;
            private int ApplyRangeType;
            private Object OrderNum;
            private Object saleRuleSysNo;
            /**
             * Stored as text with no parsing, unlike startTime and endTime which are untyped
             * Objects, so the two kinds of time value need different handling by callers.
             */
            private String OnlineDateTime;
            private Object endTime;
            private int showInList;
            private int IsShowCurPrice;
            private String IC1SysNo;
            private int WPSort;
            private String imageUrl;
            private int isSeletted;
            private int saleDownIsAddCart;
            private int saleDownLimit;
            private String saleDownPre;
            private int saleDownStatus;
            private String saleDownStatusName;
            private String frontUnit;
            private String SaleUnit;
            private String avgPrice;
            private String avgUnit;
            private int tagimagetype;
            private String productMode;
            private int showAvgPrice;
            private int UnitType;
            private String Unit;
            private int IsCart;
            private int IsOrderByInv;
            private int isDetails;
            private int IsRebate;
            private String basicPriceWP;
            private String avgBasicPriceWP;
            private int IsShowAvgBasicPriceWP;
            private int ConversionUnitType;
            /**
             * Typed list, so elements come back as PromotionListBean without casts, unlike the two
             * wildcard lists that follow.
             */
            private List<PromotionListBean> PromotionList;
            /**
             * Wildcard element type: reads yield Object, and the compiler rejects add calls with
             * any argument except null.
             */
            private List<?> RebateList;
            private List<?> WPTags;

            public int getMinLimitedQty() {
                return MinLimitedQty;
            }

            /**
             * The field name starts with a capital letter and the parameter does not, so the plain
             * assignment without this. still targets the field rather than the parameter.
             */
            public void setMinLimitedQty(int minLimitedQty) {
                MinLimitedQty = minLimitedQty;
            }

            public String getIC1SysNo() {
                return IC1SysNo;
            }

            public void setIC1SysNo(String IC1SysNo) {
                this.IC1SysNo = IC1SysNo;
            }

            public String getIC1Name() {
                return IC1Name;
            }

            public void setIC1Name(String IC1Name) {
                this.IC1Name = IC1Name;
            }

            public int getIsShowCurPrice() {
                return IsShowCurPrice;
            }

            public void setIsShowCurPrice(int IsShowCurPrice) {
                this.IsShowCurPrice = IsShowCurPrice;
            }

            /**
             * Returns the stored object untyped; a caller expecting a Double must check instanceof
             * first, because a stored String would make the cast throw.
             */
            public Object getDiscount() {
                return discount;
            }

            public void setDiscount(Object discount) {
                this.discount = discount;
            }

            public Object getQuantity() {
                return quantity;
            }

            /**
             * Accepts any object, including null, with no conversion, so a later getQuantity
             * returns exactly this reference.
             */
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

            /**
             * Untyped like discount; a numeric value may arrive as Integer in one record and
             * Double in another, so casting through Number and calling doubleValue covers both.
             */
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

            /**
             * Returns the nested ParamBean itself, so setting its url through this reference
             * changes this product's data.
             */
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

            /**
             * Untyped value; equality checks on it need equals, and numeric use needs an
             * instanceof Number test first.
             */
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

            /**
             * The accessor names keep the field's leading underscore, so get_status and
             * set_status, not getStatus, are the methods to call.
             */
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

            public int getIsOrderByInv() {
                return IsOrderByInv;
            }

            public void setIsOrderByInv(int IsOrderByInv) {
                this.IsOrderByInv = IsOrderByInv;
            }

            public int getWPSort() {
                return WPSort;
            }

            public void setWPSort(int WPSort) {
                this.WPSort = WPSort;
            }

            public int getIsDetails() {
                return isDetails;
            }

            public void setIsDetails(int isDetails) {
                this.isDetails = isDetails;
            }

            public int getIsRebate() {
                return IsRebate;
            }

            public void setIsRebate(int IsRebate) {
                this.IsRebate = IsRebate;
            }

            public String getBasicPriceWP() {
                return basicPriceWP;
            }

            public void setBasicPriceWP(String basicPriceWP) {
                this.basicPriceWP = basicPriceWP;
            }

            public String getAvgBasicPriceWP() {
                return avgBasicPriceWP;
            }

            public void setAvgBasicPriceWP(String avgBasicPriceWP) {
                this.avgBasicPriceWP = avgBasicPriceWP;
            }

            public int getIsShowAvgBasicPriceWP() {
                return IsShowAvgBasicPriceWP;
            }

            public void setIsShowAvgBasicPriceWP(int IsShowAvgBasicPriceWP) {
                this.IsShowAvgBasicPriceWP = IsShowAvgBasicPriceWP;
            }

            public String getSaleDownPre() {
                return saleDownPre;
            }

            public void setSaleDownPre(String saleDownPre) {
                this.saleDownPre = saleDownPre;
            }

            public int getSaleDownLimit() {
                return saleDownLimit;
            }

            public void setSaleDownLimit(int saleDownLimit) {
                this.saleDownLimit = saleDownLimit;
            }

            public int getSaleDownIsAddCart() {
                return saleDownIsAddCart;
            }

            public void setSaleDownIsAddCart(int saleDownIsAddCart) {
                this.saleDownIsAddCart = saleDownIsAddCart;
            }

            public int getSaleDownStatus() {
                return saleDownStatus;
            }

            public void setSaleDownStatus(int saleDownStatus) {
                this.saleDownStatus = saleDownStatus;
            }

            public String getSaleDownStatusName() {
                return saleDownStatusName;
            }

            public void setSaleDownStatusName(String saleDownStatusName) {
                this.saleDownStatusName = saleDownStatusName;
            }

            public int getIsSeletted() {
                return isSeletted;
            }

            public void setIsSeletted(int isSeletted) {
                this.isSeletted = isSeletted;
            }

            public int getConversionUnitType() {
                return ConversionUnitType;
            }

            public void setConversionUnitType(int ConversionUnitType) {
                this.ConversionUnitType = ConversionUnitType;
            }

            /**
             * Returns the live list, so a caller sorting or filtering it changes this product's
             * own list; copy it first when the stored order must stay intact.
             */
            public List<PromotionListBean> getPromotionList() {
                return PromotionList;
            }

            /**
             * Stores the given reference; null is accepted, so readers must handle a null
             * PromotionList as well as an empty one.
             */
            public void setPromotionList(List<PromotionListBean> PromotionList) {
                this.PromotionList = PromotionList;
            }

            public List<?> getRebateList() {
                return RebateList;
            }

            public void setRebateList(List<?> RebateList) {
                this.RebateList = RebateList;
            }

            public List<?> getWPTags() {
                return WPTags;
            }

            /**
             * Accepts a list of any element type, for example a List<String> or a List<Map<String,
             * Object>>, since List<?> matches both.
             */
            public void setWPTags(List<?> WPTags) {
                this.WPTags = WPTags;
            }

            /**
             * Static nested holder for one url field; being Serializable, it is written along with
             * the product that refers to it.
             */
            public static class ParamBean implements Serializable {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * Pairs two ints per promotion entry; both read 0 when never set, so a stored 0 cannot
             * be told apart from a missing value.
             */
            public static class PromotionListBean implements Serializable {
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
