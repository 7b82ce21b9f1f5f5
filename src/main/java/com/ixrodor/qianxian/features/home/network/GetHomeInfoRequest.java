/*
 * Builds the request for the app's home page endpoint. The constructor fixes the URL, and
 * setRequestParams adds lotType to the shared base parameters before storing them.
 */
package com.ixrodor.qianxian.features.home.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class GetHomeInfoRequest extends CommonRequest {
    public GetHomeInfoRequest(Context context) {
        super(context);
        this.setUrl("http://api.store.example/IHome/GetAPPHomePage");
    }


    public void setRequestParams(int lotType) {
        RequestParams requestParams = getBaseRequestParams();
        // RequestParams.add takes strings, so the int is concatenated into text; for example, 3
        // becomes "3".
        requestParams.add("lotType", lotType + "");
        setRequestParams(requestParams);
    }
}
