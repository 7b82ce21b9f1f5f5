/*
 * Loads one order's details by order id with a GET request and reports the outcome as a
 * MyOrderDetailsEvent. A page loading dialog is shown before the request and dismissed in
 * onRightResult or onFinalFailure. onSuccess and onFailure only add logging around the base
 * handler's own calls. A success event carries the parsed response, while a failure event carries
 * error text only for an abnormal server result.
 */
package com.ixrodor.qianxian.features.order;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.order.model.MyOrderDetailsEvent;
import com.ixrodor.qianxian.features.order.model.MyOrderDetailsResponse;
import com.ixrodor.qianxian.features.order.network.MyOrderDetailsRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class MyOrderDetailsLogic extends BaseLogic {

    public MyOrderDetailsLogic(Context context) {
        super(context);
    }

    public void getMyOrderDetailsInfo(String soid) {
        showPageLoadingDialog();
        MyOrderDetailsRequest request = new MyOrderDetailsRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setRequestParams(soid);
        // getResponseClass names the type that onRightResult receives, matching the handler's type
        // parameter.
        request.request(new JsonHandler<MyOrderDetailsResponse>() {
            @Override
            public Class<MyOrderDetailsResponse> getResponseClass() {
                return MyOrderDetailsResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // The base call runs first so its handling is never skipped; the raw body is then
                // decoded only for the debug log.
                super.onSuccess(statusCode, headers, response);
                String data = StringUtils.byteArrayToString(response);
                Logger.d("get order details", data);
            }

            @Override
            public void onRightResult(MyOrderDetailsResponse response,
                                      String responseBody, String requestURI) {
                dismissPageLoadingDialog();
                Logger.d("onRightResult",responseBody);
                MyOrderDetailsEvent event = new MyOrderDetailsEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("get order details onFailure","onFailure\n" + getRequestURI());
            }


            @Override
            public void onFinalFailure(FailureType failureType, String requestURI,
                                       BaseResponse response) {
                dismissPageLoadingDialog();
                // Only an ABNORMAL_RESULT failure reads error info from response; every other
                // failure type posts a null message, so subscribers must handle a null error.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    MyOrderDetailsEvent event = new MyOrderDetailsEvent(false, response.getErrorInfo());
                    postEvent(event);
                } else {
                    MyOrderDetailsEvent event = new MyOrderDetailsEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }

}
