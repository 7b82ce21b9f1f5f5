/*
 * Fetches one page of sale-down products for a promotion and reports the result as a
 * SaledownEvent. getSaledownProductList builds a GET request with the promotion number, offset and
 * limit, shows the page loading dialog and sends it. The handler parses the body into
 * SaledownBean. Both the right-result and final-failure callbacks dismiss the dialog before
 * posting an event that carries the caller's isLoadMore flag.
 */
package com.ixrodor.qianxian.features.timetobuy;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.CommonRequest;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.StringUtils;

import cz.msebera.android.httpclient.Header;

public class SpikeLogic extends BaseLogic {

    public SpikeLogic(Context context) {
        super(context);
    }

    /**
     * isLoadMore is final so the anonymous handler can read it; it is never sent to the server,
     * only returned in each event.
     */
    public void getSaledownProductList(int sysno, int offset, int limit, final boolean isLoadMore) {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl("http://api.shop.example/IProductList/GetSaleDownList");

        RequestParams params = request.getBaseRequestParams();
        // put sets each key, replacing any value the base parameters already hold under it.
        params.put("PromotionSysNo", sysno + "");
        params.put("offset", offset + "");
        params.put("limit", limit + "");

        request.setRequestParams(params);
        // The dialog is shown before the request starts, so each ending callback must dismiss it
        // or it stays on screen.
        showPageLoadingDialog();
        request.request(new JsonHandler<SaledownBean>() {

            @Override
            public Class<SaledownBean> getResponseClass() {
                return SaledownBean.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                // Calling super keeps the base handling; the lines after it only log the request
                // URI and the raw body.
                super.onSuccess(statusCode, headers, responseBytes);

                Logger.d("yuanhang", getRequestURI() + "");
                Logger.d("yuanhang", StringUtils.byteArrayToString(responseBytes));
            }

            @Override
            public void onRightResult(SaledownBean data, String responseString, String requestUrl) {
                dismissPageLoadingDialog();
                SaledownEvent event = new SaledownEvent(true, data.getErrorInfo());
                event.setSaledownBean(data);
                event.setLoadMore(isLoadMore);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable e) {
                super.onFailure(statusCode, headers, responseBytes, e);

                Logger.d("yuanhang", getRequestURI() + "");
            }

            @Override
            public void onFinalFailure(JsonHandler.FailureType type, String requestUrl, BaseResponse errResponse) {
                dismissPageLoadingDialog();
                if (type.equals(JsonHandler.FailureType.ABNORMAL_RESULT)) {
                    // Only an abnormal result supplies error info here; every other failure type
                    // posts null, which subscribers must handle.
                    postEvent(new SaledownEvent(false, errResponse.getErrorInfo(), isLoadMore));
                } else {
                    postEvent(new SaledownEvent(false, null, isLoadMore));
                }
            }
        });

    }
}
