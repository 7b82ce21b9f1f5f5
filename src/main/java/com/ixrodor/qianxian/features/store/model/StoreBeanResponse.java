/*
 * Holds store page data as plain serializable objects nested in four levels. StoreBeanResponse
 * holds one DataBean. DataBean holds header and share texts, a page link, a title and a list of
 * ProductListBean. Each ProductListBean holds WPTagsBean, PromotionListBean and Rebate lists plus
 * one ParamBean. No method computes, checks or copies anything: each accessor reads or writes one
 * field, and nested objects and lists stay null until their setters run, so no call order is
 * required.
 */
package com.ixrodor.qianxian.features.store.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * each class's shape. Adding, removing or renaming a field or member changes that value, and
 * serialized streams written before the change then fail to read back.
 */
public class StoreBeanResponse extends BaseResponse implements Serializable {
    /**
     * Null until setData is called, so a chain such as getData().getProductList() needs a null
     * check at each level.
     */
    private DataBean data;

    /**
     * Returns the stored object itself, not a copy, so changes made through it show in this
     * response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance holds no hidden reference to a StoreBeanResponse and can be
     * built, kept or serialized on its own.
     */
    public static class DataBean implements Serializable {
        private String headerImg;
        /**
         * ShareTitle, ShareSubTitle and H5Url keep capitalised field names while their accessors
         * use ordinary bean names. Java serialization records field names, so renaming one of
         * these changes the serialized form, and anything that maps data by field name sees the
         * capitalised spelling.
         */
        private String ShareTitle;
        private String ShareSubTitle;
        private String H5Url;
        private String title;
        /**
         * May be null if never set, or empty; the setter stores the caller's list itself, so later
         * changes to that list show through getProductList.
         */
        private List<ProductListBean> productList;

        public String getHeaderImg() {
            return headerImg;
        }

        public void setHeaderImg(String headerImg) {
            this.headerImg = headerImg;
        }

        public String getShareTitle() {
            return ShareTitle;
        }

        /**
         * Assigns without this because the parameter differs from the field in case, and Java
         * names are case-sensitive, so the two names refer to different variables.
         */
        public void setShareTitle(String shareTitle) {
            ShareTitle = shareTitle;
        }

        public String getShareSubTitle() {
            return ShareSubTitle;
        }

        public void setShareSubTitle(String shareSubTitle) {
            ShareSubTitle = shareSubTitle;
        }

        public String getH5Url() {
            return H5Url;
        }

        public void setH5Url(String h5Url) {
            H5Url = h5Url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * One product entry that mixes int flags, String text and untyped Object fields; nothing
         * here links or checks one field against another.
         */
        public static class ProductListBean implements Serializable {
            /**
             * Fields typed Object (the times, quantity, CDPrice, discount, splitOrder, _status,
             * currentPrice, OrderNum, saleRuleSysNo, isPreSale) accept any value without
             * conversion. Readers must test the actual type before casting, and when serializing,
             * the stored value must itself be Serializable or writing throws
             * NotSerializableException.
             */
            private Object startTime;
            private Object endTime;
            /**
             * An int field cannot be null: if never set it reads 0, so a 0 here cannot be told
             * apart from a value that was never supplied.
             */
            private int showInList;
            private String productName;
            private Object quantity;
            private int productSysNo;
            private String promotionWord;
            /**
             * Price-like values (avgPrice, price, origPrice, basicPriceWP, avgBasicPriceWP) and
             * onlineQty are kept as text. No parsing or rounding happens in this class, so any
             * arithmetic must first parse them and handle null or malformed strings.
             */
            private String avgPrice;
            private Object CDPrice;
            private int IsCart;
            private String price;
            private String origPrice;
            private Object discount;
            private Object splitOrder;
            /**
             * PromotionList, RebateList and WPTags are stored and returned as the same references
             * that were passed in, and each may be null.
             */
            private List<PromotionListBean> PromotionList;
            private String onlineQty;
            private int IsInventory;
            private List<Rebate> RebateList;
            private String IC1Name;
            private int showAvgPrice;
            private int ApplyRangeType;
            /**
             * The leading underscore carries into the accessor names get_status and set_status, so
             * renaming the field alone leaves the accessor pair with the old spelling.
             */
            private Object _status;
            private Object currentPrice;
            private String frontUnit;
            private int isDetails;
            private String imageUrl;
            private Object OrderNum;
            private String OnlineDateTime;
            /**
             * Nested ParamBean that is null until setParam runs, so getParam().getUrl() needs a
             * null check.
             */
            private ParamBean param;
            private String IC1SysNo;
            /**
             * Unlike the int flags, hasOrigPrice is a String, so tests on it compare text rather
             * than numbers.
             */
            private String hasOrigPrice;
            private int isSeletted;
            private int type;
            private String productMode;
            private Object saleRuleSysNo;
            private Object isPreSale;
            private int isNationWide;
            private String avgUnit;
            private int UnitType;
            private int IsCanDelivery;
            private int IsRebate;
            private int tagimagetype;
            private String basicPriceWP;
            private String briefName;
            private String briefNameNotPromotionWord;
            private String SaleUnit;
            private String Unit;
            private int IsShowAvgBasicPriceWP;
            private int IsShowCurPrice;

            /**
             * Declared apart from the other fields but behaves the same: null until setWPTags
             * stores a list.
             */
            private List<WPTagsBean> WPTags;

            public int getIsShowCurPrice() {
                return IsShowCurPrice;
            }

            public void setIsShowCurPrice(int isShowCurPrice) {
                IsShowCurPrice = isShowCurPrice;
            }

            public String getBasicPriceWP() {
                return basicPriceWP;
            }

            public void setBasicPriceWP(String basicPriceWP) {
                this.basicPriceWP = basicPriceWP;
            }

            /**
             * These accessors come before the avgBasicPriceWP declaration further down; Java
             * allows this because a field's position in the class body does not limit access from
             * methods.
             */
            public String getAvgBasicPriceWP() {
                return avgBasicPriceWP;
            }

            public void setAvgBasicPriceWP(String avgBasicPriceWP) {
                this.avgBasicPriceWP = avgBasicPriceWP;
            }

            private String avgBasicPriceWP;

            public int getIsShowAvgBasicPriceWP() {
                return IsShowAvgBasicPriceWP;
            }

            public void setIsShowAvgBasicPriceWP(int isShowAvgBasicPriceWP) {
                IsShowAvgBasicPriceWP = isShowAvgBasicPriceWP;
            }

            /**
             * The getter and setter repeat the field's spelling isSeletted, so renaming only one
             * of the three breaks the matching get/set pair.
             */
            public int getIsSeletted() {
                return isSeletted;
            }

            public void setIsSeletted(int isSeletted) {
                this.isSeletted = isSeletted;
            }

            /**
             * Returns the live list; the matching setter, setPromotionList, sits further down
             * after the rebate accessors.
             */
            public List<PromotionListBean> getPromotionList() {
                return PromotionList;
            }

            public List<WPTagsBean> getWPTags() {
                return WPTags;
            }

            public void setWPTags(List<WPTagsBean> WPTags) {
                this.WPTags = WPTags;
            }

            public int getIsRebate() {
                return IsRebate;
            }

            public void setIsRebate(int isRebate) {
                IsRebate = isRebate;
            }

            public List<Rebate> getRebateList() {
                return RebateList;
            }

            public void setRebateList(List<Rebate> rebateList) {
                RebateList = rebateList;
            }


            /**
             * The parameter shares the field's name, so this. is required. Without it the
             * parameter would be assigned to itself and the field would stay null.
             */
            public void setPromotionList(List<PromotionListBean> PromotionList) {
                this.PromotionList = PromotionList;
            }

            public Object getDiscount() {
                return discount;
            }

            public void setDiscount(Object discount) {
                this.discount = discount;
            }

            /**
             * Returns whatever object was stored, of any runtime type, or null; the caller must
             * cast it after checking.
             */
            public Object getQuantity() {
                return quantity;
            }

            public void setQuantity(Object quantity) {
                this.quantity = quantity;
            }

            /**
             * Returns 0 when never set, the same as an explicit 0 id.
             */
            public int getProductSysNo() {
                return productSysNo;
            }

            public void setProductSysNo(int productSysNo) {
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

            public void setIsCanDelivery(int isCanDelivery) {
                this.IsCanDelivery = isCanDelivery;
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

            /**
             * The parameter shadows the field, so this. selects the field; dropping it would leave
             * IsInventory at 0. The same holds for the setters of OrderNum, OnlineDateTime,
             * SaleUnit, Unit, IsCart, IC1SysNo and IC1Name.
             */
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

            public void setApplyRangeType(int applyRangeType) {
                this.ApplyRangeType = applyRangeType;
            }

            public Object getOrderNum() {
                return OrderNum;
            }

            public void setOrderNum(Object OrderNum) {
                this.OrderNum = OrderNum;
            }

            /**
             * get_status returns the untyped _status value unchanged, so any interpretation of it
             * happens in the caller.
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

            public void setUnitType(int unitType) {
                this.UnitType = unitType;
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

            /**
             * One tag on a product: several int ids, a Sort value, a name, and start and end times
             * kept as strings. Nothing here parses the times or checks that start precedes end.
             */
            public static class WPTagsBean implements Serializable {
                private int SysNo;
                private int WebsiteSysNo;
                private int TType;
                private int TID;

                public int getSysNo() {
                    return SysNo;
                }

                public void setSysNo(int sysNo) {
                    SysNo = sysNo;
                }

                /**
                 * Reads Sort, which is declared near the end of this class; until set it reads 0.
                 */
                public int getSort() {
                    return Sort;
                }

                public void setSort(int sort) {
                    Sort = sort;
                }

                public int getWebsiteSysNo() {
                    return WebsiteSysNo;
                }

                public void setWebsiteSysNo(int websiteSysNo) {
                    WebsiteSysNo = websiteSysNo;
                }

                public int getTType() {
                    return TType;
                }

                public void setTType(int TType) {
                    this.TType = TType;
                }

                public int getTID() {
                    return TID;
                }

                public void setTID(int TID) {
                    this.TID = TID;
                }

                public String getTName() {
                    return TName;
                }

                public void setTName(String TName) {
                    this.TName = TName;
                }

                public int getWebsiteProductSysNo() {
                    return WebsiteProductSysNo;
                }

                public void setWebsiteProductSysNo(int websiteProductSysNo) {
                    WebsiteProductSysNo = websiteProductSysNo;
                }

                public String getEffectStartTime() {
                    return EffectStartTime;
                }

                public void setEffectStartTime(String effectStartTime) {
                    EffectStartTime = effectStartTime;
                }

                public String getEffectEndTime() {
                    return EffectEndTime;
                }

                public void setEffectEndTime(String effectEndTime) {
                    EffectEndTime = effectEndTime;
                }

                /**
                 * Declared after the accessors that use them; unset int fields read 0 and unset
                 * strings read null.
                 */
                private int Sort;
                private String TName;
                private int WebsiteProductSysNo;
                private String EffectStartTime;
                private String EffectEndTime;

            }

            /**
             * Two int values per promotion; both read 0 when never supplied.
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

            /**
             * Wraps a single url string that is stored and returned as given, with no format
             * check, so it may be null or empty.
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
        }
    }
}
