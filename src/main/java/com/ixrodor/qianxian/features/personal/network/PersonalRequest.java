/*
 * Requests the fixed IUserHome/index endpoint. Call setRequestParams() before sending; it stores
 * only the parent's base parameters, with nothing added.
 */
package com.ixrodor.qianxian.features.personal.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class PersonalRequest extends CommonRequest
{

    public PersonalRequest(Context context)
    {
        super(context);
        setUrl("http://api.shop.example/IUserHome/index");
    }

    public void setRequestParams()
    {
        RequestParams requestParams = getBaseRequestParams();
        setRequestParams(requestParams);
    }
}
