/*
 * Sets up the login call: the constructor fixes the endpoint and setRequestParams adds the
 * customer ID, password value and login type to the base parameters before storing them.
 */
package com.ixrodor.qianxian.features.authentication.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class LoginRequest extends CommonRequest {


    public LoginRequest(Context context) {
        super(context);
        setUrl("https://api.store.example/IAccount/Login");
    }

    public void setRequestParams(String uid, String pwd, int loginType){
        RequestParams params = getBaseRequestParams();
        //用户名
        params.add("customerID", uid);
        // pwd is sent exactly as given under the key md5Pwd; no hashing happens here.
        params.add("md5Pwd",pwd);
        // Concatenation turns the int into its decimal text, e.g. 2 becomes "2".
        params.add("loginType",loginType + "");
        // Hands the filled params to the inherited setRequestParams(RequestParams) overload.
        setRequestParams(params);
    }
}
