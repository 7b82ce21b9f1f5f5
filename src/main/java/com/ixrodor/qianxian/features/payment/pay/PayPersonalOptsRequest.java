/*
 * Request for the payment option list. The endpoint is fixed in the constructor, and
 * setRequestParams sends only CommonRequest's base parameters, with no extra fields.
 */
package com.ixrodor.qianxian.features.payment.pay;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class PayPersonalOptsRequest extends CommonRequest {

    public PayPersonalOptsRequest(Context context) {
        super(context);
        this.setUrl("https://api.store.example/IPayment/GetPayOpts");
    }

    public void setRequestParams() {
        RequestParams requestParams = getBaseRequestParams();
        this.setRequestParams(requestParams);
    }
}
