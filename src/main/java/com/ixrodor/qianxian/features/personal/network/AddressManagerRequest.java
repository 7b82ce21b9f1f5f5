/*
 * Builds address-book requests. The constructor picks one of two endpoints by type, and the
 * matching setter then stores the parameter set before the request is sent. Any other type passes
 * a null URL to setUrl.
 */
package com.ixrodor.qianxian.features.personal.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class AddressManagerRequest extends CommonRequest
{
    public static final int GET_ADDRESS = 1;
    public static final int CHOOSE_ADDRESS = 2;

    public AddressManagerRequest(Context context, int requestType)
    {
        super(context);
        String url = null;
        switch (requestType)
        {
            case GET_ADDRESS:
                url = "http://api.shop.example/IUserHome/Addresses";
                break;
            case CHOOSE_ADDRESS:
                url = "http://api.shop.example/IShopping/SelectAddress";
                break;
        }
        setUrl(url);
    }

    /**
     * Goes with GET_ADDRESS: starts from the parent's base parameters and adds the caller's flag,
     * as given, under isFromShopping.
     */
    public void setRequestParams(String isFromShopping)
    {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("isFromShopping", isFromShopping);
        setRequestParams(requestParams);
    }

    /**
     * Goes with CHOOSE_ADDRESS: sends the chosen address's sysNo on top of the base parameters.
     */
    public void setChooseAddressParams(String sysNo)
    {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("sysNo", sysNo);
        setRequestParams(requestParams);
    }
}
