/*
 * Fetches recommended search keywords with a GET request while a page loading dialog is shown. A
 * parsed result is wrapped in a SearchEvent and posted, and SearchActivity picks it up from the
 * event bus. The dialog is closed in both the success and failure callbacks.
 */
package com.ixrodor.qianxian.features.search;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.search.model.RecommendKeyResponse;
import com.ixrodor.qianxian.features.search.model.SearchEvent;
import com.ixrodor.qianxian.features.search.network.SearchRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class SearchLogic extends BaseLogic {

    public SearchLogic(Context context) {
        super(context);
    }

    //获取搜索推荐词
    public void getRecommendList() {

        // Both onSuccess and onFailure close this dialog, so every reply, good or bad, closes it.
        showPageLoadingDialog();

        SearchRequest mRequest = new SearchRequest(mContext);
        mRequest.setRecommendParams();
        // 设置请求方式
        mRequest.setRequestMethod(RequestManager.RequestMethod.GET);

        mRequest.request(new JsonHandler<RecommendKeyResponse>() {

            @Override
            public Class<RecommendKeyResponse> getResponseClass() {
                return RecommendKeyResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                // The raw body is logged before the dialog is closed.
                Logger.d("getRecommendList Success" + StringUtils.byteArrayToString(responseBody));
                dismissPageLoadingDialog();

            }

            @Override
            public void onRightResult(RecommendKeyResponse response, String content, String uri) {
                SearchEvent mEvent = new SearchEvent();
                mEvent.setResponse(response);
                // Results are posted as an event instead of going straight to the activity, so
                // this class holds no reference to SearchActivity.
                postEvent(mEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                // On failure only the request URI is logged.
                Logger.d("getRecommendList Failure", "onFailure:\n" + getRequestURI());
                dismissPageLoadingDialog();
            }

            // Nothing is posted here, so after a final failure the recommended list on screen
            // stays as it was.
            @Override
            public void onFinalFailure(FailureType failureType, String uri,
                    BaseResponse failureResponse) {
            }
        });
    }

}
