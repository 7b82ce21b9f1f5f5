/*
 * Sends a GET logout request and reports its outcome as a LogoutEvent posted through the inherited
 * postEvent. A page loading dialog is shown before the request goes out and is dismissed in each
 * of the two result callbacks, onRightResult and onFinalFailure. A success event carries the
 * parsed response, while a failure event carries only an error message or null.
 */
package com.ixrodor.qianxian.features.authentication;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.authentication.model.LogoutBeanResponse;
import com.ixrodor.qianxian.features.authentication.model.LogoutEvent;
import com.ixrodor.qianxian.features.authentication.network.LogoutRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import cz.msebera.android.httpclient.Header;

public class LogoutLogic extends BaseLogic {
    public LogoutLogic(Context context) {
        super(context);
    }

    public void logout() {
        LogoutRequest logoutRequest = new LogoutRequest(mContext);
        logoutRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        // The dialog is shown before the request is sent; any new terminal callback must also call
        // dismissPageLoadingDialog or the dialog stays on screen.
        showPageLoadingDialog();
        logoutRequest.setRequestParams();
        logoutRequest.request(new JsonHandler<LogoutBeanResponse>() {
            @Override
            public Class<LogoutBeanResponse> getResponseClass() {
                return LogoutBeanResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                // This only logs the raw body after the base handler's own success handling; no
                // event is posted here.
                Logger.d("logout success", StringUtils.byteArrayToString(responseBody));
            }

            @Override
            public void onRightResult(LogoutBeanResponse response, String jsonString, String url) {
                dismissPageLoadingDialog();
                // A success event is flagged true but still carries the server's error info, with
                // the whole response attached for subscribers.
                LogoutEvent event = new LogoutEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Logger.d("logout failure", "onFailure:\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String url, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                Toaster.showShortToast("登出失败");
                // Only an abnormal result reads error info from baseResponse; every other failure
                // type posts null, so subscribers must handle a null message.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new LogoutEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new LogoutEvent(false, null));
                }
            }
        });

    }

}
