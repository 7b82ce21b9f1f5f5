package com.ixrodor.qianxian.features.launch.model;

import java.util.List;

/**
 * <p/>
 * 修改启动页前后台广告的Model
 * <p/>
 */
public class LauncherAdvertise {

    private int IsUsual;
    private int WebSiteSysNo;
    private int Describe;
    private int Type;
    private RemindBean Remind;
    private List<AdMessage> PicUrl;

    public int getIsUsual() {
        return IsUsual;
    }

    public void setIsUsual(int IsUsual) {
        this.IsUsual = IsUsual;
    }

    public List<AdMessage> getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(List<AdMessage> PicUrl) {
        this.PicUrl = PicUrl;
    }

    public int getWebSiteSysNo() {
        return WebSiteSysNo;
    }

    public void setWebSiteSysNo(int WebSiteSysNo) {
        this.WebSiteSysNo = WebSiteSysNo;
    }

    public int getDescribe() {
        return Describe;
    }

    public void setDescribe(int Describe) {
        this.Describe = Describe;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public RemindBean getRemind() {
        return Remind;
    }

    public void setRemind(RemindBean Remind) {
        this.Remind = Remind;
    }

    @Override
    public String toString() {
        return "LauncherAdvertise{" +
                "IsUsual=" + IsUsual +
                ", PicUrl=" + PicUrl +
                ", WebSiteSysNo=" + WebSiteSysNo +
                ", Describe=" + Describe +
                ", Type=" + Type +
                '}';
    }

    public static class RemindBean {

        private String Description;
        private int IsInRange;
        private List<BusinessHoursBean> BusinssHours;

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public List<BusinessHoursBean> getBusinssHours() {
            return BusinssHours;
        }

        public void setBusinssHours(List<BusinessHoursBean> BusinssHours) {
            this.BusinssHours = BusinssHours;
        }

        public int getIsInRange() {
            return IsInRange;
        }

        public void setIsInRange(int IsInRange) {
            this.IsInRange = IsInRange;
        }

    }

    public static class BusinessHoursBean {

        private String OrderBeginTime;
        private String OrderEndTime;

        public String getOrderBeginTime() {
            return OrderBeginTime;
        }

        public void setOrderBeginTime(String OrderBeginTime) {
            this.OrderBeginTime = OrderBeginTime;
        }

        public String getOrderEndTime() {
            return OrderEndTime;
        }

        public void setOrderEndTime(String OrderEndTime) {
            this.OrderEndTime = OrderEndTime;
        }

    }
}
