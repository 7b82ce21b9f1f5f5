/*
 * Holds the reply to a coupon claim. Its data object carries the claimed coupon's fresh state.
 * VoucherActivity copies that state field by field into the matching list row, so the adapter can
 * redraw that row's button. dataComplement and dataAD are kept as plain Objects.
 */
package com.ixrodor.qianxian.features.voucher;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;

public class VoucherGetResponse extends BaseResponse implements Serializable {

    /**
     * When data is null, VoucherActivity skips the row update and shows only the success toast.
     */
    private DataBean data;
    private Object dataComplement;
    private Object dataAD;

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

    public Object getDataAD() {
        return dataAD;
    }

    public void setDataAD(Object dataAD) {
        this.dataAD = dataAD;
    }

    /**
     * The claim handler copies every field here, through its getter, into the same-named setter on
     * VoucherResponse.DataBean for the tapped row.
     */
    public static class DataBean {

        /**
         * Identifier sent, as a string, in any later claim request for this row.
         */
        private int ReveiveCouponSysNo;
        private String APPCashCouponName;
        private double CashCouponAmt;
        /**
         * Spend threshold, shown by the adapter as 满<amount>可用. Because it is a double, 50 appears
         * as 50.0.
         */
        private double MeetAmt;
        private String RemindWords;
        private String ValidDateDesc;
        /**
         * 0 means none are left for anyone: the adapter shows the icon and hides the claim button.
         */
        private int ActAvailableNum;
        /**
         * 0 means this user cannot claim more: the button turns grey and a tap only shows a toast.
         */
        private int CustomerAvailableNum;
        /**
         * 0 makes the adapter treat the user as logged out and the row as non-claimable. Any other
         * value lets the availability checks run.
         */
        private int IsLogin;

        public int getReveiveCouponSysNo() {
            return ReveiveCouponSysNo;
        }

        public void setReveiveCouponSysNo(int ReveiveCouponSysNo) {
            this.ReveiveCouponSysNo = ReveiveCouponSysNo;
        }

        public String getAPPCashCouponName() {
            return APPCashCouponName;
        }

        public void setAPPCashCouponName(String APPCashCouponName) {
            this.APPCashCouponName = APPCashCouponName;
        }

        public double getCashCouponAmt() {
            return CashCouponAmt;
        }

        public void setCashCouponAmt(double CashCouponAmt) {
            this.CashCouponAmt = CashCouponAmt;
        }

        public double getMeetAmt() {
            return MeetAmt;
        }

        public void setMeetAmt(double MeetAmt) {
            this.MeetAmt = MeetAmt;
        }

        public String getRemindWords() {
            return RemindWords;
        }

        public void setRemindWords(String RemindWords) {
            this.RemindWords = RemindWords;
        }

        public String getValidDateDesc() {
            return ValidDateDesc;
        }

        public void setValidDateDesc(String ValidDateDesc) {
            this.ValidDateDesc = ValidDateDesc;
        }

        public int getActAvailableNum() {
            return ActAvailableNum;
        }

        public void setActAvailableNum(int ActAvailableNum) {
            this.ActAvailableNum = ActAvailableNum;
        }

        public int getCustomerAvailableNum() {
            return CustomerAvailableNum;
        }

        public void setCustomerAvailableNum(int CustomerAvailableNum) {
            this.CustomerAvailableNum = CustomerAvailableNum;
        }

        public int getIsLogin() {
            return IsLogin;
        }

        public void setIsLogin(int IsLogin) {
            this.IsLogin = IsLogin;
        }
    }
}
