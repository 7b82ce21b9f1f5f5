/*
 * Models one entry of the sale-down title list: a promotion number and status, start, end and
 * current times as text, a long count, a selection flag and two name strings, all read and written
 * through plain accessors.
 */
package com.ixrodor.qianxian.features.timetobuy;

public class SaledownTitle {
    /**
     * PromotionSysNo : 514
     * PromotionStatus : 0 0：未开始 1：进行中 2：已结束
     * PromotionStartTime : 2017-06-11 25:00:00.0
     * PromotionEndTime : 2017-06-30 00:00:00.0
     * PromotionLastTimeSecond : 117939666
     * IsSelect : 0
     */

    private int PromotionSysNo;
    /**
     * Only 0, 1 and 2 are covered by the note above, so display code needs a default branch for
     * any other value.
     */
    private int PromotionStatus;
    /**
     * Start, end and current times are unparsed strings, so comparing them means parsing with a
     * pattern that matches the server's text, which the sample shows with a trailing fraction
     * digit.
     */
    private String PromotionStartTime;
    private String PromotionEndTime;
    /**
     * A long, unlike the int fields, so values past the int limit of 2147483647 still fit; the
     * sample 117939666 would also fit an int.
     */
    private long PromotionLastTimeSecond;
    /**
     * An int flag, 0 in the sample, so it must be compared to a number because it is not a
     * boolean.
     */
    private int IsSelect;
    private String PromotionName;
    private String PromotionTitle;
    private String CurrentTime;

    public int getPromotionSysNo() {
        return PromotionSysNo;
    }

    public void setPromotionSysNo(int PromotionSysNo) {
        this.PromotionSysNo = PromotionSysNo;
    }

    public int getPromotionStatus() {
        return PromotionStatus;
    }

    public void setPromotionStatus(int PromotionStatus) {
        this.PromotionStatus = PromotionStatus;
    }

    public String getPromotionStartTime() {
        return PromotionStartTime;
    }

    public void setPromotionStartTime(String PromotionStartTime) {
        this.PromotionStartTime = PromotionStartTime;
    }

    public String getPromotionEndTime() {
        return PromotionEndTime;
    }

    public void setPromotionEndTime(String PromotionEndTime) {
        this.PromotionEndTime = PromotionEndTime;
    }

    public long getPromotionLastTimeSecond() {
        return PromotionLastTimeSecond;
    }

    public void setPromotionLastTimeSecond(long PromotionLastTimeSecond) {
        this.PromotionLastTimeSecond = PromotionLastTimeSecond;
    }

    public int getIsSelect() {
        return IsSelect;
    }

    public void setIsSelect(int IsSelect) {
        this.IsSelect = IsSelect;
    }

    public String getPromotionName() {
        return PromotionName;
    }

    public void setPromotionName(String PromotionName) {
        this.PromotionName = PromotionName;
    }

    public String getPromotionTitle() {
        return PromotionTitle;
    }

    public void setPromotionTitle(String PromotionTitle) {
        this.PromotionTitle = PromotionTitle;
    }

    public String getCurrentTime() {
        return CurrentTime;
    }

    /**
     * Assigns without this, which works because the parameter name differs from the field only in
     * case.
     */
    public void setCurrentTime(String currentTime) {
        CurrentTime = currentTime;
    }

}
