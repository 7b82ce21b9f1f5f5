/*
 * Response body of the order list. Here data holds the per-status tab counters, a count of
 * addresses below the minimum delivery amount, and the page of orders in wapList; each order row
 * nests its product lines. Every nested type, down to ProductListBean, implements Serializable,
 * which serializing the whole tree requires.
 */
package com.ixrodor.qianxian.features.order.model;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the order list plus the per-status counters shown as tab badges. The counter keys
 * (unOrderCount, ingOrderCount, outedOrderCount, waitPayOrderCount) are also read from the raw
 * JSON by MyOrderLogic, so they must keep these names.
 */
public class MyOrderResponse extends BaseResponse implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counters are plain ints, so a key missing from the JSON leaves its badge at 0 rather
     * than null.
     */
    public static class DataBean implements Serializable {
        private int unOrderCount;       //待配货
        private int ingOrderCount;      //配送中
        private int outedOrderCount;    //已完成
        private int waitPayOrderCount;  //待支付
        /**
         * Shares its name with the field in CreateOrderResponse's complement, where it counts
         * addresses whose orders still miss the minimum delivery amount.
         */
        private int lessLessDeliverableCount;
        /**
         * Null if the answer has no wapList, so callers check before iterating.
         */
        private List<WapListBean> wapList;

        public int getUnOrderCount() {
            return unOrderCount;
        }

        public void setUnOrderCount(int unOrderCount) {
            this.unOrderCount = unOrderCount;
        }

        public int getIngOrderCount() {
            return ingOrderCount;
        }

        public void setIngOrderCount(int ingOrderCount) {
            this.ingOrderCount = ingOrderCount;
        }

        public int getOutedOrderCount() {
            return outedOrderCount;
        }

        public void setOutedOrderCount(int outedOrderCount) {
            this.outedOrderCount = outedOrderCount;
        }

        public int getWaitPayOrderCount() {
            return waitPayOrderCount;
        }

        public void setWaitPayOrderCount(int waitPayOrderCount) {
            this.waitPayOrderCount = waitPayOrderCount;
        }

        public int getLessLessDeliverableCount() {
            return lessLessDeliverableCount;
        }

        public void setLessLessDeliverableCount(int lessLessDeliverableCount) {
            this.lessLessDeliverableCount = lessLessDeliverableCount;
        }

        public List<WapListBean> getWapList() {
            return wapList;
        }

        public void setWapList(List<WapListBean> wapList) {
            this.wapList = wapList;
        }

        /**
         * One order row with two identifiers: SOID as text and sysNo as an int, which are separate
         * values.
         */
        public static class WapListBean implements Serializable {
            private String SOID;
            private int sysNo;
            private String statusName;
            /**
             * Epoch seconds as a String.
             */
            private String orderDate;
            private int totalQty;
            /**
             * An amount kept as text, so it shows exactly as sent. Any arithmetic first needs
             * parsing, e.g. new BigDecimal("12.50").
             */
            private String totalAmt;
            /**
             * 1 enables "buy again".
             */
            private int isCanBuy;
            /**
             * Holds all product lines of the order, gift lines (isGift 1) included.
             */
            private List<ProductListBean> productList;
            /**
             * Client side only: the row shows the pay button instead of "buy again".
             */
            private boolean weChatPay;

            public String getSOID() {
                return SOID;
            }

            public void setSOID(String SOID) {
                this.SOID = SOID;
            }

            public int getSysNo() {
                return sysNo;
            }

            public void setSysNo(int sysNo) {
                this.sysNo = sysNo;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            /**
             * Epoch seconds as text, so building a date needs Long.parseLong and a factor of 1000:
             * "1500000000" gives 1500000000000 ms.
             */
            public String getOrderDate() {
                return orderDate;
            }

            public void setOrderDate(String orderDate) {
                this.orderDate = orderDate;
            }

            public int getTotalQty() {
                return totalQty;
            }

            public void setTotalQty(int totalQty) {
                this.totalQty = totalQty;
            }

            public String getTotalAmt() {
                return totalAmt;
            }

            public void setTotalAmt(String totalAmt) {
                this.totalAmt = totalAmt;
            }

            /**
             * Returns the raw flag; only 1 turns buy again on, and any other value leaves it off.
             */
            public int getIsCanBuy() {
                return isCanBuy;
            }

            public void setIsCanBuy(int isCanBuy) {
                this.isCanBuy = isCanBuy;
            }

            public List<ProductListBean> getProductList() {
                return productList;
            }

            public void setProductList(List<ProductListBean> productList) {
                this.productList = productList;
            }

            /**
             * Not read from the answer, so a freshly parsed row reports false until the client
             * calls setWeChatPay(true).
             */
            public boolean isWeChatPay() {
                return weChatPay;
            }

            public void setWeChatPay(boolean weChatPay) {
                this.weChatPay = weChatPay;
            }

            /**
             * One product line of an order, with the product id, productSmPSrc kept as text, the
             * quantity and the gift flag.
             */
            public static class ProductListBean implements Serializable {
                private int productSysNo;
                private String productSmPSrc;
                private int quantity;
                /**
                 * 1 for a gift line, which "buy again" leaves out.
                 */
                private int isGift;

                public int getProductSysNo() {
                    return productSysNo;
                }

                public void setProductSysNo(int productSysNo) {
                    this.productSysNo = productSysNo;
                }

                public String getProductSmPSrc() {
                    return productSmPSrc;
                }

                public void setProductSmPSrc(String productSmPSrc) {
                    this.productSmPSrc = productSmPSrc;
                }

                /**
                 * Quantity of this line only; the row's totalQty is a separate value from the
                 * answer and is not summed here.
                 */
                public int getQuantity() {
                    return quantity;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                /**
                 * Compare with 1: a line returning 1 is excluded when buying again, and any other
                 * value counts as a paid product.
                 */
                public int getIsGift() {
                    return isGift;
                }

                public void setIsGift(int isGift) {
                    this.isGift = isGift;
                }
            }
        }
    }
}
