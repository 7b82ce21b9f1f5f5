/*
 * Adds a product to the cart for the web page and reports the result as a WebAddCartEvent through
 * postEvent. Both addCartNew overloads build an ADD_CART_NEW CartRequest, set it to GET, show the
 * page loading dialog and parse the reply as AddCartResponse. They differ only in the string
 * handed to setAddParams. Both terminal callbacks dismiss the dialog before posting, so the dialog
 * opened at the start closes whichever way the request ends. Failure events never carry a response
 * object.
 */
package com.ixrodor.qianxian.features.webview;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.cart.model.AddCartResponse;
import com.ixrodor.qianxian.features.cart.network.CartRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;

import cz.msebera.android.httpclient.Header;

public class WebCartLogic extends BaseLogic{

    public WebCartLogic(Context ctx) {
        super(ctx);
    }

    /**
     * Passes only the product number to setAddParams, with no quantity.
     */
    public void addCartNew(String productSysNo) {
        showPageLoadingDialog();

        CartRequest request = new CartRequest(mContext, CartRequest.ADD_CART_NEW);
        // Sets GET explicitly instead of leaving the method to the request type.
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setAddParams(productSysNo);
        request.request(new JsonHandler<AddCartResponse>() {
            @Override
            public Class<AddCartResponse> getResponseClass() {
                return AddCartResponse.class;
            }

            // The override only calls super, so behaviour here is that of the base handler.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(AddCartResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();

                Logger.d("devuser", "onRightResult" + responseString);

                // The success event carries the server's error info as its message plus the whole
                // AddCartResponse.
                WebAddCartEvent event = new WebAddCartEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                // Only ABNORMAL_RESULT reads error info from the response, and other failure types
                // post a null message.
                if (type == FailureType.ABNORMAL_RESULT) {
                    postEvent(new WebAddCartEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new WebAddCartEvent(false, null));
                }
            }
        });

    }

    /**
     * Same flow as the single-argument overload, but it sends the product number and quantity
     * joined by a comma.
     */
    public void addCartNew(String productSysNo,String qty) {
        showPageLoadingDialog();

        CartRequest request = new CartRequest(mContext, CartRequest.ADD_CART_NEW);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        // Joins with a comma, so productSysNo "1024" and qty "3" give "1024,3". A null qty is
        // written as the text "null".
        request.setAddParams(productSysNo + "," + qty);
        request.request(new JsonHandler<AddCartResponse>() {
            @Override
            public Class<AddCartResponse> getResponseClass() {
                return AddCartResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
            }

            @Override
            public void onRightResult(AddCartResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();

                Logger.d("devuser", "onRightResult" + responseString);

                WebAddCartEvent event = new WebAddCartEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType type, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                // Same failure rule as the first overload: error info is read only for
                // ABNORMAL_RESULT.
                if (type == FailureType.ABNORMAL_RESULT) {
                    postEvent(new WebAddCartEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new WebAddCartEvent(false, null));
                }
            }
        });

    }
}
