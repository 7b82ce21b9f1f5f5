/*
 * Prepares the lookup of distribution types for a distribution requirement. The endpoint is fixed
 * in the constructor, and the id is attached by setSelectDateParams.
 */
package com.ixrodor.qianxian.features.order.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class SelectDateRequest extends CommonRequest {
    public SelectDateRequest(Context context) {
        super(context);
        setUrl("https://api.shop.example/IShopping/PromotionsDistributeType");
    }

    public void setSelectDateParams(String distributionRequireId) {
        RequestParams requestParams = getBaseRequestParams();
        // The id is sent as given, under DistributionRequireID.
        requestParams.add("DistributionRequireID", distributionRequireId);
        setRequestParams(requestParams);
    }
}
