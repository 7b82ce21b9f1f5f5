/*
 * Holds the area tree the server returns as nested beans: the response carries data, data a list
 * of provinces, each province a list of cities, and each city a list of districts. Each level
 * implements Serializable because serializing the tree walks into every nested object, and one
 * non-serializable level would make the whole write fail.
 */
package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The area tree (province, city, district) of the register and supplier-application pickers.
 */
public class ApplyAreaResponse extends BaseResponse implements Serializable {

    /**
     * Null until set, so readers must check it, and then each list below it, before walking the
     * tree.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<AreaInfoBean> areaInfo;

        public List<AreaInfoBean> getAreaInfo() {
            return areaInfo;
        }

        public void setAreaInfo(List<AreaInfoBean> areaInfo) {
            this.areaInfo = areaInfo;
        }

        public static class AreaInfoBean implements Serializable {

            private String provinceName;
            /**
             * The field is named citys and the accessors getCitys and setCitys follow it, so
             * renaming the field changes the property name that a name-based mapper looks for.
             */
            private List<CitysBean> citys;

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public List<CitysBean> getCitys() {
                return citys;
            }

            public void setCitys(List<CitysBean> citys) {
                this.citys = citys;
            }

            public static class CitysBean implements Serializable {

                private String cityName;
                private List<DistrictsBean> districts;

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public List<DistrictsBean> getDistricts() {
                    return districts;
                }

                public void setDistricts(List<DistrictsBean> districts) {
                    this.districts = districts;
                }

                public static class DistrictsBean implements Serializable {

                    /**
                     * sysno is the only identifier anywhere in the tree; provinces and cities
                     * above it are known by name alone.
                     */
                    private String districtname;
                    private String sysno;

                    public String getDistrictname() {
                        return districtname;
                    }

                    public void setDistrictname(String districtname) {
                        this.districtname = districtname;
                    }

                    public String getSysno() {
                        return sysno;
                    }

                    public void setSysno(String sysno) {
                        this.sysno = sysno;
                    }
                }
            }
        }
    }
}
