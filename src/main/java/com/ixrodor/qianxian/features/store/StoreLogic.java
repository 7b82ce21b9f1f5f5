/*
 * Runs the store screen's two network loads, the category list and the store list, each as a GET
 * request whose JSON reply is handled by an anonymous JsonHandler. Both show the page loading
 * dialog before the request and dismiss it in onRightResult and in onFinalFailure. A category
 * reply goes straight to the FragmentStore instance, while a store list reply is posted as a
 * StoreListEvent tagged with the caller's load-more flag. A failure of either is posted as a
 * StoreInfoEvent whose error code is the server's code, -2 for a cancel or -1 otherwise; store
 * list failures first call the fragment's matching failure method.
 */
package com.ixrodor.qianxian.features.store;

import android.content.Context;

import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.features.store.model.CategoryBeanResponse;
import com.ixrodor.qianxian.features.store.model.StoreBeanResponse;
import com.ixrodor.qianxian.features.store.model.StoreInfoEvent;
import com.ixrodor.qianxian.features.store.model.StoreListEvent;
import com.ixrodor.qianxian.features.store.network.StoreCategoryListRequest;
import com.ixrodor.qianxian.features.store.network.StoreListRequest;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class StoreLogic extends BaseLogic {
    private Context context;

    public StoreLogic(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 分类
     */
    public void getCategoryList(int isRefresh, int madeIn) {
        // Shown before the request is built; each outcome callback below dismisses it as its first
        // step.
        showPageLoadingDialog();

        // Uses the base class's mContext rather than the context field assigned in this
        // constructor.
        StoreCategoryListRequest storeCategoryListRequest = new StoreCategoryListRequest(mContext);
        storeCategoryListRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        storeCategoryListRequest.setCategoryRequestParams(isRefresh, madeIn);
        storeCategoryListRequest.request(new JsonHandler<CategoryBeanResponse>() {
            @Override
            public Class<CategoryBeanResponse> getResponseClass() {
                return CategoryBeanResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // The super call keeps JsonHandler's own success handling; this override only adds
                // a log line of the raw body.
                super.onSuccess(statusCode, headers, responseBytes);
                Logger.d("getCategoryList Success" + StringUtils.byteArrayToString(responseBytes));
            }

            @Override
            public void onRightResult(CategoryBeanResponse response, String responseString, String
                    uri) {
                StoreLogic.this.dismissPageLoadingDialog();
                // Success skips the event bus: the parsed response goes directly to the instance
                // from the static accessor, unlike failures, which are posted as events.
                FragmentStore.getFragmentStoreInstance().getCategoryListData(response);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                super.onFailure(statusCode, headers, responseBytes, throwable);
                // Like onSuccess, this keeps the base failure handling and only logs the request
                // URI.
                Logger.d("getCategoryList Failure", "onFailure:\n" + this.getRequestURI());
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse
                    response) {
                StoreLogic.this.dismissPageLoadingDialog();
                Logger.d("event", "category");
                // The event starts with false and null and is then given an error code chosen by
                // failure type.
                StoreInfoEvent storeInfoEvent = new StoreInfoEvent(false, null);
                // For an abnormal result the server's code string is parsed, e.g. "1001" becomes
                // 1001; this needs a non-null response and a decimal code, or parseInt throws
                // NumberFormatException.
                if (failureType == JsonHandler.FailureType.ABNORMAL_RESULT) {
                    storeInfoEvent.setErrorCode(Integer.parseInt(response.getErrorCode()));
                } else if (failureType == JsonHandler.FailureType.ON_CANCEL) {
                    // -2 stands for a cancelled request and -1 for every other failure type that
                    // is not an abnormal result.
                    storeInfoEvent.setErrorCode(-2);
                } else {
                    storeInfoEvent.setErrorCode(-1);
                }
                // Category failures always carry a load-more flag of false.
                storeInfoEvent.setLoadMore(false);
                postEvent(storeInfoEvent);
            }
        });
    }

    /**
     * @param c1SysNo       第一步选择的分类参数
     * @param c2SysNo       第二步选择的分类参数
     * @param isNeedC2SysNo 是不是要从C2SysNo查询
     * @param query         搜索字段
     */
    public void getStoreList(int c1SysNo, int c2SysNo, boolean isNeedC2SysNo, String query, int sort,
                             int offset, int limit, int extCode,
                             String filter, int sType, int madeIn, final boolean isLoadMore, boolean isNeedSysNo) {
        // Same dialog pattern as getCategoryList: shown here, dismissed first in both outcome
        // callbacks.
        showPageLoadingDialog();
        StoreListRequest storeListRequest = new StoreListRequest(mContext);
        storeListRequest.setRequestMethod(RequestManager.RequestMethod.GET);
        // isLoadMore is not passed to the request; the handler captures it to tag the result and
        // to pick the failure callback.
        storeListRequest.setRequestParams(c1SysNo, c2SysNo, isNeedC2SysNo, query, sort, offset, limit,
                extCode, filter, sType, madeIn, isNeedSysNo);
        storeListRequest.request(new JsonHandler<StoreBeanResponse>() {
            @Override
            public Class<StoreBeanResponse> getResponseClass() {
                return StoreBeanResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                Logger.d("getStoreList Success" + StringUtils.byteArrayToString(responseBytes));
            }

            @Override
            public void onRightResult(StoreBeanResponse response, String responseString, String
                    uri) {
                StoreLogic.this.dismissPageLoadingDialog();
                // The load-more flag travels with the response so subscribers can tell an appended
                // page from a fresh list.
                StoreListEvent storeListEvent = new StoreListEvent(response, isLoadMore);
                postEvent(storeListEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                super.onFailure(statusCode, headers, responseBytes, throwable);
                Logger.d("getStoreList Failure", "onFailure:\n" + this.getRequestURI());
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType failureType, String uri, BaseResponse
                    response) {
                StoreLogic.this.dismissPageLoadingDialog();
                // The fragment is told directly before the event is posted, with the flag choosing
                // the load-more or the first-load failure method.
                if (isLoadMore) {
                    FragmentStore.getFragmentStoreInstance().onGetLoadMoreStoreListFailure();
                } else {
                    FragmentStore.getFragmentStoreInstance().onGetStoreListFailure();
                }
                StoreInfoEvent storeInfoEvent = new StoreInfoEvent(false, null);
                // Same error code mapping as in the category failure path, with the same need for
                // a non-null, numeric server code.
                if (failureType == JsonHandler.FailureType.ABNORMAL_RESULT) {
                    storeInfoEvent.setErrorCode(Integer.parseInt(response.getErrorCode()));
                } else if (failureType == JsonHandler.FailureType.ON_CANCEL) {
                    storeInfoEvent.setErrorCode(-2);
                } else {
                    storeInfoEvent.setErrorCode(-1);
                }
                // A failed load-more must not be shown as a failed first load over the filled list.
                storeInfoEvent.setLoadMore(isLoadMore);
                postEvent(storeInfoEvent);
            }
        });
    }
}
