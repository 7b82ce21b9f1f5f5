/*
 * Wraps four requests used by the apply and register screens: submitting a form, loading
 * selectable areas, creating an account, and asking for an SMS code. Each method builds an
 * ApplyRequest with its mode constant, picks GET or POST, fills the parameters through a
 * mode-specific setter, and passes a JsonHandler whose callbacks post one event type. ApplyEvent
 * and GetSMSCodeEvent carry the whole BaseResponse. ApplyAreaEvent carries only the error info,
 * with the response attached by a setter. No method here shows a loading dialog or returns a
 * value, so results reach callers only through posted events.
 */
package com.ixrodor.qianxian.features.personal;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.personal.model.ApplyAreaEvent;
import com.ixrodor.qianxian.features.personal.model.ApplyAreaResponse;
import com.ixrodor.qianxian.features.personal.model.ApplyEvent;
import com.ixrodor.qianxian.features.personal.model.GetSMSCodeEvent;
import com.ixrodor.qianxian.features.personal.network.ApplyRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

/**
 * 申请数据
 */
public class ApplyLogic extends BaseLogic {
    /**
     * Public compile-time string constants, so their values "0" and "1" are inlined into any class
     * that uses them.
     */
    public static final String TYPE_REGISTER = "0";
    public static final String TYPE_APPLY = "1";

    public ApplyLogic(Context context) {
        super(context);
    }

    //登记 申请
    public void registerApply(String type, String name, String phone, String areaSysNo,
                              String address, String shopName, String describe) {
        // Sent with GET, unlike registerLogic, which uses POST. All seven form fields are handed
        // to setApplyInfoParams as given.
        ApplyRequest request = new ApplyRequest(mContext, ApplyRequest.COMMIT_APPLY);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setApplyInfoParams(type, name, phone, areaSysNo, address, shopName, describe);
        request.request(new JsonHandler<BaseResponse>() {


            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                // Logs the full request URI on each transport success, including any query string
                // built from the form fields.
                Logger.d(getRequestURI().toString());
            }

            public void onRightResult(BaseResponse response, String responseString, String uri) {
                // Success posts the BaseResponse itself rather than only its error info. The true
                // flag marks a normal server result.
                ApplyEvent applyEvent = new ApplyEvent(true, response);
                postEvent(applyEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] finalResponse, Throwable error) {
                super.onFailure(statusCode, headers, finalResponse, error);
                Logger.d(getRequestURI().toString());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                Logger.d(getRequestURI().toString());
                // Only ABNORMAL_RESULT passes the response on. Other failure types post null, so
                // ApplyEvent subscribers must null-check the response before reading it.
                if(failureType == FailureType.ABNORMAL_RESULT){
                    postEvent(new ApplyEvent(false,response));
                }
                else{
                    postEvent(new ApplyEvent(false,null));
                }
            }

        });
    }

    /**
     * Loads the area list. isFromShopping and type are forwarded to the request unchanged.
     */
    public void getApplyAreaInfo(String isFromShopping, String type) {
        ApplyRequest request = new ApplyRequest(mContext, ApplyRequest.GET_AREA);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setAreaRequestParams(isFromShopping, type);
        request.request(new JsonHandler<ApplyAreaResponse>() {

            @Override
            public Class<ApplyAreaResponse> getResponseClass() {
                return ApplyAreaResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                Logger.d("zhangsan", "onSuccess");
            }

            public void onRightResult(ApplyAreaResponse response, String responseString, String uri) {
                Logger.d("zhangsan", "onRightResult");
                // Error info goes into the constructor and the parsed response in through a
                // setter, unlike ApplyEvent, which takes the response directly.
                ApplyAreaEvent event = new ApplyAreaEvent(true, response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] finalResponse, Throwable error) {
                super.onFailure(statusCode, headers, finalResponse, error);
                Logger.d("zhangsan", "onFailure");
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                Logger.d("zhangsan", "onFinalFailure");
                if(failureType == FailureType.ABNORMAL_RESULT){
                    // Error info is read only for ABNORMAL_RESULT. All other failure types give
                    // subscribers a null message.
                    postEvent(new ApplyAreaEvent(false,response.getErrorInfo()));
                }else{
                    postEvent(new ApplyAreaEvent(false,null));
                }
            }
        });
    }


    /**
     * Sends the seven registration fields by POST through setRegisterParams. It reports with the
     * same ApplyEvent type as registerApply, so a screen that listens for both cannot tell them
     * apart from the event type alone.
     */
    public void registerLogic(String customerID, String pwd, String name, String areaSysNo, String address, String SMSCode, String salesSysNo) {
        ApplyRequest request = new ApplyRequest(mContext, ApplyRequest.COMMON_REGISTER);
        request.setRequestMethod(RequestManager.RequestMethod.POST);
        request.setRegisterParams(customerID, pwd, name, areaSysNo, address, SMSCode, salesSysNo);
        request.request(new JsonHandler<BaseResponse>() {


            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                // only the path is logged
                Logger.d("lisi", "" + (getRequestURI() == null ? null : getRequestURI().getPath()));
                // The whole response body is decoded to text and logged at debug level.
                Logger.d("lisi", StringUtils.byteArrayToString(responseBody));
            }

            public void onRightResult(BaseResponse response, String responseString, String uri) {
                ApplyEvent registerEvent = new ApplyEvent(true, response);
                postEvent(registerEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] finalResponse, Throwable error) {
                super.onFailure(statusCode, headers, finalResponse, error);
                Logger.d(getRequestURI().getPath());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                Logger.d(getRequestURI().getPath());
                if(failureType == FailureType.ABNORMAL_RESULT){
                    postEvent(new ApplyEvent(false,response));
                }
                else{
                    postEvent(new ApplyEvent(false,null));
                }
            }

        });
    }

    /**
     * Requests an SMS code for the given phone by GET and reports the result through
     * GetSMSCodeEvent.
     */
    public void getSMSCodeLogic(String phone) {
        ApplyRequest request = new ApplyRequest(mContext, ApplyRequest.GET_SMS_CODE);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setSMSCodeParams(phone);
        // This handler does not override onFailure, so transport failures get only the base
        // JsonHandler handling, with no extra logging.
        request.request(new JsonHandler<BaseResponse>() {

            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                Logger.d(getRequestURI().toString());
            }

            public void onRightResult(BaseResponse response, String responseString, String uri) {
                // The event is posted before the response text is logged.
                GetSMSCodeEvent smsCodeEvent = new GetSMSCodeEvent(true, response);
                postEvent(smsCodeEvent);
                Logger.d(responseString);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {

                Logger.d(getRequestURI().toString());
                if(failureType == FailureType.ABNORMAL_RESULT){
                    postEvent(new GetSMSCodeEvent(false, response));
                }
                else{
                    postEvent(new GetSMSCodeEvent(false,null));
                }
            }
        });
    }
}
