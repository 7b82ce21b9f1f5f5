/*
 * Points the request at the user-device-info endpoint in the constructor; setRequestParams(String,
 * int) adds the city number and client ID to the base parameters and stores them on the request.
 */
package com.ixrodor.qianxian.features.push.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;
import com.ixrodor.qianxian.util.CommonUtils;

public class PushUserInfoRequest extends CommonRequest {

    public PushUserInfoRequest(Context context) {
        super(context);
        this.setUrl("http://api.shop.example/IMessage/SetUserDeviceInfo");
    }

    public void setRequestParams(String ClientID, int CityNo) {
        RequestParams params = getBaseRequestParams();
        CommonUtils.getDeviceID(mContext);
        params.add("CityNo", "" + CityNo);
        // String concatenation turns a null ClientID into the text "null" rather than failing, so
        // that text is what gets sent.
        params.add("ClientID", "" + ClientID);

        setRequestParams(params);
    }
}
