/*
 * Submits a password change and reports the result as a ChangePwdEvent. changePassword shows the
 * page loading dialog, sends the old and new values through a ChangePwdRequest, and lets a
 * JsonHandler typed to ChangePwdBeanResponse deliver the outcome to the callbacks below.
 */
package com.ixrodor.qianxian.features.personal;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.personal.model.ChangePwdBeanResponse;
import com.ixrodor.qianxian.features.personal.model.ChangePwdEvent;
import com.ixrodor.qianxian.features.personal.network.ChangePwdRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import cz.msebera.android.httpclient.Header;

/**
 * 修改密码的Logic
 */
public class ChangePwdLogic extends BaseLogic {

    public ChangePwdLogic(Context context) {
        super(context);
    }

    /**
     * Sends old and new password in one POST request and posts a ChangePwdEvent; the loading dialog
     * shown here is dismissed on transport success and again on final failure.
     */
    public void changePassword(String oldPwdField, String newPwdField) {
        showPageLoadingDialog();
        ChangePwdRequest changePwdRequest = new ChangePwdRequest(mContext);
        changePwdRequest.setRequestMethod(RequestManager.RequestMethod.POST);
        changePwdRequest.setRequestParams(oldPwdField, newPwdField);
        changePwdRequest.request(new JsonHandler<ChangePwdBeanResponse>() {

            @Override
            public Class<ChangePwdBeanResponse> getResponseClass() {
                return ChangePwdBeanResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);

                String response = StringUtils.byteArrayToString(responseBody);
                Logger.d("login success", response);

                // Dismissing here rather than in onRightResult closes the dialog whatever the
                // parsed body turns out to say.
                dismissPageLoadingDialog();
            }

            @Override
            public void onRightResult(ChangePwdBeanResponse response, String responseString, String uri) {
                // The success event carries the server's error info and the parsed response.
                ChangePwdEvent changePwdEvent = new ChangePwdEvent(true, response.getErrorInfo());
                changePwdEvent.setResponse(response);
                postEvent(changePwdEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] finalResponse, Throwable error) {
                super.onFailure(statusCode, headers, finalResponse, error);
                // only the path is logged
                Logger.d("login failure", "onFailure:\n" + (getRequestURI() == null ? null : getRequestURI().getPath()));
            }

            @Override
            public void onFinalFailure(FailureType type, String uri, BaseResponse response) {
                // This fixed toast shows for every failure type, before the dialog is dismissed
                // and the event is posted, so the user sees it even when the server sent its own
                // error info.
                Toaster.showShortToast("修改密码失败");
                dismissPageLoadingDialog();
                // Only ABNORMAL_RESULT reads the response. Other failure types post a null error
                // info, so subscribers must handle a null message.
                if (type == FailureType.ABNORMAL_RESULT) {
                    postEvent(new ChangePwdEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new ChangePwdEvent(false, null));
                }
            }
        });
    }
}
