/*
 * Sends the order-flow requests (create split order, use score, select date, check order and
 * select ship type) and reports each outcome as an event rather than a return value. Every public
 * method follows one sequence: show the page loading dialog, build a GET request with its
 * parameters, and give it a JsonHandler that names the class the reply is parsed into. The
 * handler's onRightResult closes the dialog, logs the raw body and posts a success event carrying
 * the parsed response. Its onFinalFailure closes the dialog and posts a failure event. Callers get
 * results by subscribing to these event types, not from the methods, which return nothing.
 */
package com.ixrodor.qianxian.features.order;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.order.model.CreateOrderEvent;
import com.ixrodor.qianxian.features.order.model.CreateOrderResponse;
import com.ixrodor.qianxian.features.order.model.PlaceOrderEvent;
import com.ixrodor.qianxian.features.order.model.PlaceOrderResponse;
import com.ixrodor.qianxian.features.order.model.SelectDateEvent;
import com.ixrodor.qianxian.features.order.model.SelectShipEvent;
import com.ixrodor.qianxian.features.order.model.UseScoreEvent;
import com.ixrodor.qianxian.features.order.network.CheckOrderRequest;
import com.ixrodor.qianxian.features.order.network.CreateOrderRequest;
import com.ixrodor.qianxian.features.order.network.SelectDateRequest;
import com.ixrodor.qianxian.features.order.network.UseScoreRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.CommonRequest;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;

import cz.msebera.android.httpclient.Header;

/**
 * 下单Logic
 */

public class PlaceOrderLogic extends BaseLogic {
    /**
     * BaseLogic keeps this context, and every request built below reads it back as mContext.
     */
    public PlaceOrderLogic(Context context) {
        super(context);
    }

    /**
     * Both arguments go unchanged to setCreateOrderParams. It is the only call here that parses
     * its reply as CreateOrderResponse instead of PlaceOrderResponse, and its result arrives as a
     * CreateOrderEvent.
     */
    public void CreateSplitOrder(String IsPrintSOPrice, String OrderNote) {
        showPageLoadingDialog();
        CreateOrderRequest request = new CreateOrderRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setCreateOrderParams(IsPrintSOPrice, OrderNote);
        // The handler is an anonymous inner class, so its callbacks reach this logic's dialog and
        // postEvent methods through the enclosing instance.
        request.request(new JsonHandler<CreateOrderResponse>() {
            @Override
            public Class<CreateOrderResponse> getResponseClass() {
                return CreateOrderResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(CreateOrderResponse response,
                                      String content, String uri) {
                // The dialog is dismissed before the event is posted, on the success path and the
                // failure path alike, so it is already closed when a subscriber reacts.
                dismissPageLoadingDialog();
                Logger.d("orderdev", "onRightResult" + content);
                // The success flag is true, but the response's error info is still passed along.
                // setResponse then attaches the whole parsed body so subscribers can read its data
                // from the event.
                CreateOrderEvent cartEvent = new CreateOrderEvent(true, response.getErrorInfo());
                cartEvent.setResponse(response);
                postEvent(cartEvent);
            }

            @Override
            public void onFinalFailure(final FailureType failureType,
                                       String uri, final BaseResponse response) {
                dismissPageLoadingDialog();
                // Only an ABNORMAL_RESULT failure reads error info from the response. Every other
                // failure type posts a null message, so subscribers must accept a null error text
                // whenever the flag is false.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new CreateOrderEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new CreateOrderEvent(false, null));
                }
            }
        });
    }

    /**
     * The UseScore value goes through setScoreInfo. The reply shares PlaceOrderResponse with three
     * other calls, so subscribers can tell this result apart only by its event type,
     * UseScoreEvent.
     */
    public void useScore(String UseScore) {
        showPageLoadingDialog();
        UseScoreRequest request = new UseScoreRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setScoreInfo(UseScore);
        request.request(new JsonHandler<PlaceOrderResponse>() {
            @Override
            public Class<PlaceOrderResponse> getResponseClass() {
                return PlaceOrderResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(PlaceOrderResponse response,
                                      String content, String uri) {
                dismissPageLoadingDialog();
                Logger.d("orderdev", "onRightResult" + content);
                UseScoreEvent cartEvent = new UseScoreEvent(true, response.getErrorInfo());
                cartEvent.setResponse(response);
                postEvent(cartEvent);
            }

            @Override
            public void onFinalFailure(final FailureType failureType,
                                       String uri, final BaseResponse response) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new UseScoreEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new UseScoreEvent(false, null));
                }
            }
        });
    }

    /**
     * DistributionRequireID is forwarded to setSelectDateParams, and the outcome comes back as a
     * SelectDateEvent with the same success and failure shape as the other calls.
     */
    public void selectData(String DistributionRequireID) {
        showPageLoadingDialog();
        SelectDateRequest request = new SelectDateRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setSelectDateParams(DistributionRequireID);
        request.request(new JsonHandler<PlaceOrderResponse>() {
            @Override
            public Class<PlaceOrderResponse> getResponseClass() {
                return PlaceOrderResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(PlaceOrderResponse response,
                                      String content, String uri) {
                dismissPageLoadingDialog();
                Logger.d("orderdev", "onRightResult" + content);
                SelectDateEvent cartEvent = new SelectDateEvent(true, response.getErrorInfo());
                cartEvent.setResponse(response);
                postEvent(cartEvent);
            }

            @Override
            public void onFinalFailure(final FailureType failureType,
                                       String uri, final BaseResponse response) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new SelectDateEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new SelectDateEvent(false, null));
                }
            }
        });
    }

    /**
     * All four arguments are strings handed unchanged to setCheckOrderParams. No number parsing or
     * formatting of lat and lng happens here, and the result is posted as a PlaceOrderEvent.
     */
    public void checkOrder(String ProductSysNo, String ForFreight,String lat,String lng) {
        showPageLoadingDialog();
        CheckOrderRequest request = new CheckOrderRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setCheckOrderParams(ProductSysNo, ForFreight,lat,lng);
        request.request(new JsonHandler<PlaceOrderResponse>() {
            @Override
            public Class<PlaceOrderResponse> getResponseClass() {
                return PlaceOrderResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(PlaceOrderResponse response,
                                      String content, String uri) {
                dismissPageLoadingDialog();
                Logger.d("orderdev", "onRightResult" + content);
                PlaceOrderEvent cartEvent = new PlaceOrderEvent(true, response.getErrorInfo());
                cartEvent.setResponse(response);
                postEvent(cartEvent);
            }

            @Override
            public void onFinalFailure(final FailureType failureType,
                                       String uri, final BaseResponse response) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new PlaceOrderEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new PlaceOrderEvent(false, null));
                }
            }
        });
    }

    /**
     * Unlike the other calls, this one builds a plain CommonRequest with a fixed URL instead of a
     * dedicated request class, and it fills in its own query parameters.
     */
    public void selectShip(int shipId) {
        showPageLoadingDialog();
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("https://qxapi.example/IShopping/PromotionsShipType");
        // It starts from the request's base parameters, so the shared fields go out together with
        // the ship type.
        RequestParams requestParams = request.getBaseRequestParams();
        // The int id is sent as text through String.valueOf, so a shipId of 12 becomes the
        // parameter value "12".
        requestParams.add("ShipTypeSysNo", String.valueOf(shipId));
        // The extended parameters are set back on the request before request() runs, so they are
        // part of this call.
        request.setRequestParams(requestParams);
        request.request(new JsonHandler<PlaceOrderResponse>() {
            @Override
            public Class<PlaceOrderResponse> getResponseClass() {
                return PlaceOrderResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onRightResult(PlaceOrderResponse response,
                                      String content, String uri) {
                dismissPageLoadingDialog();
                Logger.d("orderdev", "Select Ship Type" + content);
                SelectShipEvent selectShipEvent = new SelectShipEvent(true, response.getErrorInfo());
                selectShipEvent.setResponse(response);
                postEvent(selectShipEvent);
            }

            @Override
            public void onFinalFailure(final FailureType failureType,
                                       String uri, final BaseResponse response) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new SelectShipEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new SelectShipEvent(false, null));
                }
            }
        });
    }
}
