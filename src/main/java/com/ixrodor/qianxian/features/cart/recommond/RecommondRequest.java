/*
 * Request fixed to one endpoint at construction; setRequestParams starts from
 * getBaseRequestParams, adds offset as text, a constant limit of 20 and IsShow, then installs the
 * resulting parameter set.
 */
package com.ixrodor.qianxian.features.cart.recommond;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class RecommondRequest extends CommonRequest {
    public RecommondRequest(Context context) {
        super(context);
        setUrl("http://api.shop.example/IProductList/GetRecommondProduct");
    }

    public void setRequestParams(int offset, int IsShow) {
        RequestParams requestParams = getBaseRequestParams();
        requestParams.put("offset", String.valueOf(offset));
        requestParams.put("limit", "20");
        requestParams.put("IsShow", IsShow);
        setRequestParams(requestParams);
    }

}
