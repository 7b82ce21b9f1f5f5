/*
 * Plain value holder for one rebate entry: a type number, a name, a value kept as text and a
 * selection marker stored as an int rather than a boolean. Each getter returns its field unchanged
 * and each setter overwrites it with no checks.
 */
package com.ixrodor.qianxian.features.store.model;

/**
 * 返利
 *
 */
public class Rebate {

    private int RebateType;
    private String RebateName;
    private String RebateValue;
    private int IsSelect;

    public int getRebateType() {
        return RebateType;
    }

    public void setRebateType(int RebateType) {
        this.RebateType = RebateType;
    }

    public String getRebateName() {
        return RebateName;
    }

    public void setRebateName(String RebateName) {
        this.RebateName = RebateName;
    }

    public String getRebateValue() {
        return RebateValue;
    }

    public void setRebateValue(String RebateValue) {
        this.RebateValue = RebateValue;
    }

    public int getIsSelect() {
        return IsSelect;
    }

    public void setIsSelect(int IsSelect) {
        this.IsSelect = IsSelect;
    }
}
