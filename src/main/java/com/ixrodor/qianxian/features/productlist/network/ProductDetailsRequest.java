/*
 * Builds the request for one product's detail data: the constructor fixes the endpoint URL, and
 * setRequestParams must run before sending to attach the product number and promotion flag.
 */
package com.ixrodor.qianxian.features.productlist.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class ProductDetailsRequest extends CommonRequest {

    public ProductDetailsRequest(Context context) {
        super(context);

        String url = "http://api.store.example/IProduct/ProductDetailShowNew";
        setUrl(url);
    }

    public void setRequestParams(int productSysNo,int isPromotions) {

        // Both ints are sent as decimal strings on top of the base parameters.
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("productSysNo", productSysNo + "");
        requestParams.add("IsPromotions", isPromotions + "");
        setRequestParams(requestParams);
    }
}
