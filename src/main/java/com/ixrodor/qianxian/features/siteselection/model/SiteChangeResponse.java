/*
 * Holds the reply to a site change request. The response status fields come from BaseResponse,
 * data carries the selected site, and dataComplement is an untyped extra value. DataBean pairs a
 * website number and a delivery number with the city name, its first pinyin letter and an untyped
 * recommendation. Every member is a plain getter and setter pair with no checks.
 */
package com.ixrodor.qianxian.features.siteselection.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;

/**
 * 站点对象
 */

public class SiteChangeResponse extends BaseResponse implements Serializable {

    private DataBean data;
    /**
     * Typed as Object, so callers must inspect or cast it before use.
     */
    private Object   dataComplement;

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

    public static class DataBean {

        /**
         * Both numbers are primitive ints, so a value that was never set reads as 0, not null.
         */
        private int    WebSiteSysNo;
        private int    DeliverySysNo;
        private String City;
        /**
         * Untyped like dataComplement; nothing here gives it a shape.
         */
        private Object Recommendation;
        private String FirstPinYin;

        public int getWebSiteSysNo() {
            return WebSiteSysNo;
        }

        public void setWebSiteSysNo(int WebSiteSysNo) {
            this.WebSiteSysNo = WebSiteSysNo;
        }

        public int getDeliverySysNo() {
            return DeliverySysNo;
        }

        public void setDeliverySysNo(int DeliverySysNo) {
            this.DeliverySysNo = DeliverySysNo;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public Object getRecommendation() {
            return Recommendation;
        }

        public void setRecommendation(Object Recommendation) {
            this.Recommendation = Recommendation;
        }

        public String getFirstPinYin() {
            return FirstPinYin;
        }

        public void setFirstPinYin(String FirstPinYin) {
            this.FirstPinYin = FirstPinYin;
        }
    }
}
