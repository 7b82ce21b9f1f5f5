/*
 * Parse target for the raw JSON of a forced-update error. It declares only the dataComplement
 * object, and reuses the home response's type for that object.
 */
package com.ixrodor.qianxian.features.home.model;

/**
 * 强制更新（errorCode -999）时从原始JSON中解析出的更新信息，路径dataComplement.updateUrl
 */
public class UpdateBean {

    private HomeBeanResponse.DataComplementBean dataComplement;

    public HomeBeanResponse.DataComplementBean getDataComplement() {
        return dataComplement;
    }

    public void setDataComplement(HomeBeanResponse.DataComplementBean dataComplement) {
        this.dataComplement = dataComplement;
    }
}
