/*
 * Prepares the call that creates a split order. The constructor fixes the endpoint, and
 * setCreateOrderParams adds the price-printing flag and the order note to CommonRequest's base
 * parameters, which the caller then sends.
 */
package com.ixrodor.qianxian.features.order.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class CreateOrderRequest extends CommonRequest {
    public CreateOrderRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IShopping/PromotionsCreateSplitOrderForAPP");
    }

    public void setCreateOrderParams(String ISPRINTSOPRICE, String orderNote) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("ISPRINTSOPRICE", ISPRINTSOPRICE);
        requestParams.add("OrderNote", orderNote);
        setRequestParams(requestParams);
    }
}
