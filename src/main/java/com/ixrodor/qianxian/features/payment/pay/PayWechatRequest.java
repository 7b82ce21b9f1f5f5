/*
 * Builds the payment request for order soid with PayOpt fixed to "1". The value is sent as a
 * string via add, whereas PayPersonalRequest uses put with an int. PayLogic.getPayWechat issues
 * this request with GET.
 */
package com.ixrodor.qianxian.features.payment.pay;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class PayWechatRequest extends CommonRequest {

    public PayWechatRequest(Context context) {
        super(context);
        this.setUrl("https://api.store.example/IPayment/Payment");
    }

    public void setRequestParams(String soid) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("soid", soid);
        requestParams.add("PayOpt", "1");
        this.setRequestParams(requestParams);
    }
}
