/*
 * Sets the logout endpoint; setRequestParams stores the base parameters unchanged, adding no
 * logout-specific fields.
 */
package com.ixrodor.qianxian.features.authentication.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class LogoutRequest extends CommonRequest {

    public LogoutRequest(Context context) {
        super(context);
        setUrl("https://api.store.example/IAccount/Logout");
    }


    public void setRequestParams(){
        RequestParams params = getBaseRequestParams();
        // Resolves to the inherited overload taking RequestParams, not a recursive call to this
        // no-argument method.
        setRequestParams(params);
    }
}
