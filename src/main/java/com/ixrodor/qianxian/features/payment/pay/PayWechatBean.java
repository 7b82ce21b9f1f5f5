/*
 * Parsed reply for the payment request issued with PayOpt 1. data holds the order id SOID and a
 * PayInfo block. PayInfo in turn holds an OrderId, a countdown and a DataBean of string fields:
 * app id, package, timestamp, nonce, signature, sign type, partner id and prepay id, plus a code
 * and a message. PayLogic passes the whole bean to subscribers through PayWechatEvent and
 * PayPersonalEvent without reading any field.
 */
package com.ixrodor.qianxian.features.payment.pay;

import com.ixrodor.qianxian.network.response.BaseResponse;

public class PayWechatBean extends BaseResponse {
    /**
     * dataComplement and dataAD are typed Object, so any reader must inspect or cast them;
     * PayLogic does not read them.
     */
    private Object dataComplement;
    private Object dataAD;
    /**
     * Stays null unless the parser fills it, so check it before reaching into PayInfo and its
     * DataBean.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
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
     * Named DataBeanX, which keeps it distinct from the nested PayInfoBean.DataBean, a different
     * type.
     */
    public static class DataBeanX {

        private String SOID;
        private PayInfoBean PayInfo;

        public String getSOID() {
            return SOID;
        }

        public void setSOID(String SOID) {
            this.SOID = SOID;
        }

        public PayInfoBean getPayInfo() {
            return PayInfo;
        }

        public void setPayInfo(PayInfoBean PayInfo) {
            this.PayInfo = PayInfo;
        }

        /**
         * This nested PayInfoBean is not the top-level PayInfoBean that PayLogic.getPayInfo
         * parses. Inside this file the simple name resolves to the nested class, so the two must
         * not be confused when editing imports or types.
         */
        public static class PayInfoBean {

            private String OrderId;
            private DataBean Data;
            /**
             * An int whose unit is not stated in this code; PayLogic does not read it.
             */
            private int Countdown;

            public String getOrderId() {
                return OrderId;
            }

            public void setOrderId(String OrderId) {
                this.OrderId = OrderId;
            }

            public DataBean getData() {
                return Data;
            }

            public void setData(DataBean Data) {
                this.Data = Data;
            }

            public int getCountdown() {
                return Countdown;
            }

            public void setCountdown(int Countdown) {
                this.Countdown = Countdown;
            }

            /**
             * Groups the signing values as strings. Code is an int and Message is an Object, so
             * whoever reads Message must handle a null or non-string value.
             */
            public static class DataBean {

                private String AppId;
                /**
                 * Package is a legal field name only because Java keywords are lowercase; a
                 * lowercase package would not compile.
                 */
                private String Package;
                private String Timestamp;
                private String Noncestr;
                private String PaySign;
                private String SignType;
                private String PartnerId;
                private String PrepayId;
                /**
                 * As a primitive int, Code can never be null, and an unset Code reads as 0.
                 */
                private int Code;
                private Object Message;

                public String getAppId() {
                    return AppId;
                }

                public void setAppId(String AppId) {
                    this.AppId = AppId;
                }

                public String getPackage() {
                    return Package;
                }

                public void setPackage(String Package) {
                    this.Package = Package;
                }

                public String getTimestamp() {
                    return Timestamp;
                }

                public void setTimestamp(String Timestamp) {
                    this.Timestamp = Timestamp;
                }

                public String getNoncestr() {
                    return Noncestr;
                }

                public void setNoncestr(String Noncestr) {
                    this.Noncestr = Noncestr;
                }

                public String getPaySign() {
                    return PaySign;
                }

                public void setPaySign(String PaySign) {
                    this.PaySign = PaySign;
                }

                public String getSignType() {
                    return SignType;
                }

                public void setSignType(String SignType) {
                    this.SignType = SignType;
                }

                public String getPartnerId() {
                    return PartnerId;
                }

                public void setPartnerId(String PartnerId) {
                    this.PartnerId = PartnerId;
                }

                public String getPrepayId() {
                    return PrepayId;
                }

                public void setPrepayId(String PrepayId) {
                    this.PrepayId = PrepayId;
                }

                public int getCode() {
                    return Code;
                }

                public void setCode(int Code) {
                    this.Code = Code;
                }

                public Object getMessage() {
                    return Message;
                }

                public void setMessage(Object Message) {
                    this.Message = Message;
                }
            }
        }
    }
}
