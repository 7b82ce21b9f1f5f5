/*
 * Runs two coupon requests and reports each outcome as an event through postEvent instead of
 * returning a value. chooseCoupon sends a GET NewCouponRequest built with "2" and the coupon code,
 * then posts a UseCouponEvent carrying the entry point. getNewCouponInfo sends one built with "3",
 * the status and the shopping-cart flag, then posts a ChangeCouponEvent. Each shows the page
 * loading dialog before sending and dismisses it in onRightResult or onFinalFailure, while
 * onSuccess and onFailure only log and defer to JsonHandler.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.model;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.order.model.PlaceOrderResponse;
import com.ixrodor.qianxian.features.order.model.UseCouponEvent;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.bean.NewCoupon;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.event.ChangeCouponEvent;
import com.ixrodor.qianxian.features.personal.cashcoupon.model.request.NewCouponRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class NewCouponLogic extends BaseLogic implements ICouponLogic {

    public NewCouponLogic(Context context) {
        super(context);
    }

    /**
     * Defaults the entry point to 1.
     */
    @Override
    public void chooseCoupon(String CouponCode) {
        chooseCoupon(CouponCode, 1);
    }

    @Override
    public void chooseCoupon(String CouponCode, final int from) {
        // Shown before the request and dismissed by both terminal callbacks below, so any new
        // terminal path must dismiss it too.
        showPageLoadingDialog();
        NewCouponRequest request = new NewCouponRequest(mContext, "2");
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setChooseCouponParams(CouponCode);
        request.request(new JsonHandler<PlaceOrderResponse>() {

            @Override
            public Class<PlaceOrderResponse> getResponseClass() {
                return PlaceOrderResponse.class;
            }

            // Calling super keeps JsonHandler's own handling, and the override only adds a log of
            // the raw body.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                String jsonString = StringUtils.byteArrayToString(responseBytes);
                Logger.d("choose coupon", jsonString);
            }

            @Override
            public void onRightResult(PlaceOrderResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                Logger.d("coupon_tag", "onRightResult" + responseString);
                // The success event carries true and the response's error info, with the whole
                // response attached for subscribers.
                UseCouponEvent event = new UseCouponEvent(true, response.getErrorInfo());
                event.setResponse(response);
                event.setFrom(from);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                super.onFailure(statusCode, headers, responseBytes, throwable);
                Logger.d("choose coupon onFailure", "onFailure" + "\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                // Only ABNORMAL_RESULT reads error info from the response. Every other failure
                // type posts a null message without touching the response.
                if (failureType == JsonHandler.FailureType.ABNORMAL_RESULT) {
                    postEvent(new UseCouponEvent(false, response.getErrorInfo(), from));
                } else {
                    postEvent(new UseCouponEvent(false, null, from));
                }
            }
        });
    }

    @Override
    public void getNewCouponInfo(int status, String isFromShopping) {
        showPageLoadingDialog();
        // Passes "3" where chooseCoupon passes "2", and the rest of the request is set up the same
        // way.
        NewCouponRequest request = new NewCouponRequest(mContext, "3");
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setNewCouponParams(status, isFromShopping);
        request.request(new JsonHandler<NewCoupon>() {

            @Override
            public Class<NewCoupon> getResponseClass() {
                return NewCoupon.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                String jsonString = StringUtils.byteArrayToString(responseBytes);
                Logger.d("coupon_tag", "getCouponInfo onSuccess" + jsonString);
            }

            @Override
            public void onRightResult(NewCoupon bean, String responseString, String uri) {
                dismissPageLoadingDialog();
                Logger.d("coupon_tag", "getCouponInfo onRightResult" + responseString);
                // Subscribers get the parsed NewCoupon through the event's bean.
                ChangeCouponEvent event = new ChangeCouponEvent(true, bean.getErrorInfo());
                event.setBean(bean);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                // Only logs the request URI, leaving the dialog for onFinalFailure to dismiss.
                super.onFailure(statusCode, headers, responseBytes, throwable);
                Logger.d("coupon_tag", "getCouponInfo onFailure" + "\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                // Same split as in chooseCoupon, but this event carries no entry point.
                if (failureType == JsonHandler.FailureType.ABNORMAL_RESULT) {
                    postEvent(new ChangeCouponEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new ChangeCouponEvent(false, null));
                }
            }
        });
    }


}
