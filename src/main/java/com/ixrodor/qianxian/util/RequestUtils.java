/*
 * Reports a local error through an AsyncHttpResponseHandler's failure callback as though a request
 * failed, with status 0, no headers, the message bytes as body and no throwable.
 */
package com.ixrodor.qianxian.util;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class RequestUtils {

    public static void callOnFailure(AsyncHttpResponseHandler handler, int stringId) {
        // The string resource is resolved first, then passed to the String overload.
        callOnFailure(handler, ResourcesUtils.getString(stringId));
    }

    public static void callOnFailure(AsyncHttpResponseHandler handler, String errorMsg) {
        handler.onFailure(0, new Header[]{}, errorMsg.getBytes(), null);
    }
}
