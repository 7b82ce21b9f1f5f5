package com.ixrodor.qianxian.features.siteselection.model;

/**
 * 全部城市列表中的一行；Gson按服务端的大写字段名填充，first由站点选择页计算
 */
public class CityListBean {

    /**
     * 分组名（字母），同组城市相邻
     */
    private String AreaName;
    /**
     * The JSON keys are the field names themselves, so renaming a field stops Gson from filling
     * it.
     */
    private String CityName;
    /**
     * 即切换站点时发送的deliverySysNo
     */
    private int CityNo;
    /**
     * Transient, so Gson neither reads nor writes it; true for the first row of each AreaName
     * group, which shows the group header.
     */
    private transient boolean first;

    public String getAreaName() {
        return AreaName;
    }

    public void setAreaName(String AreaName) {
        this.AreaName = AreaName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public int getCityNo() {
        return CityNo;
    }

    public void setCityNo(int CityNo) {
        this.CityNo = CityNo;
    }

    public boolean isFirst() {
        return first;
    }

    /**
     * Only the site selection screen sets this. A freshly parsed row is always false, because Gson
     * skips transient fields.
     */
    public void setFirst(boolean first) {
        this.first = first;
    }
}
