/*
 * Builds the request that abandons an order: the constructor fixes the endpoint, and
 * setCancelOrderParams adds the order code to CommonRequest's base parameters.
 */
package com.ixrodor.qianxian.features.order.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class CancelOrderRequest extends CommonRequest {
    public CancelOrderRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IOrder/AbandonOrder");
    }

    public void setCancelOrderParams(String orderCode,String type) {
        RequestParams requestParams = getBaseRequestParams();
        // The order code goes out under the key soid, the same key the order details request uses.
        requestParams.add("soid", orderCode);
        requestParams.add("type", "so");
        setRequestParams(requestParams);
    }
}
