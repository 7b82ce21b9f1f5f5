/*
 * Carries the result of a coupon list request or a coupon claim to subscribers such as
 * VoucherActivity. The constructor fixes success, error info, the load-more flag and the type. The
 * matching response is attached afterwards through its setter: the list response for VOUCHER_LIST
 * and the claim response for VOUCHER_CREATE.
 */
package com.ixrodor.qianxian.features.voucher;

import com.ixrodor.qianxian.base.BaseEvent;
import com.ixrodor.qianxian.network.response.ErrorInfo;

public class VoucherEvent extends BaseEvent {
    //标示获取优惠券列表
    public static final int VOUCHER_LIST = 0;
    //标示领取优惠券
    public static final int VOUCHER_CREATE = 1;

    private int typeVoucher;

    private VoucherResponse voucherResponse;

    private VoucherGetResponse voucherGetResponse;

    /**
     * Only meaningful for VOUCHER_LIST. It is true when the result is an extra page to append and
     * false for a replacement load.
     */
    private boolean isLoadMore;

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    private ErrorInfo errorInfo;

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    public VoucherResponse getVoucherResponse() {
        return voucherResponse;
    }

    public void setVoucherResponse(VoucherResponse voucherResponse) {
        this.voucherResponse = voucherResponse;
    }

    public int getTypeVoucher() {
        return typeVoucher;
    }

    public void setTypeVoucher(int typeVoucher) {
        this.typeVoucher = typeVoucher;
    }

    public VoucherGetResponse getVoucherGetResponse() {
        return voucherGetResponse;
    }

    public void setVoucherGetResponse(VoucherGetResponse voucherGetResponse) {
        this.voucherGetResponse = voucherGetResponse;
    }

    /**
     * imCreateVoucher is the type value, VOUCHER_LIST or VOUCHER_CREATE.
     */
    public VoucherEvent(boolean success, ErrorInfo errorInfo, boolean isLoadMore,  int imCreateVoucher) {
        super(success);
        this.errorInfo = errorInfo;
        this.typeVoucher = imCreateVoucher;
        this.isLoadMore = isLoadMore;
    }
}
