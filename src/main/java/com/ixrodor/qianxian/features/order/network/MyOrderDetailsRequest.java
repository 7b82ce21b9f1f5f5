/*
 * Prepares the fetch of one order's details, keyed by its code.
 */
package com.ixrodor.qianxian.features.order.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class MyOrderDetailsRequest extends CommonRequest {
    public MyOrderDetailsRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IOrder/OrderDetailsNew");
    }

    /**
     * Overloads setRequestParams; the inner call takes RequestParams, so it resolves to
     * CommonRequest's version rather than recursing.
     */
    public void setRequestParams(String code) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("soid", code);
        setRequestParams(requestParams);
    }
}
