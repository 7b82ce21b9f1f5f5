/*
 * Prepares the order-check call for a cart. The endpoint is set once in the constructor, and
 * setCheckOrderParams must run before sending to attach the cart and location values.
 */
package com.ixrodor.qianxian.features.order.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class CheckOrderRequest extends CommonRequest {
    public CheckOrderRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IShopping/PromotionsCheckOrderForAPP");
    }

    public void setCheckOrderParams(String productString, String ISFROM, String Lat, String Lng) {
        RequestParams requestParams = getBaseRequestParams();
        // All four values are passed through as strings, unchanged, with no null or format check
        // here.
        requestParams.add("cartProduct", productString);
        requestParams.add("ISFROM", ISFROM);
        requestParams.add("Lat", Lat);
        requestParams.add("Lng", Lng);
        setRequestParams(requestParams);
    }
}
