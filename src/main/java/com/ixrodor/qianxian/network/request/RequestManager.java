/*
 * Sends GET, POST, PUT and DELETE calls through one lazily created, process-wide AsyncHttpClient,
 * which is configured once with headers, timeout and retry policy. It can also cancel requests on
 * that client. Instances carry only the Context used to tag each request. Many short-lived
 * RequestManager objects therefore share the static client and its cookies.
 */
package com.ixrodor.qianxian.network.request;

import android.content.Context;
import android.util.Xml;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.ixrodor.qianxian.app.MainApp;
import com.ixrodor.qianxian.util.LocaleUtils;

import cz.msebera.android.httpclient.entity.StringEntity;

public class RequestManager
{
    private Context mContext;

    /**
     * Created on first use by getAsyncHttpClient and never replaced, so its Accept-Language header
     * reflects the locale at creation time.
     */
    private static AsyncHttpClient sAsyncHttpClient;

    private static final int TIME_OUT_MILLS = 30 * 1000;

    /**
     * One retry with no wait between attempts, on top of the 30-second timeout.
     */
    private static final int RETRIES = 1;

    private static final int RETRY_INTERVAL = 0;

    public enum RequestMethod
    {
        GET, POST, PUT, DELETE
    }

    /**
     * 初始化RequestManager构造函数
     * @param context 上下文
     */
    public RequestManager(Context context)
    {
        this.mContext = context;
    }

    /**
     * 获取AsyncHttpClient
     * */
    public static AsyncHttpClient getAsyncHttpClient()
    {
        if (sAsyncHttpClient == null)
        {
            sAsyncHttpClient = createAsyncHttpClient();
        }

        // A new PersistentCookieStore backed by the application instance is attached on every
        // call, replacing the previous store object.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(
                MainApp.getInstance());
        sAsyncHttpClient.setCookieStore(myCookieStore);
        return sAsyncHttpClient;
    }

    private static AsyncHttpClient createAsyncHttpClient()
    {
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Accept-Language", LocaleUtils.getLanguage());
        client.addHeader("Accept-Encoding", "gzip");
        client.setTimeout(TIME_OUT_MILLS);
        client.setMaxRetriesAndTimeout(RETRIES, RETRY_INTERVAL);
        return client;
    }

    /**
     * Http Get Method
     */
    public RequestHandle get(String url, RequestParams params, ResponseHandlerInterface responseHandler)
    {
        return getAsyncHttpClient().get(mContext, url, params, responseHandler);
    }

    /**
     * Http Post Method
     */
    public RequestHandle post(String url, RequestParams params, ResponseHandlerInterface responseHandler)
    {
        // Without params the request is sent with no Context, so cancelRequest(context) cannot
        // match it.
        if (params == null)
        {
            return getAsyncHttpClient().post(url, responseHandler);
        }
        return getAsyncHttpClient().post(mContext, url, params, responseHandler);
    }

    /**
     * Http Post Method
     */
    public RequestHandle post(String url, String params, ResponseHandlerInterface responseHandler)
    {
        try
        {
            // The string is encoded as UTF-8 and sent as application/json; if building the entity
            // fails, the error is printed and null is returned without calling the handler.
            StringEntity entity = new StringEntity(params, Xml.Encoding.UTF_8.name());
            return getAsyncHttpClient().post(mContext, url, entity, "application/json",
                    responseHandler);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * HTTP Put method
     */
    public RequestHandle put(String url, RequestParams params, ResponseHandlerInterface responseHandler)
    {
        try
        {
            // params are streamed as a JSON body labelled application/json; null params also
            // return null without notifying the handler.
            params.setUseJsonStreamer(true);
            return getAsyncHttpClient().put(mContext, url, params, responseHandler);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return null;
        }
    }

    public RequestHandle delete(String url, ResponseHandlerInterface responseHandler)
    {
        // No parameters or body are sent, so any query must already be part of the URL.
        return getAsyncHttpClient().delete(mContext, url, responseHandler);
    }

    /**
     * 停止对应的Context所有相关请求
     */
    public static void cancelRequest(Context context)
    {
        if (sAsyncHttpClient != null)
        {
            // Passing true lets requests that are already running be interrupted; nothing happens
            // if the client has not been created yet.
            sAsyncHttpClient.cancelRequests(context, true);
        }
    }

    /**
     * 停止所有请求
     */
    public static void cancelAllRequests(Context context)
    {
        if (sAsyncHttpClient != null)
        {
            // Cancels every request on the shared client, whichever Context started it, and
            // interrupts running ones.
            sAsyncHttpClient.cancelAllRequests(true);
        }
    }
}
