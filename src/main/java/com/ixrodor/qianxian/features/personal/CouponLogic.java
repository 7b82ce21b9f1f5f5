/*
 * Fetches the user's coupons and hands the outcome to subscribers as a CouponEvent. getCouponInfo
 * shows the page loading dialog, builds a GET request with the given flag as its parameter, and
 * sends it with a handler that parses the body into CouponResponse. A good parsed result posts a
 * success event carrying the response. A failure posts an unsuccessful event, which holds the
 * server's error info only for an abnormal result. Both outcomes close the dialog.
 */
package com.ixrodor.qianxian.features.personal;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.personal.model.CouponEvent;
import com.ixrodor.qianxian.features.personal.model.CouponResponse;
import com.ixrodor.qianxian.features.personal.network.CouponRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

/**
 * Describe：获取优惠券
 */


public class CouponLogic extends BaseLogic {


    public CouponLogic(Context context) {
        super(context);
    }

    public void getCouponInfo(String isFromShopping) {
        showPageLoadingDialog();

        // The second constructor argument is "1" on every call.
        final CouponRequest request = new CouponRequest(mContext,"1");
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setRequestParams(isFromShopping);
        request.request(new JsonHandler<CouponResponse>() {

            @Override
            public Class<CouponResponse> getResponseClass() {
                return CouponResponse.class;
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // The inherited onSuccess runs before the raw body is logged, so the base
                // handler's processing still happens.
                super.onSuccess(statusCode, headers, responseBody);

                String jsonString = StringUtils.byteArrayToString(responseBody);
                Logger.d("get coupon", jsonString);
            }
            @Override
            public void onRightResult(CouponResponse response, String responseString, String uri) {

                dismissPageLoadingDialog();
                Logger.d("zhangsan", "onRightResult" + responseString);
                // The event is flagged as a success and carries the response's error info along
                // with the full response.
                CouponEvent event = new CouponEvent( true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);

            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);

                Logger.d("get coupon onFailure", "onFailure" +"\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();

                // response is read for its error info only for an abnormal result. Any other
                // failure type posts null and never touches response.
                if (failureType == FailureType.ABNORMAL_RESULT) {// 业务逻辑异常

                    postEvent(new CouponEvent(false, response.getErrorInfo()));
                } else {// 网络请求失败
                    postEvent(new CouponEvent(false, null));
                }
            }
        });


    }
}
