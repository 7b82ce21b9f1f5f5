/*
 * Builds coupon requests. The constructor switches on a string type constant to pick the list or
 * the apply endpoint. A null type throws NullPointerException from the string switch, and an
 * unknown type leaves the URL null. A setter then stores base parameters plus its field.
 */
package com.ixrodor.qianxian.features.personal.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class CouponRequest extends CommonRequest
{
    public static final String GET_COUPON = "1";
    public static final String CHOOSE_COUPON = "2";

    public CouponRequest(Context context,String requestType)
    {
        super(context);
        String url = null;
        switch (requestType)
        {
            case GET_COUPON:
                url = "https://api.shop.example/IUserHome/GetCashCouponInfoList";
                break;
            case CHOOSE_COUPON:
                url = "https://api.shop.example/IShopping/PromotionsUseCashCouponPayForAPP";
                break;
        }
        setUrl(url);
    }

    /**
     * Goes with GET_COUPON: adds the caller's isFromShopping flag to the base parameters.
     */
    public void setRequestParams(String isFromShopping)
    {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("isFromShopping", isFromShopping);
        setRequestParams(requestParams);
    }

    /**
     * Goes with CHOOSE_COUPON: the single string argument is sent as is under the plural key
     * CouponCodes.
     */
    public void setChooseCouponParams(String CouponCode)
    {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("CouponCodes", CouponCode);
        setRequestParams(requestParams);
    }
}
