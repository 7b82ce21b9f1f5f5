/*
 * Sends the authentication requests (login, recommended city lookup, verification code fetch and
 * check, password reset) and reports each outcome by posting an event object rather than returning
 * a value. Each public method shows the page loading dialog, builds a request, and passes a
 * JsonHandler. That handler's onRightResult or onFinalFailure dismisses the dialog and posts a
 * success or failure event. Failure events carry the server's error info only when the failure
 * type is ABNORMAL_RESULT, and null otherwise. Results arrive only through these handler
 * callbacks, so callers must listen for the matching event type to learn what happened.
 */
package com.ixrodor.qianxian.features.authentication;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.authentication.model.CheckVerifyCodeEvent;
import com.ixrodor.qianxian.features.authentication.model.GetVerifyCodeEvent;
import com.ixrodor.qianxian.features.authentication.model.LoginBeanResponse;
import com.ixrodor.qianxian.features.authentication.model.LoginEvent;
import com.ixrodor.qianxian.features.authentication.model.RecommendCityBean;
import com.ixrodor.qianxian.features.authentication.model.RecommendCityEvent;
import com.ixrodor.qianxian.features.authentication.model.ResetPwdEvent;
import com.ixrodor.qianxian.features.authentication.network.LoginRequest;
import com.ixrodor.qianxian.features.authentication.network.RecommendCityRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.CommonRequest;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;
import com.ixrodor.qianxian.util.Toaster;

import cz.msebera.android.httpclient.Header;

/**
 * Holds no per-request state: each method builds its own request and handler, so the only shared
 * value across calls is the from code fixed at construction.
 */
public class LoginLogic extends BaseLogic {

    /**
     * Sent as the Type parameter of the reset request; ResetPwd always uses it, together with an
     * empty OldPwd.
     */
    private static final int FORGET_PWD = 2;
    /**
     * Copied into the LoginEvent only on a successful login; failure events are posted without it,
     * so a receiver that needs the origin cannot read it from a failed login.
     */
    private int from;

    public LoginLogic(Context context, int from) {
        super(context);
        this.from = from;
    }

    /**
     * The type argument goes straight into LoginRequest as its third parameter. The dialog shown
     * here stays up until onRightResult or onFinalFailure dismisses it; onFailure below leaves it
     * open.
     */
    public void Login(String userName, String pwd, int type) {
        LoginRequest loginRequest = new LoginRequest(mContext);
        loginRequest.setRequestMethod(RequestManager.RequestMethod.POST);
        loginRequest.setRequestParams(userName, pwd, type);
        showPageLoadingDialog();
        loginRequest.request(new JsonHandler<LoginBeanResponse>() {
            @Override
            public Class<LoginBeanResponse> getResponseClass() {
                return LoginBeanResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Logging is added after the base handler's onSuccess runs, so the base processing
                // still happens and the body is only read a second time for the debug log.
                super.onSuccess(statusCode, headers, responseBody);
                Logger.d("login onSuccess", "onSuccess:\n" + statusCode);
                Logger.d("login success", StringUtils.byteArrayToString(responseBody));
            }

            @Override
            public void onRightResult(LoginBeanResponse response, String jsonString, String url) {
                dismissPageLoadingDialog();
                Toaster.showShortToast("登录成功");
                // A success event still carries the response's error info, plus the whole response
                // and the from code, so receivers get the login payload from the event rather than
                // from this class.
                LoginEvent event = new LoginEvent(true, response.getErrorInfo());
                event.setResponse(response);
                event.setFrom(from);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                // Only logs the status code; the dialog is dismissed later in onFinalFailure, not
                // here.
                super.onFailure(statusCode, headers, responseString, throwable);
                Logger.d("login failure", "onFailure:\n" + statusCode);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String url, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                // The error info comes from baseResponse only in the ABNORMAL_RESULT case; every
                // other failure type posts null. For example, a network error yields
                // LoginEvent(false, null), which receivers must treat as a generic failure.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    postEvent(new LoginEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new LoginEvent(false, null));
                }
            }
        });
    }

    /**
     * Unlike the other methods, the dialog is shown before the request is built; the city code is
     * passed unchanged as the only parameter of a GET request.
     */
    public void changeRecommendCity(int CityCode) {
        showPageLoadingDialog();
        RecommendCityRequest recommendCityRequest = new RecommendCityRequest(mContext);
        recommendCityRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        recommendCityRequest.setRequestParams(CityCode);
        recommendCityRequest.request(new JsonHandler<RecommendCityBean>() {
            @Override
            public Class<RecommendCityBean> getResponseClass() {
                return RecommendCityBean.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                // Logs the request URI rather than the status code, so the debug line shows which
                // city query was sent.
                Logger.d("changeRecommendCity onSuccess", "onSuccess:\n" + getRequestURI());
                Logger.d("changeRecommendCity success", StringUtils.byteArrayToString(responseBody));
            }

            @Override
            public void onRightResult(RecommendCityBean response, String jsonString, String url) {
                dismissPageLoadingDialog();
                RecommendCityEvent event = new RecommendCityEvent(true, response.getErrorInfo());
                // The parsed bean is attached to the event, which is how the receiver gets the
                // recommended city data.
                event.setRecommendCityBean(response);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Logger.d("changeRecommendCity failure", "onFailure:\n" + getRequestURI());
                // Dismisses the dialog already on transport failure, and onFinalFailure dismisses
                // it again, so dismissPageLoadingDialog is expected to cope with a second call.
                dismissPageLoadingDialog();
            }

            @Override
            public void onFinalFailure(FailureType failureType, String url, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                // For an enum, equals gives the same result as the == comparison used in Login;
                // the branch rule for error info is identical.
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    postEvent(new RecommendCityEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new RecommendCityEvent(false, null));
                }
            }
        });

    }

    /**
     * Uses a generic CommonRequest with an explicit URL instead of a dedicated request class. The
     * customer ID is added to the base parameter set before that set is handed back with
     * setRequestParams.
     */
    public void getVerifyCode(String customerID) {
        showPageLoadingDialog();
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        commonRequest.setUrl("http://api.example/IAccount/GetVerifyCode");
        RequestParams params = commonRequest.getBaseRequestParams();
        params.put("customerID", customerID);
        commonRequest.setRequestParams(params);
        commonRequest.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            // Success carries no payload beyond the error info; the receiver only learns that the
            // code request was accepted.
            @Override
            public void onRightResult(BaseResponse response, String jsonString, String url) {
                dismissPageLoadingDialog();
                GetVerifyCodeEvent event = new GetVerifyCodeEvent(true, response.getErrorInfo());
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String url, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    postEvent(new GetVerifyCodeEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new GetVerifyCodeEvent(false, null));
                }
            }
        });
    }

    /**
     * Parameter names are sent exactly as written, including the capitalised VerifyCode key,
     * alongside the base parameters.
     */
    public void checkVerifyCode(String customerID, String VerifyCode) {
        showPageLoadingDialog();
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.POST);
        commonRequest.setUrl("https://api.example/IAccount/CheckVerifyCode");
        RequestParams params = commonRequest.getBaseRequestParams();
        params.put("customerID", customerID);
        params.put("VerifyCode", VerifyCode);
        commonRequest.setRequestParams(params);
        commonRequest.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse response, String jsonString, String url) {
                dismissPageLoadingDialog();
                // As with getVerifyCode, a passed check is signalled only by the event's success
                // flag; no data from the response body is forwarded.
                CheckVerifyCodeEvent event = new CheckVerifyCodeEvent(true, response.getErrorInfo());
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String url, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    postEvent(new CheckVerifyCodeEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new CheckVerifyCodeEvent(false, null));
                }
            }
        });
    }

    /**
     * Besides the base parameters, only three fields are sent: an empty OldPwd, the new password
     * as NewPwd, and Type set to FORGET_PWD.
     */
    public void ResetPwd(String Password) {
        showPageLoadingDialog();
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.POST);
        commonRequest.setUrl("https://api.example/IAccount/ResetPassword");
        RequestParams params = commonRequest.getBaseRequestParams();
        params.put("OldPwd", "");
        params.put("NewPwd", Password);
        params.put("Type", FORGET_PWD);
        commonRequest.setRequestParams(params);
        commonRequest.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse response, String jsonString, String url) {
                dismissPageLoadingDialog();
                ResetPwdEvent event = new ResetPwdEvent(true, response.getErrorInfo());
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String url, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                // Logs the failure type through android.util.Log under the JsonHandler tag rather
                // than through Logger as the other methods do, so this line appears regardless of
                // how Logger is configured.
                Log.d("JsonHandler", "onFinalFailure: " + failureType);
                // Same error-info rule as the other methods: server error info only for
                // ABNORMAL_RESULT, null for any other failure.
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    postEvent(new ResetPwdEvent(false, baseResponse.getErrorInfo()));
                } else {
                    postEvent(new ResetPwdEvent(false, null));
                }
            }
        });
    }

}
