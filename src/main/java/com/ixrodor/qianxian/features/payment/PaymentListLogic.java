/*
 * Fetches one page of payment records and reports the outcome as a PaymentListEvent instead of
 * returning it. getPaymentList shows a loading dialog and sends a GET request. Both the success
 * and final-failure handlers dismiss the dialog and then post the event that the activity's
 * subscriber consumes.
 */
package com.ixrodor.qianxian.features.payment;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class PaymentListLogic extends BaseLogic {
    public PaymentListLogic(Context context) {
        super(context);
    }

    /**
     * 获取支付流水
     */
    public void getPaymentList(int PageIndex) {
        // 1. 弹窗
        showPageLoadingDialog();
        // 2. 发起请求
        PaymentListRequest request = new PaymentListRequest(mContext);
        // The page number is the only value the caller supplies; the page size is fixed by
        // PaymentListRequest.
        request.setRequestParams(PageIndex);

        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.request(new JsonHandler<PaymentListBean>() {
            @Override
            public Class<PaymentListBean> getResponseClass() {
                return PaymentListBean.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // Runs the base success handling first; this override only logs the raw body as
                // text.
                super.onSuccess(statusCode, headers, responseBytes);
                String jsonString = StringUtils.byteArrayToString(responseBytes);
                Logger.d("PaymentList", jsonString);
            }

            @Override
            public void onRightResult(PaymentListBean response, String responseString, String uri) {
                // 1. 关闭弹窗
                dismissPageLoadingDialog();
                Logger.d("PaymentList", "onRightResult" + responseString);
                // The success event carries the server's error info as its message and the parsed
                // bean as its response, whose rows the activity appends.
                PaymentListEvent shopCartEvent = new PaymentListEvent(true, response.getErrorInfo());
                shopCartEvent.setResponse(response);
                postEvent(shopCartEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                // Only logs the request URI after the base failure handling; the dialog is closed
                // in onFinalFailure.
                super.onFailure(statusCode, headers, responseBytes, throwable);
                Logger.d("PaymentList onFailure", "onFailure\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String url, BaseResponse baseResponse) {
                // 1. 关闭弹窗
                dismissPageLoadingDialog();
                // With an abnormal result, the server's own error info goes into the event; any
                // other failure type posts a null message.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    // 此时服务器返回错误码和错误信息，通过baseResponse来获取，并展示给用户。
                    // 交给UI层通知用户
                    postEvent(new PaymentListEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new PaymentListEvent(false, null));
                }
            }
        });

    }


}
