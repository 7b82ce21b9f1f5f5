/*
 * Issues the home screen's network requests and turns each reply into a callback or an event.
 * getHomeInfo sends a home-data request whose type (banner or other content) decides two things:
 * whether a page loading dialog is shown, and where the result goes. Successes go straight to the
 * owning HomeActivity, while failures of non-banner loads are posted as a HomeErrorEvent.
 * getAdvertises and GetCustomerInfo call fixed endpoints with the base request parameters and post
 * a HomeAdEvent or OnlineEvent holding a success flag and, for server-reported errors, the
 * response's error info.
 */
package com.ixrodor.qianxian.features.home;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.home.model.HomeAdEvent;
import com.ixrodor.qianxian.features.home.model.HomeBeanResponse;
import com.ixrodor.qianxian.features.home.model.HomeErrorEvent;
import com.ixrodor.qianxian.features.home.model.OnlineEvent;
import com.ixrodor.qianxian.features.home.model.OnlineResponse;
import com.ixrodor.qianxian.features.home.network.GetHomeInfoRequest;
import com.ixrodor.qianxian.features.launch.LauncherLogic;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.CommonRequest;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class HomeLogic extends BaseLogic {

    /**
     * Receives getHomeInfo results; assigned once, from the constructor's context.
     */
    HomeActivity activity;


    /**
     * Error code put on a HomeErrorEvent for any final failure that is neither a server-reported
     * abnormal result nor a cancel.
     */
    public static final int NO_NETWORK = -1;

    /**
     * Error code put on a HomeErrorEvent when the request ends as cancelled.
     */
    public static final int ON_CANCEL = -2;

    /**
     * 加载首页数据
     * 类型 1：代表首页轮播图
     * 类型 2：代表首页的其他显示数据
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_OTHERS = 2;

    public HomeLogic(Context context) {
        super(context);
        // The context must be a HomeActivity; any other context makes this cast throw
        // ClassCastException during construction.
        activity = (HomeActivity) mContext;
    }

    /**
     * 获取首页的相关展示数据
     *
     * @param type 数据类型
     */
    public void getHomeInfo(int type) {

        // Only TYPE_OTHERS loads show the blocking dialog; banner loads run with no dialog and, on
        // failure, post no error event.
        if (type == TYPE_OTHERS) {
            showPageLoadingDialog();
        }

        GetHomeInfoRequest getHomeInfoRequest = new GetHomeInfoRequest(mContext);
        getHomeInfoRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        // The same type value goes into the request parameters and is captured by the handler
        // below, which branches on it in its callbacks.
        getHomeInfoRequest.setRequestParams(type);

        // A fresh event per call, so JSON captured by one request is not shared with another
        // request in flight.
        final HomeErrorEvent homeErrorEvent = new HomeErrorEvent();
        getHomeInfoRequest.request(new JsonHandler<HomeBeanResponse>() {

            @Override
            public Class<HomeBeanResponse> getResponseClass() {
                return HomeBeanResponse.class;
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                super.onSuccess(i, headers, bytes);
                Logger.d("devtag",getRequestURI()+"");
                Logger.d("devtag",StringUtils.byteArrayToString(bytes));
                // The dialog is dismissed in both onSuccess and onFailure, so it closes whatever
                // the transport outcome.
                if (type == TYPE_OTHERS) {
                    dismissPageLoadingDialog();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                super.onFailure(i, headers, bytes, throwable);
                Logger.d("devtag",getRequestURI()+"");
                if (type == TYPE_OTHERS) {
                    dismissPageLoadingDialog();
                }
            }

            @Override
            public void onRightResult(HomeBeanResponse response, String rawJson, String requestURI) {
                // Type values other than TYPE_BANNER and TYPE_OTHERS match no case, so their
                // results are dropped.
                switch (type) {
                    case TYPE_BANNER:
                        activity.getFragmentHomeData(TYPE_BANNER, response);
                        break;
                    case TYPE_OTHERS:
                        activity.getFragmentHomeData(TYPE_OTHERS, response);
                        break;
                }
            }

            @Override
            public void onGetJsonData(String jsonData) {
                super.onGetJsonData(jsonData);
                // Keeps the raw JSON on this call's event so a later failure report carries the
                // server payload with it.
                homeErrorEvent.setJsonString(jsonData);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestURI, BaseResponse response) {
                Logger.d("devtag",type+"");
                // Banner failures end here with nothing posted, so no error reaches the screen for
                // them.
                if (type==TYPE_BANNER) {
                    return;
                }

                Logger.d("devtag","FailureType=="+failureType);
                Logger.d("devtag",getRequestURI()+"");
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    // The server's error code string must hold a decimal integer, since
                    // Integer.parseInt throws on anything else before the event is posted.
                    homeErrorEvent.setErrorCode(Integer.parseInt(response.getErrorCode()));
                    homeErrorEvent.setErrorMessage(String.valueOf(response.getErrorMsg()));
                } else if (failureType == FailureType.ON_CANCEL) {
                    homeErrorEvent.setErrorCode(ON_CANCEL);
                } else {
                    homeErrorEvent.setErrorCode(NO_NETWORK);
                }
                postEvent(homeErrorEvent);
            }
        });
    }

    /**
     * 获取广告
     */
    public void getAdvertises() {
        CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        RequestParams params = commonRequest.getBaseRequestParams();
        params.put("type", 2);
        commonRequest.setRequestParams(params);
        String url = "https://api.store.example/IHome/GetVCAD";
        commonRequest.setUrl(url);
        // 请求数据
        commonRequest.request(new JsonHandler<LauncherLogic.LauncherAdvertiseResponse>() {

            @Override
            public Class<LauncherLogic.LauncherAdvertiseResponse> getResponseClass() {
                return LauncherLogic.LauncherAdvertiseResponse.class;
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                Logger.d("devtag",getRequestURI()+"");
                Logger.d("devtag",StringUtils.byteArrayToString(bytes));
                super.onSuccess(i, headers, bytes);
            }

            @Override
            public void onRightResult(LauncherLogic.LauncherAdvertiseResponse response, String rawJson, String requestURI) {
                // A success event carries the response's error info as well as the advertisement
                // data set as its push message.
                HomeAdEvent homeAdEvent=new HomeAdEvent(true,response.getErrorInfo());
                homeAdEvent.setPushMessage(response.getData());
                postEvent(homeAdEvent);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestURI, BaseResponse response) {
                Logger.d("devtag",getRequestURI()+"");
                // Only ABNORMAL_RESULT passes the response's error info on; every other failure
                // type posts the event with null.
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    postEvent(new HomeAdEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new HomeAdEvent(false, null));
                }
            }
        });
    }


    /**
     * 获取会员信息
     */
    public void GetCustomerInfo() {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        RequestParams params = request.getBaseRequestParams();
        request.setRequestParams(params);

        String url = "https://api.store.example/IUserHome/GetCustomerInfo";
        request.setUrl(url);
        // Shown before the request starts and dismissed only in onRightResult and onFinalFailure,
        // not in onSuccess, so both final outcomes must keep their dismiss call.
        showPageLoadingDialog();

        request.request(new JsonHandler<OnlineResponse>() {
            @Override
            public Class<OnlineResponse> getResponseClass() {
                return OnlineResponse.class;
            }

            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                super.onSuccess(i, headers, bytes);
                Logger.d("devtag",getRequestURI()+"");
                Logger.d("devtag",StringUtils.byteArrayToString(bytes));
            }

            @Override
            public void onRightResult(OnlineResponse response, String rawJson, String requestURI) {
                dismissPageLoadingDialog();
                // The whole response is attached to the event, not only the status and error info.
                OnlineEvent event=new OnlineEvent(true,response.getErrorInfo());
                event.setResponse(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestURI, BaseResponse response) {
                dismissPageLoadingDialog();
                Logger.d("devtag",getRequestURI()+"");
                if (failureType.equals(FailureType.ABNORMAL_RESULT)) {
                    postEvent(new OnlineEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new OnlineEvent(false, null));
                }
            }
        });
    }

}
