/*
 * Request for recommended search keywords: the constructor fixes the endpoint, and
 * setRecommendParams attaches only the parent's base parameters, adding nothing specific to this
 * request.
 */
package com.ixrodor.qianxian.features.search.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class SearchRequest extends CommonRequest{
    public SearchRequest(Context context) {
        super(context);
        setUrl("http://api.store.example/IProductList/RecommendSearchKey");
    }

    public void setRecommendParams(){
        RequestParams p = getBaseRequestParams();
        setRequestParams(p);
    }
}
