/*
 * Prepares a paged fetch of the order list, filtered by status.
 */
package com.ixrodor.qianxian.features.order.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class MyOrderRequest extends CommonRequest {
    public MyOrderRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IOrder/OrderListNew");
    }

    public void setRequestParams(int status,int offset,int limit){
        RequestParams requestParams = getBaseRequestParams();
        // Each int becomes its decimal string, so status 3, offset 20 and limit 10 go out as "3",
        // "20" and "10".
        requestParams.add("status", "" + status);
        requestParams.add("offset",""+offset);
        requestParams.add("limit",""+limit);
        setRequestParams(requestParams);
    }
}
