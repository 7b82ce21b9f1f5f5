/*
 * Stand-in for the WeChat SDK's IWXAPIEventHandler: the app's entry screen, to which IWXAPI.handleIntent hands what
 * WeChat sent.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
