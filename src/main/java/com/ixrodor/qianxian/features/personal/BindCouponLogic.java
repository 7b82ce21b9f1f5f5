/*
 * Checks and binds cash coupons by ID and password, and plays a small shake animation on a text
 * view. checkCouponInfo and requestBindCoupon build the same kind of GET CommonRequest on top of
 * the base request parameters, add the coupon ID and password, and parse a BindCouponResponse.
 * They differ in endpoint, in event type, and in whether the page loading dialog is shown. Results
 * reach the screen only as a posted CheckCouponInfoEvent or BindCouponEvent.
 */
package com.ixrodor.qianxian.features.personal;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.personal.model.BindCouponEvent;
import com.ixrodor.qianxian.features.personal.model.BindCouponResponse;
import com.ixrodor.qianxian.features.personal.model.CheckCouponInfoEvent;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.CommonRequest;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;

/**
 * 绑定优惠劵
 */

public class BindCouponLogic extends BaseLogic {

    public BindCouponLogic(Context context) {
        super(context);
    }

    public void checkCouponInfo(String CashCouponID, String CashCouponPWD) {

        CommonRequest commonRequestCheckCouponInfo = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        String bindCouponCouponInfoUrl = "https://api.shop.example/IUserHome/GetCashCouponInfo";
        commonRequestCheckCouponInfo.setUrl(bindCouponCouponInfoUrl);
        // Starts from the base parameters so the common fields go out together with the two coupon
        // fields. The same object is then handed back through setRequestParams.
        RequestParams requestParams = commonRequestCheckCouponInfo.getBaseRequestParams();
        requestParams.put("CashCouponID", CashCouponID);
        requestParams.put("CashCouponPWD", CashCouponPWD);
        commonRequestCheckCouponInfo.setRequestParams(requestParams);
        commonRequestCheckCouponInfo.request(new JsonHandler<BindCouponResponse>() {
            @Override
            public Class<BindCouponResponse> getResponseClass() {
                return BindCouponResponse.class;
            }

            @Override
            public void onRightResult(BindCouponResponse response, String responseString, String uri) {
                Logger.d("XXX", responseString);
                // Success puts the error info in the event and attaches the parsed response for
                // the screen to read.
                CheckCouponInfoEvent checkCouponInfoEvent = new CheckCouponInfoEvent(true, response.getErrorInfo());
                checkCouponInfoEvent.setBindCouponResponse(response);
                postEvent(checkCouponInfoEvent);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // Only ABNORMAL_RESULT reads the response. Other failure types post a null error
                // info.
                if(failureType == FailureType.ABNORMAL_RESULT){
                    postEvent(new CheckCouponInfoEvent(false,response.getErrorInfo()));
                }
                else{
                    postEvent(new CheckCouponInfoEvent(false,null));
                }
            }
        });
    }

    public void requestBindCoupon(String CashCouponID, String CashCouponPWD) {

        // Only binding shows the loading dialog. Both outcome callbacks below dismiss it before
        // posting their event.
        showPageLoadingDialog();

        CommonRequest commonRequestBindCoupon = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        String bindCouponUrl = "https://api.shop.example/IUserHome/BindCashCouponInfo";
        commonRequestBindCoupon.setUrl(bindCouponUrl);
        RequestParams requestParams = commonRequestBindCoupon.getBaseRequestParams();
        // Same two coupon fields as checkCouponInfo; only the endpoint and the resulting event
        // differ.
        requestParams.put("CashCouponID", CashCouponID);
        requestParams.put("CashCouponPWD", CashCouponPWD);
        commonRequestBindCoupon.setRequestParams(requestParams);
        commonRequestBindCoupon.request(new JsonHandler<BindCouponResponse>() {
            @Override
            public Class<BindCouponResponse> getResponseClass() {
                return BindCouponResponse.class;
            }

            @Override
            public void onRightResult(BindCouponResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                Logger.d("XXX", responseString);
                BindCouponEvent bindCouponEvent = new BindCouponEvent(true, response.getErrorInfo());
                bindCouponEvent.setBindCouponResponse(response);
                postEvent(bindCouponEvent);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                if(failureType == FailureType.ABNORMAL_RESULT){
                    postEvent(new BindCouponEvent(false, response.getErrorInfo()));
                }
                else{
                    postEvent(new BindCouponEvent(false,null));
                }
            }
        });

    }

    /**
     * Sets the given string on tv as its text and attaches the animation loaded from
     * R.anim.horizontal_shake. Posting with a zero delay queues the work on the view's message
     * queue, so it runs on the UI thread after the current message, even when called from another
     * thread.
     */
    public void showTvShakeAnim(final TextView tv, final String resID) {
        tv.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv.setText(resID);
                Animation shakeAnim = AnimationUtils.loadAnimation(mContext, R.anim.horizontal_shake);
                tv.setAnimation(shakeAnim);
            }
        }, 0);
    }
}
