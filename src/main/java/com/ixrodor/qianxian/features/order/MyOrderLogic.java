/*
 * Drives two order-list network calls: cancelling an order and fetching one page of orders of a
 * given type, each reported to subscribers as a posted event. Both show a page loading dialog
 * before the request and dismiss it in onRightResult or onFinalFailure. Fetching also reads four
 * per-status order counts from the raw JSON body into public fields that persist across calls.
 * Failure events copy those stored counts for an abnormal server result and send zeros otherwise.
 */
package com.ixrodor.qianxian.features.order;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.order.model.CancelOrderEvent;
import com.ixrodor.qianxian.features.order.model.MyOrderEvent;
import com.ixrodor.qianxian.features.order.model.MyOrderResponse;
import com.ixrodor.qianxian.features.order.network.CancelOrderRequest;
import com.ixrodor.qianxian.features.order.network.MyOrderRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The count fields are shared by all getMyOrderInfo calls on one instance and hold the values from
 * the last body that parsed, so they can lag behind if a later body lacks them.
 */
public class MyOrderLogic extends BaseLogic {
    /**
     * 未处理，处理中，已出库，待支付
     */
    public int unOrderCount, ingOrderCount, outedOrderCount, waitPayCount;

    public MyOrderLogic(Context context) {
        super(context);
    }

    /**
     * Sends soid and reasonId as GET parameters. Success posts a CancelOrderEvent holding the base
     * response; failure posts one with error info only for ABNORMAL_RESULT and null otherwise.
     */
    public void cancelOrder(String soid, String reasonId) {
        showPageLoadingDialog();
        CancelOrderRequest request = new CancelOrderRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setCancelOrderParams(soid, reasonId);
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                super.onSuccess(statusCode, headers, response);
                String data = StringUtils.byteArrayToString(response);
                Logger.d("cancel order", data);
            }

            @Override
            public void onRightResult(BaseResponse response,
                                      String responseBody, String requestURI) {
                dismissPageLoadingDialog();
                CancelOrderEvent event = new CancelOrderEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("cancel order onFailure","onFailure\n" + getRequestURI());
            }


            @Override
            public void onFinalFailure(FailureType failureType, String requestURI,
                                       BaseResponse response) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    CancelOrderEvent event = new CancelOrderEvent(false, response.getErrorInfo());
                    postEvent(event);
                } else {
                    CancelOrderEvent event = new CancelOrderEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }

    /**
     * type, start and limit go into the request. isLoadMore is not sent; it is only copied onto
     * each MyOrderEvent posted, on success and failure alike.
     */
    public void getMyOrderInfo(final int type, int start, int limit, final boolean isLoadMore) {
        showPageLoadingDialog();
        MyOrderRequest request = new MyOrderRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setRequestParams(type, start, limit);
        request.request(new JsonHandler<MyOrderResponse>() {
            @Override
            public Class<MyOrderResponse> getResponseClass() {
                return MyOrderResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

                // Parsing happens before super.onSuccess, so if the base handler goes on to call
                // onFinalFailure, that callback copies this response's counts rather than the
                // previous ones.
                String data = StringUtils.byteArrayToString(response);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject object = jsonObject.getJSONObject("data");

                    // Each getInt throws JSONException when its key is absent or cannot be read as
                    // an int, so a partial body leaves a mix. For example, if outedOrderCount is
                    // missing, unOrderCount and ingOrderCount take new values while
                    // outedOrderCount and waitPayCount keep old ones. The body key
                    // waitPayOrderCount fills waitPayCount.
                    unOrderCount = object.getInt("unOrderCount");
                    ingOrderCount = object.getInt("ingOrderCount");
                    outedOrderCount=object.getInt("outedOrderCount");
                    waitPayCount=object.getInt("waitPayOrderCount");
                    Logger.d("order_debug","success"+unOrderCount+"----"+ingOrderCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logger.d("get order", data);
                super.onSuccess(statusCode, headers, response);
            }

            @Override
            public void onRightResult(MyOrderResponse response,
                                      String responseBody, String requestURI) {
                // The success event carries the parsed response and the load-more flag, but none
                // of the stored count fields.
                dismissPageLoadingDialog();
                MyOrderEvent event = new MyOrderEvent(true, response.getErrorInfo());
                event.setResponse(response);
                event.setLoadMore(isLoadMore);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("get order onFailure","onFailure\n" + getRequestURI());
            }


            @Override
            public void onFinalFailure(FailureType failureType, String requestURI,
                                       BaseResponse response) {
                dismissPageLoadingDialog();
                // An abnormal result reports the counts last stored on this instance. Any other
                // failure type sends zeros and a null message: after a page whose counts were 3,
                // 1, 2 and 0, such a failure still reports 0, 0, 0 and 0.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    MyOrderEvent event = new MyOrderEvent(false, response.getErrorInfo());
                    event.setUnCount(unOrderCount);
                    event.setIngCount(ingOrderCount);
                    event.setOutedCount(outedOrderCount);
                    event.setWaitPayCount(waitPayCount);
                    Logger.d("order_debug","--"+unOrderCount+"--"+ingOrderCount);
                    event.setLoadMore(isLoadMore);
                    postEvent(event);
                } else {
                    MyOrderEvent event = new MyOrderEvent(false, null);
                    event.setUnCount(0);
                    event.setIngCount(0);
                    event.setOutedCount(0);
                    event.setWaitPayCount(0);
                    event.setLoadMore(isLoadMore);
                    postEvent(event);
                }
            }
        });
    }
}
