/*
 * Prepares the score payment call. The constructor fixes the endpoint, and setScoreInfo adds the
 * caller's type string, unchanged, to CommonRequest's base parameters before the request is sent.
 */
package com.ixrodor.qianxian.features.order.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class UseScoreRequest extends CommonRequest {
    public UseScoreRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IShopping/PromotionsUCScorePay");
    }

    public void setScoreInfo(String type) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("type", type);
        setRequestParams(requestParams);
    }
}
