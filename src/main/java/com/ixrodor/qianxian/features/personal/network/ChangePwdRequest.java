/*
 * Sends a password change to one fixed https endpoint. The caller sets the old and new passwords
 * through setRequestParams before sending.
 */
package com.ixrodor.qianxian.features.personal.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class ChangePwdRequest extends CommonRequest
{

    public ChangePwdRequest(Context context)
    {
        super(context);
        setUrl("https://api.shop.example/IAccount/ResetPassword");
    }

    public void setRequestParams(String oldPwd, String newPwd)
    {
        RequestParams requestParams = getBaseRequestParams();
        // RequestParams.add appends a value under the key, where put would replace it.
        requestParams.add("OldPwd", oldPwd);
        requestParams.add("NewPwd", newPwd);
        setRequestParams(requestParams);
    }
}
