/*
 * Stand-in for the WeChat SDK's IWXAPI: the app-side handle to the WeChat client.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Only four methods here; the SDK's IWXAPI has more, such as openWXApp.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    /** Hands WeChat's answer in the intent that started the app's entry screen to the handler; false if none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
