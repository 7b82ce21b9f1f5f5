/*
 * Turns each payment call into an asynchronous GET and reports the outcome as an event instead of
 * a return value. Every public method shows the page loading dialog, fills one request object with
 * its parameters and method, and then passes an anonymous JsonHandler that names the bean class
 * for the reply. The dialog is dismissed, and an event is posted, from onRightResult with success
 * true and the parsed bean attached, or from onFinalFailure with success false and no bean.
 * onSuccess and onFailure only defer to the superclass and log. Callers therefore learn results by
 * subscribing to the matching event type.
 */
package com.ixrodor.qianxian.features.payment.pay;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

/**
 * Holds no state of its own: the context, the dialog helpers and postEvent all come from
 * BaseLogic.
 */
public class PayLogic extends BaseLogic {


    public PayLogic(Context context) {
        super(context);
    }

    /**
     * Fetches payment details for order id soid. The method returns as soon as the request is
     * issued, and the result arrives later as a PayInfoEvent.
     */
    public void getPayInfo(String soid) {
        showPageLoadingDialog();

        PayInfoRequest request = new PayInfoRequest(mContext);
        request.setRequestParams(soid);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.request(new JsonHandler<PayInfoBean>() {

            // The type parameter and this class object together fix PayInfoBean as the type that
            // onRightResult receives.
            @Override
            public Class<PayInfoBean> getResponseClass() {
                return PayInfoBean.class;
            }

            // Lets JsonHandler handle the reply first, then only logs the raw body as a string; no
            // event is posted here.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);

                String json = StringUtils.byteArrayToString(responseBody);
                Logger.d("PayInfoBean", json);
            }

            // Success path. The dialog is closed before the event is posted, so subscribers run
            // with it already dismissed. The event carries the bean's error info even on success,
            // and setResponse attaches the parsed bean itself.
            @Override
            public void onRightResult(PayInfoBean content, String json, String requestURI) {
                dismissPageLoadingDialog();
                Logger.d("PayInfoBean", "onRightResult" + json);

                PayInfoEvent event = new PayInfoEvent(true, content.getErrorInfo());
                event.setResponse(content);
                postEvent(event);
            }

            // Only adds a log line with the request URI after JsonHandler's own handling; it
            // neither dismisses the dialog nor posts an event.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("PayInfoBean onFailure", "onFailure\n" + getRequestURI());
            }

            // Failure path: the dialog is dismissed and a failure event is posted in every case.
            // Error info from the reply is attached only when the failure type is ABNORMAL_RESULT;
            // for every other type the message is null, so subscribers must cope with a null
            // message.
            @Override
            public void onFinalFailure(FailureType failureType, String requestUrl, BaseResponse failureContent) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    PayInfoEvent event = new PayInfoEvent(false, failureContent.getErrorInfo());
                    postEvent(event);
                } else {
                    // setResponse is never called on failure events, so no bean travels with them.
                    PayInfoEvent event = new PayInfoEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }

    /**
     * Requests payment data for order soid through PayWechatRequest, which also fixes PayOpt to
     * "1", and answers with a PayWechatEvent. The callbacks follow the same pattern as in
     * getPayInfo.
     */
    public void getPayWechat(String soid) {
        showPageLoadingDialog();

        PayWechatRequest request = new PayWechatRequest(mContext);
        request.setRequestParams(soid);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.request(new JsonHandler<PayWechatBean>() {

            @Override
            public Class<PayWechatBean> getResponseClass() {
                return PayWechatBean.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);

                String json = StringUtils.byteArrayToString(responseBody);
                Logger.d("PayInfoBean", json);
            }

            @Override
            public void onRightResult(PayWechatBean content, String json, String requestURI) {
                dismissPageLoadingDialog();
                Logger.d("PayInfoBean", "onRightResult" + json);

                // On success the parsed PayWechatBean, with its nested order and signing fields,
                // reaches subscribers inside this event.
                PayWechatEvent event = new PayWechatEvent(true, content.getErrorInfo());
                event.setResponse(content);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("PayInfoBean onFailure", "onFailure\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestUrl, BaseResponse failureContent) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    PayWechatEvent event = new PayWechatEvent(false, failureContent.getErrorInfo());
                    postEvent(event);
                } else {
                    PayWechatEvent event = new PayWechatEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }

    /**
     * Follows the same flow for order soid through PayAliRequest; the reply is parsed into
     * PayAliBean and reported as a PayAliEvent.
     */
    public void getAliPay(String soid) {
        showPageLoadingDialog();

        PayAliRequest request = new PayAliRequest(mContext);
        request.setRequestParams(soid);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.request(new JsonHandler<PayAliBean>() {

            @Override
            public Class<PayAliBean> getResponseClass() {
                return PayAliBean.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);

                String json = StringUtils.byteArrayToString(responseBody);
                Logger.d("PayAliBean", json);
            }

            @Override
            public void onRightResult(PayAliBean content, String json, String requestURI) {
                dismissPageLoadingDialog();
                Logger.d("PayAliBean", "onRightResult" + json);

                PayAliEvent event = new PayAliEvent(true, content.getErrorInfo());
                event.setResponse(content);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("PayAliBean onFailure", "onFailure\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestUrl, BaseResponse failureContent) {
                dismissPageLoadingDialog();
                // getPayPersonal also posts PayAliEvent for any PayOpt other than 1, so
                // subscribers receive both kinds of result and cannot tell them apart by event
                // type alone.
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    PayAliEvent event = new PayAliEvent(false, failureContent.getErrorInfo());
                    postEvent(event);
                } else {
                    PayAliEvent event = new PayAliEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }

    /**
     * Loads the list of payment options. The request carries only the base parameters, and the
     * reply arrives as a PayPersonalOptsEvent that wraps a PayPersonalOpts.
     */
    public void getPayPersonalOpts() {
        showPageLoadingDialog();

        PayPersonalOptsRequest request = new PayPersonalOptsRequest(mContext);
        request.setRequestParams();
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.request(new JsonHandler<PayPersonalOpts>() {

            @Override
            public Class<PayPersonalOpts> getResponseClass() {
                return PayPersonalOpts.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);

                String json = StringUtils.byteArrayToString(responseBody);
                Logger.d("PayPersonalOpts", json);
            }

            @Override
            public void onRightResult(PayPersonalOpts content, String json, String requestURI) {
                dismissPageLoadingDialog();
                Logger.d("PayPersonalOpts", "onRightResult" + json);

                // Subscribers find one DataBean per option, each with type, title and IsSelect, in
                // the attached bean's getData list.
                PayPersonalOptsEvent event = new PayPersonalOptsEvent(true, content.getErrorInfo());
                event.setResponse(content);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("PayPersonalOpts onFailure", "onFailure\n" + getRequestURI());
            }

            @Override
            public void onFinalFailure(FailureType failureType, String requestUrl, BaseResponse failureContent) {
                dismissPageLoadingDialog();
                if (failureType == FailureType.ABNORMAL_RESULT) {
                    PayPersonalOptsEvent event = new PayPersonalOptsEvent(false, failureContent.getErrorInfo());
                    postEvent(event);
                } else {
                    PayPersonalOptsEvent event = new PayPersonalOptsEvent(false, null);
                    postEvent(event);
                }
            }
        });
    }

    /**
     * Sends the chosen option PayOpt through PayPersonalRequest. The same value also decides how
     * the reply is parsed and which event reports it.
     */
    public void getPayPersonal(int PayOpt) {
        showPageLoadingDialog();

        PayPersonalRequest request = new PayPersonalRequest(mContext);
        request.setRequestParams(PayOpt);
        request.setRequestMethod(RequestManager.RequestMethod.GET);

        // Example: getPayPersonal(1) parses the reply into PayWechatBean and posts a
        // PayPersonalEvent, while getPayPersonal(2), 0 or any other value parses into PayAliBean
        // and posts a PayAliEvent. The request object is the same in both branches; only the
        // handler differs.
        if(PayOpt == 1) {
            request.request(new JsonHandler<PayWechatBean>() {

                @Override
                public Class<PayWechatBean> getResponseClass() {
                    return PayWechatBean.class;
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    super.onSuccess(statusCode, headers, responseBody);

                    String json = StringUtils.byteArrayToString(responseBody);
                    Logger.d("PayInfoBean", json);
                }

                @Override
                public void onRightResult(PayWechatBean content, String json, String requestURI) {
                    dismissPageLoadingDialog();
                    Logger.d("PayInfoBean", "onRightResult" + json);

                    // This branch posts PayPersonalEvent, not PayWechatEvent, so listeners waiting
                    // for getPayWechat results are not notified.
                    PayPersonalEvent event = new PayPersonalEvent(true, content.getErrorInfo());
                    event.setResponse(content);
                    postEvent(event);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    Logger.d("PayInfoBean onFailure", "onFailure\n" + getRequestURI());
                }

                @Override
                public void onFinalFailure(FailureType failureType, String requestUrl, BaseResponse failureContent) {
                    dismissPageLoadingDialog();
                    if (failureType == FailureType.ABNORMAL_RESULT) {
                        PayPersonalEvent event = new PayPersonalEvent(false, failureContent.getErrorInfo());
                        postEvent(event);
                    } else {
                        PayPersonalEvent event = new PayPersonalEvent(false, null);
                        postEvent(event);
                    }
                }
            });
        } else {
            // Every PayOpt other than 1 lands here, and the reply is always read as PayAliBean.
            request.request(new JsonHandler<PayAliBean>() {

                @Override
                public Class<PayAliBean> getResponseClass() {
                    return PayAliBean.class;
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    super.onSuccess(statusCode, headers, responseBody);

                    String json = StringUtils.byteArrayToString(responseBody);
                    Logger.d("PayAliBean", json);
                }

                @Override
                public void onRightResult(PayAliBean content, String json, String requestURI) {
                    dismissPageLoadingDialog();
                    Logger.d("PayAliBean", "onRightResult" + json);

                    PayAliEvent event = new PayAliEvent(true, content.getErrorInfo());
                    event.setResponse(content);
                    postEvent(event);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    super.onFailure(statusCode, headers, responseBody, error);
                    Logger.d("PayAliBean onFailure", "onFailure\n" + getRequestURI());
                }

                @Override
                public void onFinalFailure(FailureType failureType, String requestUrl, BaseResponse failureContent) {
                    dismissPageLoadingDialog();
                    if (failureType == FailureType.ABNORMAL_RESULT) {
                        PayAliEvent event = new PayAliEvent(false, failureContent.getErrorInfo());
                        postEvent(event);
                    } else {
                        PayAliEvent event = new PayAliEvent(false, null);
                        postEvent(event);
                    }
                }
            });
        }
    }
}
