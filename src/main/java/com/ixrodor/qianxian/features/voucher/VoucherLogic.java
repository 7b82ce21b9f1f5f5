/*
 * Fetches cash-coupon data from the server and reports every outcome as a VoucherEvent through
 * postEvent, so callers learn results from the event bus rather than from a return value. Both
 * request methods follow the same order. Each builds a GET CommonRequest from the base parameters,
 * adds one query value, shows the page loading dialog, and then sends with a JsonHandler that
 * parses into a typed response. Each terminal callback dismisses the dialog before it posts.
 * Events carry VOUCHER_LIST or VOUCHER_CREATE, which tells listeners which request they answer.
 */
package com.ixrodor.qianxian.features.voucher;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.network.handler.JsonHandler;
import com.ixrodor.qianxian.network.request.CommonRequest;
import com.ixrodor.qianxian.network.request.RequestManager;
import com.ixrodor.qianxian.network.response.BaseResponse;
import com.ixrodor.qianxian.util.Logger;

import cz.msebera.android.httpclient.Header;

public class VoucherLogic extends BaseLogic {


    public VoucherLogic(Context ctx) {
        super(ctx);
    }


    /**
     * Requests one page of the coupon list, and pageIndex is sent as a decimal string, so 2
     * becomes "2". isLoadMore is never sent to the server. It is only copied into each event this
     * call posts, so a listener can tell an appended page from a first load.
     */
    public void getVoucherList(final int pageIndex, final boolean isLoadMore){
        CommonRequest voucher_request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        voucher_request.setUrl("https://api.shop.example/IHome/GetReceiveCashCouponList");
        // Starts from the shared base parameters so the page index is added to them rather than
        // replacing them.
        RequestParams params = voucher_request.getBaseRequestParams();
        params.put("pageIndex", pageIndex + "");
        voucher_request.setRequestParams(params);
        showPageLoadingDialog();
        voucher_request.request(new JsonHandler<VoucherResponse>() {
            @Override
            public Class<VoucherResponse> getResponseClass() {
                return VoucherResponse.class;
            }

            // The override first calls super so the base response handling still runs, and then
            // adds a debug log of the request URI.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
                super.onSuccess(statusCode, headers, responseBytes);
                Logger.d("VoucherList",getRequestURI() +"");
            }

            @Override
            public void onRightResult(VoucherResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                // A successful event still carries the server's error info as its message,
                // together with the whole parsed list response.
                VoucherEvent voucherEvent = new VoucherEvent(true, response.getErrorInfo(), isLoadMore, VoucherEvent.VOUCHER_LIST);
                voucherEvent.setVoucherResponse(response);
                voucherEvent.setLoadMore(isLoadMore);
                postEvent(voucherEvent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
                super.onFailure(statusCode, headers, responseBytes, throwable);
                Logger.d("VoucherList",getRequestURI()+"");
            }

            @Override
            public void onFinalFailure(FailureType type, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                // Only ABNORMAL_RESULT reads error info from the response. Every other failure
                // type posts a null message, so listeners must accept a null message on failure.
                if (type.equals(FailureType.ABNORMAL_RESULT)) {
                    VoucherEvent voucherEvent = new VoucherEvent(false, response.getErrorInfo(), isLoadMore, VoucherEvent.VOUCHER_LIST);
                    postEvent(voucherEvent);
                } else{
                    VoucherEvent voucherEvent = new VoucherEvent(false, null, isLoadMore, VoucherEvent.VOUCHER_LIST);
                    postEvent(voucherEvent);
                }
            }
        });
    }

    /**
     * Asks the server to create one coupon, identified by a ReveiveCouponSysNo value. Results go
     * out as VOUCHER_CREATE events with the load-more flag fixed to false, because there is no
     * paging here.
     */
    public void getMyVoucher(String ReveiveCouponSysNo) {

        CommonRequest voucher_request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        voucher_request.setUrl("https://api.shop.example/IHome/GetCreateCashCoupon");
        RequestParams params = voucher_request.getBaseRequestParams();
        // Concatenating with "" leaves a non-null string unchanged but turns a null argument into
        // the text "null".
        params.put("ReveiveCouponSysNo", ReveiveCouponSysNo + "");
        voucher_request.setRequestParams(params);
        showPageLoadingDialog();
        voucher_request.request(new JsonHandler<VoucherGetResponse>() {
            @Override
            public Class<VoucherGetResponse> getResponseClass() {
                return VoucherGetResponse.class;
            }

            @Override
            public void onRightResult(VoucherGetResponse response, String responseString, String uri) {
                dismissPageLoadingDialog();
                // On success the event carries the VoucherGetResponse. The failure branch below
                // follows the same ABNORMAL_RESULT rule as getVoucherList.
                VoucherEvent voucherEvent = new VoucherEvent(true, response.getErrorInfo(), false, VoucherEvent.VOUCHER_CREATE);
                voucherEvent.setVoucherGetResponse(response);
                postEvent(voucherEvent);

            }

            @Override
            public void onFinalFailure(FailureType type, String uri, BaseResponse response) {
                dismissPageLoadingDialog();
                if (type.equals(FailureType.ABNORMAL_RESULT)) {
                    VoucherEvent voucherEvent = new VoucherEvent(false, response.getErrorInfo(), false, VoucherEvent.VOUCHER_CREATE);
                    postEvent(voucherEvent);
                } else {
                    VoucherEvent voucherEvent = new VoucherEvent(false, null, false, VoucherEvent.VOUCHER_CREATE);
                    postEvent(voucherEvent);
                    }
            }
        });
    }
}
