/*
 * Builds the site list request with a fixed SiteList URL.
 */
package com.ixrodor.qianxian.features.siteselection.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

/**
 * 站点选择请求
 */

public class SiteListRequest extends CommonRequest {
    public SiteListRequest(Context context) {
        super(context);
        setUrl("http://api.store.example/IHome/SiteList");
    }

    /**
     * Sends only the base parameters; nothing is added to them.
     */
    public void setRequestParams() {
        RequestParams requestParams = getBaseRequestParams();
        setRequestParams(requestParams);
    }
}
