/*
 * Request that sends a chosen payment option: the base parameters plus PayOpt as an int, to an
 * endpoint fixed in the constructor. PayLogic then issues it with GET.
 */
package com.ixrodor.qianxian.features.payment.pay;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class PayPersonalRequest extends CommonRequest {

    public PayPersonalRequest(Context context) {
        super(context);
        this.setUrl("https://api.store.example/IPayment/PaymentAccountBalance");
    }

    public void setRequestParams(int PayOpt) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("PayOpt", PayOpt);
        this.setRequestParams(requestParams);
    }
}
