/*
 * Points the request at the message-statistics endpoint in the constructor; setRequestParams(int)
 * adds the message ID to the base parameters and stores them on the request.
 */
package com.ixrodor.qianxian.features.push.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.ixrodor.qianxian.network.request.CommonRequest;

public class PushSetMsgRequest extends CommonRequest {

    public PushSetMsgRequest(Context context) {
        super(context);
        this.setUrl("http://api.shop.example/IMessage/SetMsgStatistics");
    }

    public void setRequestParams(int mid) {
        RequestParams params = getBaseRequestParams();
        // The ID is sent as decimal text, so 42 becomes "42".
        params.add("MsgID", "" + mid);

        setRequestParams(params);
    }
}
