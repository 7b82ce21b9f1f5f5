/*
 * Models an order-statistics reply: data is a list of DataBean entries, each with receiver
 * contact, phone, area and address text, an order amount and count, several int identifiers and
 * two deliverable-amount values, next to two Object-typed extras. All members are plain fields
 * with getters and setters, and nothing is computed or cross-checked. The list is stored and
 * returned by reference without copying, and it may be null when unset.
 */
package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.util.List;

public class SOStatisticsResponse extends BaseResponse {

    private Object dataComplement;
    private List<DataBean> data;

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
     * Declared after its accessors, which Java allows because field order does not affect access;
     * null until set.
     */
    private Object dataAD;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String receiveAreaName;
        private String receiveCellPhone;
        /**
         * The field name is capitalised, but the accessors are getAddress and setAddress.
         */
        private String Address;
        /**
         * A double, so sums follow binary floating point, for example 0.1 + 0.2 gives
         * 0.30000000000000004; convert to BigDecimal where exact totals matter.
         */
        private double SOAmt;
        private int SOCount;
        private int DeliverySysNo;
        /**
         * The accessors keep this casing, getAreasysno and setAreasysno, with a lower-case s.
         */
        private int Areasysno;
        /**
         * An int while LessDeliverableAmt is a double; mixing them promotes to double, so 100 -
         * 35.5 gives 64.5, and nothing here computes either value from the other or from SOAmt.
         */
        private int DeliverableAmt;
        private int WebSiteSysNo;
        private double LessDeliverableAmt;
        private String receiveContact;

        public String getReceiveContact() {
            return receiveContact;
        }

        public void setReceiveContact(String receiveContact) {
            this.receiveContact = receiveContact;
        }

        public String getReceiveCellPhone() {
            return receiveCellPhone;
        }

        public void setReceiveCellPhone(String receiveCellPhone) {
            this.receiveCellPhone = receiveCellPhone;
        }

        public String getReceiveAreaName() {
            return receiveAreaName;
        }

        public void setReceiveAreaName(String receiveAreaName) {
            this.receiveAreaName = receiveAreaName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public double getSOAmt() {
            return SOAmt;
        }

        public void setSOAmt(double SOAmt) {
            this.SOAmt = SOAmt;
        }

        public int getSOCount() {
            return SOCount;
        }

        public void setSOCount(int SOCount) {
            this.SOCount = SOCount;
        }

        public int getDeliverySysNo() {
            return DeliverySysNo;
        }

        public void setDeliverySysNo(int DeliverySysNo) {
            this.DeliverySysNo = DeliverySysNo;
        }

        public int getAreasysno() {
            return Areasysno;
        }

        public void setAreasysno(int Areasysno) {
            this.Areasysno = Areasysno;
        }

        public int getDeliverableAmt() {
            return DeliverableAmt;
        }

        public void setDeliverableAmt(int DeliverableAmt) {
            this.DeliverableAmt = DeliverableAmt;
        }

        public int getWebSiteSysNo() {
            return WebSiteSysNo;
        }

        public void setWebSiteSysNo(int WebSiteSysNo) {
            this.WebSiteSysNo = WebSiteSysNo;
        }


        public double getLessDeliverableAmt() {
            return LessDeliverableAmt;
        }

        public void setLessDeliverableAmt(double LessDeliverableAmt) {
            this.LessDeliverableAmt = LessDeliverableAmt;
        }
    }
}
