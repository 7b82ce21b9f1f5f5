/*
 * Holds the parsed sale-down list response: the base response fields plus a data object with two
 * lists, title entries and products, which SpikeLogic's handler fills by parsing into this class
 * and which are read through plain accessors.
 */
package com.ixrodor.qianxian.features.timetobuy;

import com.ixrodor.qianxian.network.response.BaseResponse;

import java.util.List;

public class SaledownBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<SaledownTitle> title;
        private List<SaledownProduct> productList;

        public List<SaledownTitle> getTitle() {
            return title;
        }

        public void setTitle(List<SaledownTitle> title) {
            this.title = title;
        }

        public List<SaledownProduct> getProductList() {
            return productList;
        }

        public void setProductList(List<SaledownProduct> productList) {
            this.productList = productList;
        }
    }
}
