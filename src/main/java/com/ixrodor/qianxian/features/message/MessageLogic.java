/*
 * Sends the message center's GET requests and turns each reply into an event. Every method builds
 * a CommonRequest with createRequest, attaches the base parameters, and passes a JsonHandler that
 * maps the body to a response class. Both success and failure end in postEvent, and failures take
 * their ErrorInfo from getFailureInfo. The calls do not depend on each other. getMsgList echoes
 * back its type and page flag so that listeners can match each reply to its request.
 */
package com.ixrodor.qianxian.features.message;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.network.Params;
import com.ixrodor.qianxian.network.URLs;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.CommonRequest;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.network.response.ErrorInfo;

/**
 * 消息中心的请求：各类消息汇总、未读数量、标记已读、某一类消息的列表。
 * Also built with the Application context (push, notifications), so it never shows a dialog;
 * every result is only posted as an event. A failure carries the server's ErrorInfo for an
 * abnormal result and null for every other failure (no network, cancel, empty or bad body).
 */
public class MessageLogic extends BaseLogic {

    public MessageLogic(Context context) {
        super(context);
    }

    /**
     * 获取消息中心首页数据，结果为MsgHomeEvent
     */
    public void getMsgHome() {
        // Only the base parameters are sent; the summary takes no type or paging values.
        CommonRequest request = createRequest(URLs.GET_MSG_HOME);
        request.setRequestParams(request.getBaseRequestParams());
        request.request(new JsonHandler<MsgHomeResponse>() {
            @Override
            public Class<MsgHomeResponse> getResponseClass() {
                return MsgHomeResponse.class;
            }

            @Override
            public void onRightResult(MsgHomeResponse response, String rawJson, String uri) {
                // The reply's own ErrorInfo is passed even on success, and subscribers decide by
                // isSuccess.
                MsgHomeEvent event = new MsgHomeEvent(true, response.getErrorInfo());
                event.setTotalMessage(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // A failure event never gets the totals, so they stay unset for subscribers.
                postEvent(new MsgHomeEvent(false, getFailureInfo(failureType, response)));
            }
        });
    }

    /**
     * 获取未读消息总数，结果为MessageCountEvent
     */
    public void getMsgCount() {
        CommonRequest request = createRequest(URLs.GET_MSG_COUNT);
        request.setRequestParams(request.getBaseRequestParams());
        request.request(new JsonHandler<MsgCountResponse>() {
            @Override
            public Class<MsgCountResponse> getResponseClass() {
                return MsgCountResponse.class;
            }

            @Override
            public void onRightResult(MsgCountResponse response, String rawJson, String uri) {
                // A reply without data is reported as a failure, because subscribers read
                // getData().getCount() straight away.
                if (response.getData() == null) {
                    postEvent(new MessageCountEvent(false, response.getErrorInfo()));
                    return;
                }
                MessageCountEvent event = new MessageCountEvent(true, response.getErrorInfo());
                event.setMessageCount(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                postEvent(new MessageCountEvent(false, getFailureInfo(failureType, response)));
            }
        });
    }

    /**
     * 将所有消息标记为已读，结果为SetMsgReadEvent（带剩余的未读数量）
     */
    public void setMsgCustomer() {
        CommonRequest request = createRequest(URLs.SET_MSG_CUSTOMER);
        request.setRequestParams(request.getBaseRequestParams());
        // The reply is parsed as MsgCountResponse, the same type that getMsgCount uses.
        request.request(new JsonHandler<MsgCountResponse>() {
            @Override
            public Class<MsgCountResponse> getResponseClass() {
                return MsgCountResponse.class;
            }

            @Override
            public void onRightResult(MsgCountResponse response, String rawJson, String uri) {
                // As in getMsgCount, a reply without data becomes a failure event, so a successful
                // SetMsgReadEvent always has data.
                if (response.getData() == null) {
                    postEvent(new SetMsgReadEvent(false, response.getErrorInfo()));
                    return;
                }
                SetMsgReadEvent event = new SetMsgReadEvent(true, response.getErrorInfo());
                event.setMsgRead(response);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                postEvent(new SetMsgReadEvent(false, getFailureInfo(failureType, response)));
            }
        });
    }

    /**
     * 获取某一类消息的一页，结果为MsgListEvent
     *
     * @param type       消息类型（MessageType.getType()）
     * @param offset     已加载的条数
     * @param limit      每页条数
     * @param isLoadMore 是否为加载下一页
     */
    public void getMsgList(final String type, int offset, int limit, final boolean isLoadMore) {
        CommonRequest request = createRequest(URLs.GET_MSG_CUSTOMER);
        RequestParams params = request.getBaseRequestParams();
        // Type, offset and limit are added as text to the base parameters. For example, offset 20
        // with limit 20 asks for the second page of 20.
        params.add(Params.MSG_TYPE, type);
        params.add(Params.MSG_OFFSET, String.valueOf(offset));
        params.add(Params.MSG_LIMIT, String.valueOf(limit));
        request.setRequestParams(params);
        request.request(new JsonHandler<MsgListResponse>() {
            @Override
            public Class<MsgListResponse> getResponseClass() {
                return MsgListResponse.class;
            }

            @Override
            public void onRightResult(MsgListResponse response, String rawJson, String uri) {
                MsgListEvent event = new MsgListEvent(true, response.getErrorInfo());
                event.setResponse(response);
                // type and isLoadMore are copied from the call, not from the reply, because
                // MessageListActivity filters by type and uses isLoadMore to choose between
                // replacing and appending.
                event.setType(type);
                event.setLoadMore(isLoadMore);
                postEvent(event);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                MsgListEvent event = new MsgListEvent(false, getFailureInfo(failureType, response));
                // Failures carry the same echo, so the waiting screen passes its type filter and
                // clears its loading state even when the request fails.
                event.setType(type);
                event.setLoadMore(isLoadMore);
                postEvent(event);
            }
        });
    }

    private CommonRequest createRequest(String url) {
        // Every call uses GET with the stored context, and no dialog is attached here.
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl(url);
        return request;
    }

    /**
     * Only an abnormal result has a server message; every other failure counts as no network.
     */
    private static ErrorInfo getFailureInfo(JsonHandler.FailureType failureType, BaseResponse response) {
        // An abnormal result that has a body returns that body's ErrorInfo. Any other failure
        // type, or an abnormal result without a body, returns null.
        if (failureType == JsonHandler.FailureType.ABNORMAL_RESULT && response != null) {
            return response.getErrorInfo();
        }
        return null;
    }
}
