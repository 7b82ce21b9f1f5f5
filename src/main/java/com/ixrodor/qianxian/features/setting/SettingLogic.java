/*
 * Fetches setting-screen data from the server and reports each outcome as an event instead of
 * returning it. Each of the four public methods builds a GET CommonRequest from the base request
 * parameters, shows the page loading dialog, and sends the request with a JsonHandler typed to its
 * own response class. A parsed result reaches onRightResult and is wrapped in a success event. A
 * failure reaches onFinalFailure and becomes a failure event. In every method, each of these two
 * callbacks dismisses the dialog before posting its one event.
 */
package com.ixrodor.qianxian.features.setting;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.home.model.OnlineEvent;
import com.ixrodor.qianxian.features.home.model.OnlineResponse;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.CommonRequest;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

/**
 * Holds no fields of its own and uses mContext, the loading-dialog helpers and postEvent from
 * BaseLogic; every call builds a fresh request and handler.
 */
public class SettingLogic extends BaseLogic
{

    public SettingLogic(Context context)
    {
        super(context);
    }

    /**
     * Requests the settings menu and delivers the result only as a SettingEvent through postEvent,
     * with the parsed SettingResponse attached on success.
     */
    public void getSetting()
    {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("https://api.shop.example/IUserHome/GetSettingMenuList");
        // Starts from the base parameters shared by the requests and attaches them unchanged,
        // since this call adds none of its own.
        RequestParams params = request.getBaseRequestParams();
        request.setRequestParams(params);
        // Shown before sending; whichever callback runs dismisses it before posting its event.
        showPageLoadingDialog();
        request.request(new JsonHandler<SettingResponse>()
        {
            @Override
            public Class<SettingResponse> getResponseClass()
            {
                return SettingResponse.class;
            }

            @Override
            public void onRightResult(SettingResponse responseJson, String rawResponse, String requestUrl)
            {
                Log.d("Setting", "onRightResult=" + requestUrl + ":" + rawResponse);
                dismissPageLoadingDialog();
                // On success the flag is true and the server's error info is still passed along;
                // the whole response is attached so subscribers can read its DataBean values.
                SettingEvent event = new SettingEvent(true, responseJson.getErrorInfo());
                event.setResponse(responseJson);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestUrl, BaseResponse baseResponse)
            {
                Log.d("Setting", "onFinalFailure=" + requestUrl);
                dismissPageLoadingDialog();
                // Only for ABNORMAL_RESULT is baseResponse read for error info; any other failure
                // type, such as a failure without a usable body, posts SettingEvent(false, null)
                // with no message.
                if (failureType.equals(FailureType.ABNORMAL_RESULT))
                {
                    postEvent(new SettingEvent(false, baseResponse.getErrorInfo()));
                } else
                {
                    postEvent(new SettingEvent(false, null));
                }
            }
        });
    }
    
    
    /**
     * Sends the given IsShow value to the server and reports the outcome as a RecommendEvent; the
     * reply is read only as a BaseResponse.
     */
    public void getOpenOrCloseRecommend(int IsShow)
    {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("https://api.shop.example/IAccount/GetProductRecommend");
        RequestParams params = request.getBaseRequestParams();
        // Added on top of the base parameters and passed through as given, with no range check in
        // this method.
        params.put("IsShow" , IsShow);
        request.setRequestParams(params);
        showPageLoadingDialog();
        request.request(new JsonHandler<BaseResponse>()
        {
            @Override
            public Class<BaseResponse> getResponseClass()
            {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse responseJson, String rawResponse, String requestUrl)
            {
                Log.d("Setting", "onRightResult=" + requestUrl + ":" + rawResponse);
                dismissPageLoadingDialog();
                // No response object is attached here, so subscribers get only the success flag
                // and error info.
                RecommendEvent event = new RecommendEvent(true, responseJson.getErrorInfo());
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestUrl, BaseResponse baseResponse)
            {
                Log.d("Setting", "onFinalFailure=" + requestUrl);
                dismissPageLoadingDialog();
                // Same split as the other methods: ABNORMAL_RESULT carries the server's error
                // info, any other failure type posts the event with null info.
                if (failureType.equals(FailureType.ABNORMAL_RESULT))
                {
                    postEvent(new RecommendEvent(false, baseResponse.getErrorInfo()));
                } else
                {
                    postEvent(new RecommendEvent(false, null));
                }
            }
        });
    }
    
    /**
     * Follows the same flow as getSetting for the usage-help content and delivers it as a
     * HelpEvent holding the HelpResponse.
     */
    public void getHelp()
    {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("https://api.shop.example/IUserHome/GetUseHelp");
        RequestParams params = request.getBaseRequestParams();
        request.setRequestParams(params);
        showPageLoadingDialog();
        request.request(new JsonHandler<HelpResponse>()
        {
            @Override
            public Class<HelpResponse> getResponseClass()
            {
                return HelpResponse.class;
            }

            @Override
            public void onRightResult(HelpResponse responseJson, String rawResponse, String requestUrl)
            {
                Log.d("Setting", "onRightResult=" + requestUrl + ":" + rawResponse);
                dismissPageLoadingDialog();
                HelpEvent event = new HelpEvent(true, responseJson.getErrorInfo());
                event.setResponse(responseJson);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestUrl, BaseResponse baseResponse)
            {
                Log.d("Setting", "onFinalFailure=" + requestUrl);
                dismissPageLoadingDialog();
                if (failureType.equals(FailureType.ABNORMAL_RESULT))
                {
                    postEvent(new HelpEvent(false, baseResponse.getErrorInfo()));
                } else
                {
                    postEvent(new HelpEvent(false, null));
                }
            }
        });
    }


    /**
     * Fetches customer info and reports it with the home feature's OnlineResponse and OnlineEvent
     * types rather than a setting-specific event.
     */
    public void GetCustomerInfo(){
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        RequestParams params = request.getBaseRequestParams();
        request.setRequestParams(params);
        request.setUrl("https://api.shop.example/IUserHome/GetCustomerInfo");
        showPageLoadingDialog();
        request.request(new JsonHandler<OnlineResponse>() {
            @Override
            public Class<OnlineResponse> getResponseClass() {
                return OnlineResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                super.onSuccess(statusCode, headers, binaryData);
                Logger.d("devtrace", getRequestURI() + "");
                Logger.d("devtrace", StringUtils.byteArrayToString(binaryData));
            }

            @Override
            public void onRightResult(OnlineResponse responseJson, String rawResponse, String requestUrl) {
                // This success path logs nothing itself, because the raw body was already logged
                // in onSuccess.
                dismissPageLoadingDialog();
                OnlineEvent event = new OnlineEvent(true, responseJson.getErrorInfo());
                event.setResponse(responseJson);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestUrl, BaseResponse baseResponse) {
                dismissPageLoadingDialog();
                Logger.d("devtrace", getRequestURI() + "");
                // ABNORMAL_RESULT posts the server's error info; every other failure type posts
                // OnlineEvent(false, null).
                if (failureType.equals(FailureType.ABNORMAL_RESULT))
                {
                    postEvent(new OnlineEvent(false, baseResponse.getErrorInfo()));
                }
                else
                {
                    postEvent(new OnlineEvent(false, null));
                }
            }
        });

    }

}
