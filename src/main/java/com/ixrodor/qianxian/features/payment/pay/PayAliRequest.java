/*
 * Builds the request that starts an Alipay payment. The constructor sets the endpoint, and
 * setRequestParams(String) adds the order ID and PayOpt to the base parameters before storing
 * them.
 */
package com.ixrodor.qianxian.features.payment.pay;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

/**
 * 支付宝支付
 */
public class PayAliRequest extends CommonRequest {
    public PayAliRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IPayment/Payment");
    }
    public void setRequestParams(String soid) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("soid", soid);
        requestParams.add("PayOpt", "2");//2-支付宝方式
        setRequestParams(requestParams);
    }
}
