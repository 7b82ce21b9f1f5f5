/*
 * Fetches SO statistics and publishes them as a SOStatisticsEvent. getSOStatisticsLogic shows the
 * loading dialog, sends a GET request built by SOStatisticsRequest, and parses the body into
 * SOStatisticsResponse. The success path posts the event with the response and logs the body. The
 * failure path posts an unsuccessful event, which carries error info only for an abnormal result.
 * The request URI is logged both on raw success and on final failure.
 */
package com.ixrodor.qianxian.features.personal;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.personal.model.SOStatisticsEvent;
import com.ixrodor.qianxian.features.personal.model.SOStatisticsResponse;
import com.ixrodor.qianxian.features.personal.network.SOStatisticsRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;

import cz.msebera.android.httpclient.Header;

public class SOStatisticsLogic extends BaseLogic {

    public SOStatisticsLogic(Context context) {
        super(context);
    }

    public void getSOStatisticsLogic() {

        showPageLoadingDialog();

        final SOStatisticsRequest soStatisticsRequest = new SOStatisticsRequest(mContext);
        soStatisticsRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        soStatisticsRequest.setRequestParams();
        soStatisticsRequest.request(new JsonHandler<SOStatisticsResponse>() {

            @Override
            public Class<SOStatisticsResponse> getResponseClass() {
                return SOStatisticsResponse.class;
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The inherited handling runs first, and only then is the request URI logged.
                super.onSuccess(statusCode, headers, responseBody);

                Logger.d(getRequestURI().toString());
            }

            @Override
            public void onRightResult(SOStatisticsResponse response, String responseStr, String uri) {
                SOStatisticsEvent event = new SOStatisticsEvent( true, response.getErrorInfo());

                event.setResponse(response);
                postEvent(event);
                Logger.d(responseStr);
                // On this path the dialog is closed after the event is posted, whereas the failure
                // path closes it before posting.
                dismissPageLoadingDialog();
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                Logger.d(getRequestURI().toString());
                dismissPageLoadingDialog();
                // Only an abnormal result reads error info from response. Other failure types post
                // null.
                if (failureType == FailureType.ABNORMAL_RESULT) {// 业务逻辑异常
                    postEvent(new SOStatisticsEvent(false, response.getErrorInfo()));
                } else {// 网络请求失败
                    postEvent(new SOStatisticsEvent(false, null));
                }
            }
        });
    }

}
