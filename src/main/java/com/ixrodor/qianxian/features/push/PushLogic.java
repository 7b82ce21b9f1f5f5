/*
 * Handles push traffic for the app. A lazily created single instance, bound to the application
 * context, parses incoming push JSON into a PushMessage and posts a notification. It also sends
 * two GET requests to the server: one registers the push client ID with the user's city, and one
 * reports a message id for statistics. Both requests only log their outcome; their parsed-result
 * and final-failure callbacks are empty, so nothing in the app depends on the reply.
 */
package com.ixrodor.qianxian.features.push;

import android.content.Context;

import com.google.gson.Gson;
import com.ixrodor.qianxian.app.MainApp;
import com.ixrodor.qianxian.database.dbmodel.DBLocationCityBean;
import com.ixrodor.qianxian.features.app.CommonLogic;
import com.ixrodor.qianxian.features.push.network.PushSetMsgRequest;
import com.ixrodor.qianxian.features.push.network.PushUserInfoRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.CommonUtils;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.NotificationUtils;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class PushLogic {
    /**
     * Shared instance, created on the first getInstance call and never cleared.
     */
    private static PushLogic sMainLogic;
    private Context mContext;

    private PushLogic() {
        mContext = MainApp.getInstance();
    }

    public static PushLogic getInstance() {
        if (sMainLogic == null) {
            sMainLogic = new PushLogic();
        }
        return sMainLogic;
    }

    public void processPushMessage(String msg) {
        // Malformed JSON or a failure while notifying is caught and only logged, so a bad push
        // never reaches the caller as an exception.
        try {
            Gson gson = new Gson();
            PushMessage message = gson.fromJson(msg, PushMessage.class);
            NotificationUtils.notify(message, msg);
            Logger.d("PUSH");
        } catch (Exception ex) {
            Logger.e("", ex);
        }
    }

    /**
     * Synchronized on the single shared instance, so two uploads never build and send their
     * requests at the same time; a CID that CommonUtils.isEmpty rejects returns without any
     * request.
     */
    public synchronized void uploadUserInfo(String CID) {
        if (CommonUtils.isEmpty(CID)) {
            return;
        }

        CommonLogic commonLogic = new CommonLogic(mContext);
        DBLocationCityBean locationCityBean = commonLogic.getLocationDB();
        // Falls back to city number 120 when no location has been stored; otherwise the stored
        // city number replaces it.
        int cityNo = 120;
        if (locationCityBean != null) {
            cityNo = locationCityBean.getCityNo();
        }

        PushUserInfoRequest request = new PushUserInfoRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setRequestParams(CID, cityNo);
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse result, String responseString, String uri) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The base handler's onSuccess runs first, then the raw body is logged as text.
                super.onSuccess(statusCode, headers, responseBody);
                Logger.d("uploadUserInfo Success" + StringUtils.byteArrayToString(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                // Only the request URI is logged on failure; the status code and error are not
                // recorded here.
                Logger.d("uploadUserInfo Failure", "onFailure:\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType type, String url, BaseResponse errorResponse) {
            }

        });
    }

    /**
     * Unlike uploadUserInfo, this method is not synchronized and sends the id without any check,
     * including zero or negative values.
     */
    public void uploadMsgStatistics(int mid) {
        PushSetMsgRequest request = new PushSetMsgRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setRequestParams(mid);
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                Logger.d("uploadMsgStatistics Success" + StringUtils.byteArrayToString(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("uploadMsgStatistics Failure", "onFailure:\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType type, String url, BaseResponse errorResponse) {

            }

            @Override
            public void onRightResult(BaseResponse result, String responseString, String uri) {

            }
        });
    }

}
