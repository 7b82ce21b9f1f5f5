/*
 * Loads the personal data and publishes the result as a PersonalEvent. getPersonalInfo shows the
 * loading dialog and sends a GET request set up by a no-argument setRequestParams. Its body is
 * parsed into PersonalBeanResponse. The dialog is closed in both the success and the final-failure
 * callbacks before the event is posted. A success event carries the parsed response; a failure
 * carries the server's error info for an abnormal result and null otherwise.
 */
package com.ixrodor.qianxian.features.personal;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.personal.model.PersonalBeanResponse;
import com.ixrodor.qianxian.features.personal.model.PersonalEvent;
import com.ixrodor.qianxian.features.personal.network.PersonalRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;

public class PersonalLogic extends  BaseLogic {

    public PersonalLogic(Context context) {
        super(context);
    }

    public void getPersonalInfo() {
        // This dialog is dismissed only in onRightResult or onFinalFailure, so each request has to
        // end in one of them for the dialog to close.
        showPageLoadingDialog();
        final PersonalRequest personalRequest = new PersonalRequest(mContext);
        personalRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        personalRequest.setRequestParams();
        personalRequest.request(new JsonHandler<PersonalBeanResponse>() {


            @Override
            public Class<PersonalBeanResponse> getResponseClass() {
                return PersonalBeanResponse.class;
            }

            @Override
            public void onRightResult(PersonalBeanResponse response, String responseStr, String uri) {
                dismissPageLoadingDialog();
                Logger.d("zhangsan", "onRightResult:"+responseStr);
                // The success flag is true, and the full response is attached so subscribers can
                // read its data.
                PersonalEvent event=new PersonalEvent(true,response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                Logger.d("onFinalFailure", "onFailure:\n" + getRequestURI());
                // An abnormal result reads the error info from response. Every other failure type
                // posts null without touching response.
                if(failureType== FailureType.ABNORMAL_RESULT){
                    postEvent(new PersonalEvent(false,response.getErrorInfo()));
                }else {
                    postEvent(new PersonalEvent(false, null));
                }
            }
        });
    }
}
