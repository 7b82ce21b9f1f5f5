/*
 * Holds the reply of the recommended-city request: a DataBean with location names and several int
 * and String fields, plus a dataComplement typed only as Object. Since it extends BaseResponse,
 * inherited fields sit beside data. Every member is a plain getter or setter with no checks, so
 * strings and objects read null and ints read 0 when never set.
 */
package com.ixrodor.qianxian.features.authentication.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;

public class RecommendCityBean extends BaseResponse implements Serializable {

    private DataBean data;
    /**
     * Declared as Object, so its shape isn't fixed here; whoever reads it has to check its type
     * and cast.
     */
    private Object dataComplement;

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

    /**
     * country, province and city are free strings; cityNo, newWebSite, newCity and alertType are
     * ints that read 0 when never set, so 0 can't be told apart from a missing value.
     */
    public static class DataBean {
        private String country;
        private String province;
        private String city;
        /**
         * No range is enforced on these ints; whatever value is set is returned unchanged.
         */
        private int newWebSite;
        private int newCity;
        private int cityNo;
        /**
         * A String, unlike the int fields around it, so it may be null rather than 0.
         */
        private String newRecommendation;
        private int alertType;
        /**
         * The getter and setter share this spelling; renaming the field means changing both
         * accessors to match.
         */
        private String proprotal;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getNewWebSite() {
            return newWebSite;
        }

        public void setNewWebSite(int newWebSite) {
            this.newWebSite = newWebSite;
        }

        public int getNewCity() {
            return newCity;
        }

        public void setNewCity(int newCity) {
            this.newCity = newCity;
        }

        public int getCityNo() {
            return cityNo;
        }

        public void setCityNo(int cityNo) {
            this.cityNo = cityNo;
        }

        public String getNewRecommendation() {
            return newRecommendation;
        }

        public void setNewRecommendation(String newRecommendation) {
            this.newRecommendation = newRecommendation;
        }

        public int getAlertType() {
            return alertType;
        }

        public void setAlertType(int alertType) {
            this.alertType = alertType;
        }

        public String getProprotal() {
            return proprotal;
        }

        public void setProprotal(String proprotal) {
            this.proprotal = proprotal;
        }
    }
}
