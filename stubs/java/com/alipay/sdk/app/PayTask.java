/*
 * Stand-in for the Alipay SDK's PayTask. There is no Alipay client here, so a payment ends as if the user cancelled
 * it: resultStatus "6001". Only a test's own call (answerNextPayForTests) gives another answer; with "9000" the
 * stand-in first tells the shop, as Alipay's server calls the notify_url of the order string with its out_trade_no.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String STATUS_PAID = "9000";
    private static final String STATUS_USER_CANCELLED = "6001";
    private static String nextPayAnswer;

    /**
     * The activity is ignored here; the SDK uses it to open its pay screen.
     */
    public PayTask(Activity activity) {
    }

    /** For tests only: the next payment ends with this resultStatus ("9000" paid, "4000" failed, "6001" cancelled). */
    public static synchronized void answerNextPayForTests(String resultStatus) {
        nextPayAnswer = resultStatus;
    }

    private static synchronized String takePayAnswer() {
        String answer = nextPayAnswer == null ? STATUS_USER_CANCELLED : nextPayAnswer;
        nextPayAnswer = null;
        return answer;
    }

    /**
     * Blocks, as the SDK does while its pay screen is up (the app calls it off the main thread), and answers with the
     * keys the SDK returns: resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // showPayLoading is ignored here; the SDK shows a loading dialog first when it is true.
        String status = takePayAnswer();
        if (STATUS_PAID.equals(status)) {
            Map<String, String> order = new HashMap<>();
            for (String pair : String.valueOf(orderInfo).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    order.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
                }
            }
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(order.get("notify_url") + "?out_trade_no="
                        + URLEncoder.encode(String.valueOf(order.get("out_trade_no")), "UTF-8")).openConnection();
                c.getResponseCode();
                c.disconnect();
            } catch (java.io.IOException e) {
                // the shop heard nothing: to it the order stays unpaid
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", STATUS_PAID.equals(status) ? "" : STATUS_USER_CANCELLED.equals(status) ? "用户取消支付" : "支付未完成");
        return result;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
