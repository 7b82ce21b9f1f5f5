/*
 * Requests customer order statistics from a fixed endpoint. setRequestParams() must still be
 * called to store the parent's base parameters, since no other fields are added.
 */
package com.ixrodor.qianxian.features.personal.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class SOStatisticsRequest extends CommonRequest
{

    public SOStatisticsRequest(Context context)
    {
        super(context);
        setUrl("http://api.shop.example/IUserHome/GetCustomerSOStatistics");
    }

    public void setRequestParams()
    {
        RequestParams requestParams = getBaseRequestParams();
        setRequestParams(requestParams);
    }
}
