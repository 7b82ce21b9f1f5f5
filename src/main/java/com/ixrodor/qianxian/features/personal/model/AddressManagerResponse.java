/*
 * Models the address-list reply: a DataBean wrapper holds a hasAddress string and a list of
 * AddressListBean entries, and each entry holds the contact, phone, area, text and identifier
 * values of one address. Every value is a plain String behind a getter and setter, with no parsing
 * or validation, so callers must interpret flags and numbers themselves. No list is copied:
 * setAddressList stores the given reference and getAddressList hands back that same list, so
 * changing it changes this object.
 */
package com.ixrodor.qianxian.features.personal.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Response body for the address list. It is Serializable so it can be passed whole, and DataBean
 * and AddressListBean implement Serializable as well.
 */
public class AddressManagerResponse extends BaseResponse implements Serializable {
    /**
     * Null until setData is called, so a chain such as getData().getAddressList() needs a null
     * check at each step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as text rather than a boolean, so any yes or no meaning has to come from comparing
         * its string value.
         */
        private String hasAddress;
        /**
         * Null when never set, which is a separate state from an empty list; callers must handle
         * both before iterating.
         */
        private List<AddressListBean> addressList;

        public String getHasAddress() {
            return hasAddress;
        }

        public void setHasAddress(String hasAddress) {
            this.hasAddress = hasAddress;
        }

        public List<AddressListBean> getAddressList() {
            return addressList;
        }

        public void setAddressList(List<AddressListBean> addressList) {
            this.addressList = addressList;
        }

        public static class AddressListBean implements Serializable {
            private String receiveAddress;
            private String receiveContact;
            private String receiveCellPhone;
            private String receiveAreaName;
            private String receiveAreaSysNo;
            private String brief;
            /**
             * The accessors keep this spelling (getAdressSysno, setAdressSysno), so renaming the
             * field alone leaves the accessor names unchanged.
             */
            private String adressSysno;
            /**
             * Because this is a String, a test for the flagged entry must compare text such as "1"
             * rather than an int.
             */
            private String isSelected;//1:默认地址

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

            public String getReceiveAreaSysNo() {
                return receiveAreaSysNo;
            }

            public void setReceiveAreaSysNo(String receiveAreaSysNo) {
                this.receiveAreaSysNo = receiveAreaSysNo;
            }

            public String getBrief() {
                return brief;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public String getReceiveAddress() {
                return receiveAddress;
            }

            public void setReceiveAddress(String receiveAddress) {
                this.receiveAddress = receiveAddress;
            }

            public String getAdressSysno() {
                return adressSysno;
            }

            public void setAdressSysno(String adressSysno) {
                this.adressSysno = adressSysno;
            }

            public String getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(String isSelected) {
                this.isSelected = isSelected;
            }
        }
    }
}
