/*
 * Builds the request that fetches an order's payment info. The constructor sets the endpoint, and
 * setRequestParams(String) adds the soid parameter to the base parameters before storing them.
 */
package com.ixrodor.qianxian.features.payment.pay;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

/**
 * 获取支付信息
 */
public class PayInfoRequest extends CommonRequest {
    public PayInfoRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IPayment/GetPayOrder");
    }
    public void setRequestParams(String soid) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("soid", soid);
        setRequestParams(requestParams);
    }
}
