/*
 * Holds one coupon-batch record: amounts, a batch number, type and rule codes with their display
 * names, validity bounds, a count and a list of coupon IDs, all as plain fields behind getters and
 * setters. Field names start with a capital letter while the accessors use normal bean casing, so
 * the field MeetAmt is reached through getMeetAmt and setMeetAmt. Nothing is checked or derived
 * here; each value is returned exactly as it was set.
 */
package com.ixrodor.qianxian.features.personal.model;

import java.util.List;

public class BindCoupon {
    /**
     * Amounts are kept as text, so arithmetic needs parsing first, for example new
     * BigDecimal(getMeetAmt()), and text that is not a number will throw at that point.
     */
    private String MeetAmt;
    private String CashCouponAmt;
    /**
     * Unset int fields read as 0, so a zero cannot be told apart from a value that was never
     * supplied.
     */
    private int BatchNo;
    private int CashCouponType;
    private String CashCouponTypeName;
    /**
     * Both validity bounds are unparsed strings; comparing them as dates means the caller has to
     * parse them.
     */
    private String ValidForTime;
    private String ValidToTime;
    private int CashCouponBatchRuleType;
    private String CashCouponBatchRuleTypeName;
    private String CashCouponRangeName;
    /**
     * Nothing ties this count to the size of CashCouponIDList, so the two can disagree.
     */
    private int CashCouponCount;
    /**
     * Typed as Object, so its runtime type is whatever was assigned; check with instanceof before
     * casting.
     */
    private Object ProductBatchRuleAmt;
    private int IsCanOverlay;
    /**
     * The list is stored and returned by reference, with no copy made, and may be null.
     */
    private List<String> CashCouponIDList;

    public String getMeetAmt() {
        return MeetAmt;
    }

    public void setMeetAmt(String MeetAmt) {
        this.MeetAmt = MeetAmt;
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
