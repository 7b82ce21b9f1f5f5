/*
 * Runs two address calls and reports each outcome only as a posted event. chooseAddress sends the
 * picked system number and posts a SelectAddressEvent that carries a PlaceOrderResponse.
 * getAddressInfo fetches the address data and posts an AddressManagerEvent. Both build an
 * AddressManagerRequest with a mode constant, set GET, fill in the parameters, and then pass a
 * JsonHandler typed to the response class they expect. Callers learn the result from the event's
 * flag and error info, not from a return value. Only getAddressInfo shows the page loading dialog,
 * and it closes it in both onRightResult and onFinalFailure.
 */
package com.ixrodor.qianxian.features.personal;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.order.model.PlaceOrderResponse;
import com.ixrodor.qianxian.features.order.model.SelectAddressEvent;
import com.ixrodor.qianxian.features.personal.model.AddressManagerEvent;
import com.ixrodor.qianxian.features.personal.model.AddressManagerResponse;
import com.ixrodor.qianxian.features.personal.network.AddressManagerRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

/**
 * 收件人信息
 */

public class AddressManagerLogic extends BaseLogic {

    public AddressManagerLogic(Context context) {
        super(context);
    }

    /**
     * Sends sysNo as the chosen address and answers only through a SelectAddressEvent. Unlike
     * getAddressInfo, it shows no loading dialog.
     */
    public void chooseAddress(String sysNo) {

        AddressManagerRequest request = new AddressManagerRequest(mContext, AddressManagerRequest.CHOOSE_ADDRESS);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setChooseAddressParams(sysNo);
        request.request(new JsonHandler<PlaceOrderResponse>() {

            @Override
            public Class<PlaceOrderResponse> getResponseClass() {
                // Must match the handler's type argument. The Class<PlaceOrderResponse> return
                // type enforces this at compile time.
                return PlaceOrderResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The base handling runs first. This override only adds a debug log of the raw
                // body decoded to text.
                super.onSuccess(statusCode, headers, responseBody);
                String response = StringUtils.byteArrayToString(responseBody);
                Logger.d("choose address", response);
            }

            @Override
            public void onRightResult(PlaceOrderResponse response, String responseString, String uri) {
                Logger.d("zhangsan", "onRightResult" + responseString);
                // The success event holds the server's error info and also the full response, so
                // subscribers can read the selected address data from it.
                SelectAddressEvent event = new SelectAddressEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] finalResponse, Throwable error) {
                super.onFailure(statusCode, headers, finalResponse, error);
                Logger.d("choose address onFailure", "onFailure\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType type, String uri, BaseResponse response) {
                // Only ABNORMAL_RESULT reads the response object. Every other failure type posts a
                // null error info, so subscribers must cope with a null message.
                if (type == FailureType.ABNORMAL_RESULT) {
                    postEvent(new SelectAddressEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new SelectAddressEvent(false, null));
                }
            }
        });

    }

    public void getAddressInfo(String isFromShopping) {
        // Shown before the request is built. It is dismissed in onRightResult and onFinalFailure,
        // so any new outcome path has to dismiss it as well.
        showPageLoadingDialog();
        AddressManagerRequest request = new AddressManagerRequest(mContext, AddressManagerRequest.GET_ADDRESS);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // isFromShopping goes into the request parameters as the same text it was given.
        request.setRequestParams(isFromShopping);
        request.request(new JsonHandler<AddressManagerResponse>() {

            @Override
            public Class<AddressManagerResponse> getResponseClass() {
                return AddressManagerResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                String response = StringUtils.byteArrayToString(responseBody);
                Logger.d("get address", response);
            }

            @Override
            public void onRightResult(AddressManagerResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                Logger.d("zhangsan", "onRightResult" + responseString);
                AddressManagerEvent event = new AddressManagerEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] finalResponse, Throwable error) {
                super.onFailure(statusCode, headers, finalResponse, error);
                Logger.d("get address onFailure", "onFailure\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType type, String uri, BaseResponse response) {
                // Dismissed before the event is posted, so the dialog is already gone when
                // subscribers react to the failure.
                dismissPageLoadingDialog();
                if (type == FailureType.ABNORMAL_RESULT) {
                    postEvent(new AddressManagerEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new AddressManagerEvent(false, null));
                }

            }
        });
    }
}
