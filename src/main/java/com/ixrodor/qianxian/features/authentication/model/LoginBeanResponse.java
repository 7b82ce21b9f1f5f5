/*
 * Holds the parsed login reply: on top of the BaseResponse fields it carries a data section with
 * an integer NowDeliverySysno and a nested customer record holding a CustomerID string. The nested
 * classes are plain getter and setter holders with no checks.
 */
package com.ixrodor.qianxian.features.authentication.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;

public class LoginBeanResponse extends BaseResponse implements Serializable {


    /**
     * Only data is printed, not inherited fields; DataBean has no toString, so it appears as the
     * default class-name-and-hash text, or "null" when data was never set.
     */
    @Override
    public String toString() {
        return "LoginBeanResponse{" +
                "data=" + data +
                '}';
    }

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private CustomerInfoBean CustomerInfo;
        /**
         * An int, so it reads 0 when never set and 0 can't be told apart from a missing value.
         */
        private int NowDeliverySysno;

        public CustomerInfoBean getCustomerInfo() {
            return CustomerInfo;
        }

        public void setCustomerInfo(CustomerInfoBean CustomerInfo) {
            this.CustomerInfo = CustomerInfo;
        }

        public int getNowDeliverySysno() {
            return NowDeliverySysno;
        }

        public void setNowDeliverySysno(int NowDeliverySysno) {
            this.NowDeliverySysno = NowDeliverySysno;
        }

        public static class CustomerInfoBean {
            private String CustomerID;

            public String getCustomerID() {
                return CustomerID;
            }

            public void setCustomerID(String CustomerID) {
                this.CustomerID = CustomerID;
            }
        }
    }
}
