/*
 * Holds the settings for one HTTP call: method, URL, and either form parameters or a raw JSON
 * body. request checks these and network connectivity before dispatching through RequestManager's
 * shared client. Problems found before sending are delivered to the handler through RequestUtils
 * with a string resource, and nothing goes over the wire. The method defaults to POST.
 */
package com.ixrodor.qianxian.network.request;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.util.NetworkUtils;
import com.ixrodor.qianxian.util.RequestUtils;

import java.util.Map;

public class BaseRequest
{
    protected RequestManager.RequestMethod mRequestMethod = RequestManager.RequestMethod.POST;

    protected Context mContext;

    protected RequestParams mRequestParams;

    protected String mRequestEntityData;

    protected String mUrl;

    public BaseRequest(Context context)
    {
        mContext = context;
    }

    public BaseRequest(Context context, RequestManager.RequestMethod requestMethod)
    {
        mContext = context;
        mRequestMethod = requestMethod;
    }

    public void setRequestMethod(RequestManager.RequestMethod requestMethod)
    {
        mRequestMethod = requestMethod;
    }

    public void setRequestParams(RequestParams requestParams)
    {
        // Form parameters and raw body are mutually exclusive: each setter clears the other, so
        // whichever was set last decides how a POST is encoded.
        mRequestParams = requestParams;
        mRequestEntityData = null;
    }

    public void setRequestParams(Map requestPramsMap)
    {
        this.mRequestParams = new RequestParams(requestPramsMap);
        mRequestEntityData = null;
    }

    public void setRequestEntityData(String requestEntityData)
    {
        mRequestEntityData = requestEntityData;
        mRequestParams = null;
    }

    public void setUrl(String url)
    {
        mUrl = url;
    }

    public String getUrl()
    {
        return mUrl;
    }

    public RequestHandle request(AsyncHttpResponseHandler asyncHttpResponseHandler)
    {
        // A missing context, handler or URL is reported through the handler as
        // request_error_status and nothing is sent; null is returned instead of a RequestHandle.
        if (mContext == null || asyncHttpResponseHandler == null || mUrl == null)
        {
            RequestUtils.callOnFailure(asyncHttpResponseHandler, R.string.request_error_status);
            return null;
        }

        //没网的情况下，直接回调失败
        if (!NetworkUtils.isNetworkOn(mContext))
        {
            // The handler gets the same null-return failure path as above, with request_no_network
            // as the failure text.
            RequestUtils.callOnFailure(asyncHttpResponseHandler, R.string.request_no_network);
            return null;
        }

        RequestManager requestManager = new RequestManager(mContext);
        switch (mRequestMethod)
        {
            case GET:
                return requestManager.get(mUrl, mRequestParams, asyncHttpResponseHandler);
            case POST:
                // A raw body takes priority and is posted as application/json; otherwise the form
                // parameters, which may be null, are posted.
                if (mRequestEntityData != null)
                {
                    return requestManager.post(mUrl, mRequestEntityData, asyncHttpResponseHandler);
                }
                return requestManager.post(mUrl, mRequestParams, asyncHttpResponseHandler);
            case PUT:
                return requestManager.put(mUrl, mRequestParams, asyncHttpResponseHandler);
            case DELETE:
                // DELETE sends neither parameters nor body; GET and PUT use only mRequestParams,
                // so a raw body set for them is never sent.
                return requestManager.delete(mUrl, asyncHttpResponseHandler);
        }

        return null;
    }
}
