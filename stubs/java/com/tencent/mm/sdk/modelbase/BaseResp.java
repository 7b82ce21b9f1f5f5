/*
 * Stand-in for the WeChat SDK's BaseResp: the answer WeChat hands back to the app's entry screen.
 */
package com.tencent.mm.sdk.modelbase;

/**
 * Only errCode here; the SDK's BaseResp also carries errStr and transaction.
 */
public class BaseResp {

    /** 0 done (paid), -1 failed, -2 cancelled by the user, -5 not supported. */
    public int errCode;
}
