/*
 * Holds the parsed body of the coupon list request: VoucherLogic names this class to its
 * JsonHandler and attaches the result to a VOUCHER_LIST event. On top of the BaseResponse fields
 * it keeps a list of coupon entries, a complement block with a login flag, and an untyped dataAD
 * value. Field names keep their capitals exactly as written, and accessors mirror them. The nested
 * classes are Serializable too, so Java serialization of a response writes the whole graph,
 * entries included.
 */
package com.ixrodor.qianxian.features.voucher;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class VoucherResponse extends BaseResponse implements Serializable {

    private DataComplementBean dataComplement;
    /**
     * Declared as Object, so any value is kept untyped. Java serialization of this response
     * succeeds only if the object held here is itself serializable.
     */
    private Object dataAD;
    /**
     * Stays null until something sets it, so callers should check before iterating.
     */
    private List<DataBean> data;

    public DataComplementBean getDataComplement() {
        return dataComplement;
    }

    public void setDataComplement(DataComplementBean dataComplement) {
        this.dataComplement = dataComplement;
    }

    public Object getDataAD() {
        return dataAD;
    }

    public void setDataAD(Object dataAD) {
        this.dataAD = dataAD;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }




    /**
     * Serializable like the outer class, so writing a response also writes this block.
     */
    public static class DataComplementBean implements Serializable {
        private int IsLogin;

        public int getIsLogin() {
            return IsLogin;
        }

        public void setIsLogin(int IsLogin) {
            this.IsLogin = IsLogin;
        }
    }

    /**
     * One coupon entry. Its ReveiveCouponSysNo field has the same name as the parameter
     * VoucherLogic.getMyVoucher sends to the server.
     */
    public static class DataBean implements Serializable {

        private int ReveiveCouponSysNo;
        private String APPCashCouponName;
        /**
         * Amounts are held as double, so a value such as 0.1 is not stored exactly, and equality
         * checks on these fields can fail.
         */
        private double CashCouponAmt;
        private double MeetAmt;
        private String RemindWords;
        private String ValidDateDesc;
        private int ActAvailableNum;
        private int CustomerAvailableNum;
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
