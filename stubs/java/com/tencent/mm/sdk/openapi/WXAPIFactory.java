/*
 * Stand-in for the WeChat SDK's WXAPIFactory. There is no WeChat client here: the handle says WeChat is installed so
 * the app's flows go on, and a payment request ends as the user cancelling it in WeChat (errCode -2): WeChat hands
 * that answer to the app's entry screen <package>.wxapi.WXPayEntryActivity, as it does on a device. Only a test's own
 * call (answerNextPayForTests) makes a payment go through: then the stand-in first tells the shop, as WeChat's server
 * calls the shop's notify address with the paid prepay id, and then answers 0.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class WXAPIFactory {

    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String NOTIFY_URL = "https://api.shop.example/IPayment/Notify";
    private static final int USER_CANCELLED = -2;
    private static Integer nextPayAnswer;

    private WXAPIFactory() {
    }

    /** For tests only: the next payment request ends with this errCode (0 paid, -1 failed, -2 cancelled). */
    public static synchronized void answerNextPayForTests(int errCode) {
        nextPayAnswer = errCode;
    }

    private static synchronized int takePayAnswer() {
        int answer = nextPayAnswer == null ? USER_CANCELLED : nextPayAnswer;
        nextPayAnswer = null;
        return answer;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * checkSignature is ignored here; the SDK uses it to check the signature of the WeChat client.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // The id is ignored and the answer is always true, without reaching WeChat.
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req instanceof PayReq) {
                    pay(context, ((PayReq) req).prepayId);
                }
                // True for every request, although a request that is not a PayReq goes nowhere
                // here.
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, USER_CANCELLED);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /** As the WeChat client: the user's answer comes back later, on the main thread, to the app's entry screen. */
    private static void pay(final Context context, final String prepayId) {
        final int answer = takePayAnswer();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (answer == 0) {
                    try {
                        HttpURLConnection c = (HttpURLConnection) new URL(NOTIFY_URL + "?prepay_id="
                                + URLEncoder.encode(String.valueOf(prepayId), "UTF-8")).openConnection();
                        c.getResponseCode();
                        c.disconnect();
                    } catch (java.io.IOException e) {
                        // the shop heard nothing: to it the order stays unpaid
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        context.startActivity(new Intent()
                                .setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra(EXTRA_ERR_CODE, answer));
                    }
                });
            }
        }).start();
    }
}
