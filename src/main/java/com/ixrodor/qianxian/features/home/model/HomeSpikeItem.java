/*
 * Data row for one product of the home flash-sale floor, filled by JSON mapping through its field
 * names and read through its getters. Prices and the sale unit are kept as the text received, so
 * no number parsing, rounding or formatting happens here.
 */
package com.ixrodor.qianxian.features.home.model;

/**
 * 首页限时抢购楼层中的一个商品；字段名与SaledownProduct的JSON键一致
 */
public class HomeSpikeItem {

    /**
     * Product id as an int; if the mapper skips a missing key, it stays 0.
     */
    private int productSysNo;
    private String imageUrl;
    private String productName;
    private String price;
    /**
     * Capitalised field names must stay exactly as they are, because the JSON keys are matched to
     * field names; renaming a field silently leaves it unset.
     */
    private String SaleUnit;
    /**
     * 1 shows the struck-through basic price beside the sale price.
     */
    private int IsShowCurPrice;
    /**
     * Text like price; it is read only for the struck-through display that IsShowCurPrice switches
     * on.
     */
    private String basicPriceWP;

    public int getProductSysNo() {
        return productSysNo;
    }

    public void setProductSysNo(int productSysNo) {
        this.productSysNo = productSysNo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public String getSaleUnit() {
        return SaleUnit;
    }

    public void setSaleUnit(String SaleUnit) {
        this.SaleUnit = SaleUnit;
    }

    public int getIsShowCurPrice() {
        return IsShowCurPrice;
    }

    public void setIsShowCurPrice(int IsShowCurPrice) {
        this.IsShowCurPrice = IsShowCurPrice;
    }

    public String getBasicPriceWP() {
        return basicPriceWP;
    }

    public void setBasicPriceWP(String basicPriceWP) {
        this.basicPriceWP = basicPriceWP;
    }
}
