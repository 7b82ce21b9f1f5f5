package com.ixrodor.qianxian.features.order.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer to creating the order(s) from the checkout draft: the created sub-orders and whether the
 * app should go on to the pay page.
 */
public class CreateOrderResponse extends BaseResponse implements Serializable {

    private DataBean data;
    /**
     * Optional; null when the server sends no complement.
     */
    private DataComplementBean dataComplement;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public DataComplementBean getDataComplement() {
        return dataComplement;
    }

    public void setDataComplement(DataComplementBean dataComplement) {
        this.dataComplement = dataComplement;
    }

    public static class DataBean implements Serializable {
        /**
         * 1 sends the user on to the pay page with the first sub-order; anything else shows the
         * success panel.
         */
        private int IsJumpToPaymentPage;
        /**
         * Order matters: when IsJumpToPaymentPage is 1, the first entry is the one paid, so that
         * path needs at least one entry.
         */
        private List<SoListBean> soList;

        public int getIsJumpToPaymentPage() {
            return IsJumpToPaymentPage;
        }

        public void setIsJumpToPaymentPage(int isJumpToPaymentPage) {
            IsJumpToPaymentPage = isJumpToPaymentPage;
        }

        public List<SoListBean> getSoList() {
            return soList;
        }

        public void setSoList(List<SoListBean> soList) {
            this.soList = soList;
        }

        public static class SoListBean implements Serializable {
            /**
             * The sub-order id as a String. Order list rows carry both this SOID and a separate
             * int sysNo.
             */
            private String SOID;

            public String getSOID() {
                return SOID;
            }

            public void setSOID(String SOID) {
                this.SOID = SOID;
            }
        }
    }

    /**
     * Every nested bean must stay Serializable too. A non-serializable field value makes
     * serializing the whole response throw NotSerializableException.
     */
    public static class DataComplementBean implements Serializable {
        /**
         * Number of the user's addresses whose orders still miss the minimum delivery amount.
         */
        private int lessLessDeliverableCount;

        public int getLessLessDeliverableCount() {
            return lessLessDeliverableCount;
        }

        public void setLessLessDeliverableCount(int lessLessDeliverableCount) {
            this.lessLessDeliverableCount = lessLessDeliverableCount;
        }
    }
}
