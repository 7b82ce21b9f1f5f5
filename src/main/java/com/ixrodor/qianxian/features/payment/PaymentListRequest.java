/*
 * Prepares the fetch of one page of payment records; the caller picks the page and the size is
 * fixed.
 */
package com.ixrodor.qianxian.features.payment;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class PaymentListRequest extends CommonRequest {
    public PaymentListRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IPayment/GetPayRecord");
    }

    public void setRequestParams(int PageIndex) {
        RequestParams requestParams = getBaseRequestParams();
        // Page 2 goes out as PageIndex "2" with PageSize "30".
        requestParams.add("PageIndex",""+PageIndex);
        requestParams.add("PageSize","30");

        setRequestParams(requestParams);
    }
}
