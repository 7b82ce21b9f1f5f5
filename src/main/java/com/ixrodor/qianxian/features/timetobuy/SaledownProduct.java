/*
 * Models one product entry of the sale-down list, filled from the response and read through plain
 * getters and setters. Most flags are ints such as 0 or 1. Several prices and quantities are kept
 * as Strings, and fields the sample sends as null are typed Object, so callers must check types
 * and parse text before doing arithmetic. Two nested types hold a url parameter and the promotions
 * the product belongs to, while the tag and rebate lists reuse model types from the store feature.
 */
package com.ixrodor.qianxian.features.timetobuy;

import com.ixrodor.qianxian.features.store.model.Rebate;
import com.ixrodor.qianxian.features.store.model.StoreBeanResponse;

import java.util.List;

public class SaledownProduct {

    /**
     * isSeletted : 1
     */
    private int isSeletted;

    /**
     * Reuses the tag type nested in the store list response, so any change to that nested class
     * changes this list's element type too.
     */
    private List<StoreBeanResponse.DataBean.ProductListBean.WPTagsBean> WPTags;
    /**
     * IsShowCurPrice : 1
     * discount : null
     * quantity : null
     * ProductSysNo : 710114
     * SaleRuleSysNo : null
     * CurrentPrice : null
     * BriefName : 有机雪菜笋干疙瘩汤
     * BriefNameNotPromotionWord : 有机雪菜笋干疙瘩汤
     * ProductName : 融氏 塔斯马尼亚鲜见鱼 1kg
     * PromotionWord : 商品2
     * IsNationWide : 0
     * SplitOrder : null
     * IsPreSale : null
     * IsCanDelivery : 0
     * Type : 501
     * IsInventory : 0
     * OnlineQty : 0
     * HasOrigPrice : 1
     * Price : 38.61
     * CDPrice : null
     * OrigPrice : 45.44
     * StartTime : null
     * EndTime : null
     * ShowInList : 0
     * ApplyRangeType : 2
     * OrderNum : null
     * _status : null
     */
    private Object discount;


    /**
     * Like discount, saleRuleSysNo and currentPrice, this is typed Object because the sample sends
     * null; once set, its runtime type is whatever was assigned, so cast only after an instanceof
     * check.
     */
    private Object quantity;
    /**
     * Kept as an int that stays 0 until a value is set, so 0 here can mean no number was received.
     */
    private int productSysNo;
    private Object saleRuleSysNo;
    private Object currentPrice;
    /**
     * Not in the sample block; it stays null until set, so image loading code has to handle null.
     */
    private String imageUrl;
    private String briefName;
    private String briefNameNotPromotionWord;
    private String productName;
    private String promotionWord;
    /**
     * Int flag like the other Is fields; the sample shows 0.
     */
    private int isNationWide;
    private Object splitOrder;


    /**
     * 是否能够配送，1为能；0位不能
     */
    private int IsCanDelivery;

    /**
     * Object rather than int, since the sample sends null, so it cannot be read as a flag without
     * a type check.
     */
    private Object isPreSale;

    private int type;

    /**
     * 库存状态 0-无货 1-有货
     */
    private int IsInventory;
    /**
     * A String although the sample shows 0, so numeric checks must parse it first, and parsing
     * fails on null or non-numeric text.
     */
    private String onlineQty;

    /**
     * Nested object with a single url; it stays null when not set, so check it before calling
     * getUrl.
     */
    private ParamBean param;

    /**
     * A String flag, 1 in the sample, so compare it as text, as in "1".equals(hasOrigPrice), not
     * as a number.
     */
    private String hasOrigPrice;
    /**
     * Prices are kept as text, 38.61 and 45.44 in the sample, so they show the server's digits but
     * need parsing before any arithmetic.
     */
    private String price;
    private Object CDPrice;
    private String origPrice;
    /**
     * Start and end time are Object, null in the sample, and nothing here parses them.
     */
    private Object startTime;
    private Object endTime;
    private int showInList;
    /**
     * Int, 2 in the sample; this class stores it without interpreting it.
     */
    private int ApplyRangeType;
    private Object OrderNum;
    private Object _status;
    /**
     * Kept as unparsed text, so date comparisons need parsing first.
     */
    private String OnlineDateTime;
    private String frontUnit;
    private String SaleUnit;
    private String avgPrice;
    private String avgUnit;
    private int tagimagetype;
    private String productMode;
    private int showAvgPrice;
    /**
     * UnitType is an int while Unit is text; both are stored exactly as given.
     */
    private int UnitType;
    private String Unit;
    private int IsCart;
    private int isDetails;
    private int IsRebate;

    /**
     * Both values are Strings, while the matching show flag below is an int.
     */
    private String basicPriceWP;
    private String avgBasicPriceWP;

    private int IsShowAvgBasicPriceWP;

    private int IsShowCurPrice;

    /**
     * saleDownPre and saleDownStatusName are text, while the limit, add-cart and status values are
     * ints; the status number and its name are stored separately, and nothing here keeps them in
     * step.
     */
    private String saleDownPre;
    private int saleDownLimit;
    private int saleDownIsAddCart;
    private int saleDownStatus;
    private String saleDownStatusName;

    /**
     * PromotionList and RebateList stay null until set, so callers must check for null before
     * iterating.
     */
    private List<PromotionListBean> PromotionList;


    private List<Rebate> RebateList;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object;
     * the other list getters behave the same way.
     */
    public List<Rebate> getRebateList() {
        return RebateList;
    }

    public void setRebateList(List<Rebate> rebateList) {
        RebateList = rebateList;
    }

    /**
     * IC1SysNo is text, unlike the int productSysNo; IC1Name is declared further down, after its
     * accessors, which Java allows.
     */
    private String IC1SysNo;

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

    private String IC1Name;

    public int getIsSeletted() {
        return isSeletted;
    }

    public void setIsSeletted(int isSeletted) {
        this.isSeletted = isSeletted;
    }


    public List<StoreBeanResponse.DataBean.ProductListBean.WPTagsBean> getWPTags() {
        return WPTags;
    }

    public void setWPTags(List<StoreBeanResponse.DataBean.ProductListBean.WPTagsBean> WPTags) {
        this.WPTags = WPTags;
    }




    public int getIsShowCurPrice() {
        return IsShowCurPrice;
    }

    public void setIsShowCurPrice(int IsShowCurPrice) {
        this.IsShowCurPrice = IsShowCurPrice;
    }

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

    /**
     * Returns the text as set, with no conversion to a number or boolean.
     */
    public String getHasOrigPrice() {
        return hasOrigPrice;
    }

    public void setHasOrigPrice(String hasOrigPrice) {
        this.hasOrigPrice = hasOrigPrice;
    }

    /**
     * Returns the price text unchanged, so an empty or null value reaches the caller as is.
     */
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

    /**
     * The accessor names keep the field's leading underscore.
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

    public List<PromotionListBean> getPromotionList() {
        return PromotionList;
    }

    public void setPromotionList(List<PromotionListBean> PromotionList) {
        this.PromotionList = PromotionList;
    }

    /**
     * Holds only a url string, stored and returned unchanged.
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
     * One promotion the product belongs to, given by an int number and an int type; the sample
     * values are listed but not interpreted here.
     */
    public static class PromotionListBean {
        /**
         * PromotionSysNo : 32
         * PromotionType : 125
         */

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
