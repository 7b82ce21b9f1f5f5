/*
 * Builds one of three coupon API requests: the constructor turns a type code into an endpoint URL,
 * and the caller then attaches parameters through the setter that matches that request. Each
 * setter starts from getBaseRequestParams, adds its own keys and stores the result through
 * setRequestParams.
 */
package com.ixrodor.qianxian.features.personal.cashcoupon.model.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class NewCouponRequest extends CommonRequest {

    /**
     * Type codes accepted by the constructor; the switch compares them by string value.
     */
    public static final String GET_COUPON = "1";
    public static final String CHOOSE_COUPON = "2";
    public static final String GET_NEW_COUPON = "3";



    public NewCouponRequest(Context context , String type ) {
        super(context);
        String url = null;
        // A type that matches none of the three codes leaves url null, and null is what setUrl
        // then receives.
        switch (type){
            case GET_COUPON:
                url = "https://api.shop.example/IUserHome/GetCashCouponInfoListForAPP";
                break;
            case CHOOSE_COUPON:
                url = "https://api.shop.example/IShopping/PromotionsUseCashCouponPayForAPP";
                break;
            case GET_NEW_COUPON:
                url = "https://api.shop.example/IUserHome/GetCashCouponInfoListForNewAPP";
                break;
        }
        setUrl(url);

    }

    /**
     * Adds only the isFromShopping flag to the base parameters.
     */
    public void setRequestParams(String isFromShopping){
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("isFromShopping", isFromShopping);
        setRequestParams(requestParams);
    }

    /**
     * Sends the coupon code or codes under the plural key CouponCodes.
     */
    public void setChooseCouponParams(String CouponCode) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("CouponCodes", CouponCode);
        setRequestParams(requestParams);

    }
    /**
     * Adds the tab status (the list screen passes 0, 2 or -1) and the isFromShopping flag.
     */
    public void setNewCouponParams(int status , String isFromShopping) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("status",status);
        requestParams.put("isFromShopping",isFromShopping);
        setRequestParams(requestParams);

    }

}
