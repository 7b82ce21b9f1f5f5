/*
 * Wraps a network response with the application context; intercept re-checks login state from the
 * stored cookies, so a changed IsLogin cookie leads to a LoginChangeEvent.
 */
package com.ixrodor.qianxian.features.app;

import com.ixrodor.qianxian.app.MainApp;
import com.ixrodor.qianxian.base.BaseLogic;
import com.ixrodor.qianxian.network.response.BaseResponse;

public class ResponseInterceptLogic extends BaseLogic {

    private BaseResponse baseResponse;

    public ResponseInterceptLogic(BaseResponse baseResponse) {
        super(MainApp.getInstance());
        this.baseResponse = baseResponse;
    }

    public void intercept() {
        new CookieLogic(MainApp.getInstance()).verifyLoginStatus();
    }
}
