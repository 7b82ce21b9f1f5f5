/*
 * Prepares the cash-coupon payment call. The constructor fixes the endpoint, and setCouponInfo
 * adds the given coupon code, unchanged, to CommonRequest's base parameters under the key
 * CouponCodes, ready for sending.
 */
package com.ixrodor.qianxian.features.order.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class UseCouponRequest extends CommonRequest {
    public UseCouponRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IShopping/PromotionsUseCashCouponPayForAPP");
    }

    public void setCouponInfo(String couponCode) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("CouponCodes", couponCode);
        setRequestParams(requestParams);
    }
}
