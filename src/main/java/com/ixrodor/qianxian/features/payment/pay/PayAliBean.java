/*
 * Holds the Alipay payment response. The top level carries data plus two untyped extras, and data
 * holds the order ID and a PayInfo block. PayInfo.Data holds the order string that PayActivity
 * reads through the chain data, PayInfo, Data, OrderString and passes to the Alipay SDK. Each
 * class only stores and returns values with no checks or defaults, so fields stay null (or 0 for
 * Countdown) until set.
 */
package com.ixrodor.qianxian.features.payment.pay;

import com.ixrodor.qianxian.network.response.BaseResponse;

public class PayAliBean extends BaseResponse {

    private DataBeanX data;
    /**
     * Typed as Object, so callers get back whatever value was set and must cast it themselves.
     */
    private Object dataComplement;
    private Object dataAD;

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

    public static class DataBeanX {

        private PayInfoBean PayInfo;
        private String SOID;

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
         * Despite the shared name, this is not the top-level PayInfoBean in this package: this
         * nested type holds the order ID, a Data block and a countdown.
         */
        public static class PayInfoBean {

            private String OrderId;
            private DataBean Data;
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

            public static class DataBean {

                /**
                 * PayActivity hands this string unchanged to PayTask.payV2.
                 */
                private String OrderString;
                private String Code;
                private Object Message;

                public String getOrderString() {
                    return OrderString;
                }

                public void setOrderString(String OrderString) {
                    this.OrderString = OrderString;
                }

                public String getCode() {
                    return Code;
                }

                public void setCode(String Code) {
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
