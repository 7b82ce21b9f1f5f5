/*
 * Builds the request that switches the current site: a fixed SiteChanged URL plus the base
 * parameters and a delivery number.
 */
package com.ixrodor.qianxian.features.siteselection.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

/**
 * 站点选择切换请求
 */

public class SiteChangedRequest extends CommonRequest {
    public SiteChangedRequest(Context context) {
        super(context);
        setUrl("http://api.store.example/IHome/SiteChanged");
    }

    public void setRequestParams(int deliverySysNo) {
        RequestParams requestParams = getBaseRequestParams();
        // Concatenation with an empty string sends the number as text, e.g. 12 becomes "12".
        requestParams.put("deliverySysNo", "" + deliverySysNo);
        setRequestParams(requestParams);
    }
}
