package com.ixrodor.qianxian.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixrodor.qianxian.features.payment.pay.WXPayEvent;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat hands the result of a payment to this screen (its convention: package.wxapi.WXPayEntryActivity). The code
 * goes on as a WXPayEvent to the screens that asked for the payment, and the screen closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the result from the launching intent and passes it to onReq or
        // onResp.
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(getIntent(), this);
        // There is no layout to show; closing at once returns the user to the screen that paid.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode goes on unchanged; subscribers decide what each code means.
        EventBus.getDefault().post(new WXPayEvent(resp.errCode));
    }
}
