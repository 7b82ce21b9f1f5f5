/*
 * Adds to BaseRequest a builder for the parameters that requests share: app version, OS version,
 * device model and a fixed source value.
 */
package com.ixrodor.qianxian.network.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.util.SystemUtils;

/**
 * 公用参数：version systemversion phonemodel source
 */
public class CommonRequest extends BaseRequest
{
    public CommonRequest(Context context)
    {
        super(context);
    }

    public CommonRequest(Context context, RequestManager.RequestMethod requestMethod)
    {
        super(context, requestMethod);
    }

    /**
     * 添加公共http参数
     */
    public RequestParams getBaseRequestParams()
    {
        // A new RequestParams is built on each call and is not attached to this request; callers
        // must pass it on themselves, for example through setRequestParams.
        RequestParams requestParams = new RequestParams();

        requestParams.add("version", SystemUtils.getVersionName());
        requestParams.add("systemversion", SystemUtils.getSystemVersion());
        requestParams.add("phonemodel", SystemUtils.getPhoneModel());
        requestParams.add("source", "3");

        return requestParams;
    }
}
