/*
 * Models the personal-account reply: DataBean carries online-pay and rebate flags, the service
 * phone, user names, a rank name, four order counts and a rebate value, and it nests LoginInfoBean
 * for login identity strings and IconPayBean for balance, points and card and coupon counts. Each
 * class is a plain holder with getters and setters and no validation. Nested objects stay null
 * when unset, so a read such as getData().getIconPay().getPoint() needs a null check at every
 * step, while int fields read 0 when never set.
 */
package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;

public class PersonalBeanResponse extends BaseResponse implements Serializable {
    private  DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer PersonalBeanResponse instance.
     */
    public static class DataBean {
        /**
         * The field name starts with a capital letter while isShowRebate does not, but both
         * accessors follow normal casing (getIsSupportOnlinePay, getIsShowRebate); both flags are
         * ints, so their meaning comes from comparing numbers.
         */
        private int IsSupportOnlinePay;
        private int isShowRebate;
        private LoginInfoBean loginInfo;
        private IconPayBean iconPay;
        /**
         * Kept as a String, which preserves leading zeros and separators that a numeric type would
         * drop.
         */
        private String customerServicePhone;
        private String username;
        private String nickname;
        private String rankName;
        /**
         * These four counts are stored separately as given; nothing here adds them up or checks
         * them against each other.
         */
        private int waitPayCount;
        private int originCount;
        private int auditCount;
        private int outStockCount;
        /**
         * An int, so it can hold only whole values, unlike Balance in IconPayBean, which is kept
         * as text.
         */
        private int currentRebate;

        public int getIsSupportOnlinePay() {
            return IsSupportOnlinePay;
        }

        public void setIsSupportOnlinePay(int IsSupportOnlinePay) {
            this.IsSupportOnlinePay = IsSupportOnlinePay;
        }

        public int getIsShowRebate() {
            return isShowRebate;
        }

        public void setIsShowRebate(int isShowRebate) {
            this.isShowRebate = isShowRebate;
        }

        public LoginInfoBean getLoginInfo() {
            return loginInfo;
        }

        public void setLoginInfo(LoginInfoBean loginInfo) {
            this.loginInfo = loginInfo;
        }

        public IconPayBean getIconPay() {
            return iconPay;
        }

        public void setIconPay(IconPayBean iconPay) {
            this.iconPay = iconPay;
        }

        public String getCustomerServicePhone() {
            return customerServicePhone;
        }

        public void setCustomerServicePhone(String customerServicePhone) {
            this.customerServicePhone = customerServicePhone;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public int getWaitPayCount() {
            return waitPayCount;
        }

        public void setWaitPayCount(int waitPayCount) {
            this.waitPayCount = waitPayCount;
        }

        public int getOriginCount() {
            return originCount;
        }

        public void setOriginCount(int originCount) {
            this.originCount = originCount;
        }

        public int getAuditCount() {
            return auditCount;
        }

        public void setAuditCount(int auditCount) {
            this.auditCount = auditCount;
        }

        public int getOutStockCount() {
            return outStockCount;
        }

        public void setOutStockCount(int outStockCount) {
            this.outStockCount = outStockCount;
        }

        public int getCurrentRebate() {
            return currentRebate;
        }

        public void setCurrentRebate(int currentRebate) {
            this.currentRebate = currentRebate;
        }

        /**
         * Identity values are held as strings, so a logged-in test on isLogin has to compare text.
         */
        public static class LoginInfoBean {
            private String customerID;
            private String isLogin;
            private String customerName;

            public String getCustomerID() {
                return customerID;
            }

            public void setCustomerID(String customerID) {
                this.customerID = customerID;
            }

            public String getIsLogin() {
                return isLogin;
            }

            public void setIsLogin(String isLogin) {
                this.isLogin = isLogin;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }
        }

        public static class IconPayBean {
            /**
             * Kept as text, which keeps the exact decimal digits; parse it, for example with new
             * BigDecimal(getBalance()), before doing arithmetic.
             */
            private String Balance;
            private int Point;
            private int GiftCardCount;
            /**
             * A stored count that is not derived from any coupon list in this class.
             */
            private int CouponCount;

            public String getBalance() {
                return Balance;
            }

            public void setBalance(String Balance) {
                this.Balance = Balance;
            }

            public int getPoint() {
                return Point;
            }

            public void setPoint(int Point) {
                this.Point = Point;
            }

            public int getGiftCardCount() {
                return GiftCardCount;
            }

            public void setGiftCardCount(int GiftCardCount) {
                this.GiftCardCount = GiftCardCount;
            }

            public int getCouponCount() {
                return CouponCount;
            }

            public void setCouponCount(int CouponCount) {
                this.CouponCount = CouponCount;
            }
        }
    }
}
