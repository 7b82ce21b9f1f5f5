/*
 * Builds the request for the store category list: the constructor fixes the endpoint URL, and
 * setCategoryRequestParams must be called before sending to add both values, as text, to the base
 * parameters.
 */
package com.ixrodor.qianxian.features.store.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class StoreCategoryListRequest extends CommonRequest {

    public StoreCategoryListRequest(Context context) {
        super(context);

        setUrl("http://api.shop.example/ICategory/C1ListNew");
    }

    public void setCategoryRequestParams(int isRefresh, int madeIn) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.add("madeIn", madeIn + "");
        requestParams.add("isRefresh", isRefresh + "");
        setRequestParams(requestParams);

    }
}
