/*
 * Gson fills this response class: the error and message fields come from BaseResponse, and data
 * holds the two city lists. When a key is absent from the JSON, Gson leaves the matching field
 * null, so data, HotList and CityList may each be null.
 */
package com.ixrodor.qianxian.features.siteselection.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.util.List;

/**
 * 站点（城市）列表：热门城市与按AreaName排好的全部城市
 */
public class SiteListBeanResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names are the server's JSON keys (HotList, CityList).
     */
    public static class DataBean {

        /**
         * Hot entries carry only a name and a number, with no AreaName, so these rows have no
         * group to head.
         */
        private List<HotListBean> HotList;
        /**
         * The rows come in the server's order, and grouping relies on it: this class never sorts
         * them.
         */
        private List<CityListBean> CityList;

        public List<HotListBean> getHotList() {
            return HotList;
        }

        public void setHotList(List<HotListBean> HotList) {
            this.HotList = HotList;
        }

        public List<CityListBean> getCityList() {
            return CityList;
        }

        public void setCityList(List<CityListBean> CityList) {
            this.CityList = CityList;
        }

        /**
         * Holds the same CityName and CityNo pair as CityListBean but is a separate type, so code
         * that handles both lists reads each one through its own getters.
         */
        public static class HotListBean {

            private String CityName;
            /**
             * 即切换站点时发送的deliverySysNo
             */
            private int CityNo;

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
        }
    }
}
