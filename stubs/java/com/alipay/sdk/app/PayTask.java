/*
 * Stand-in for the Alipay SDK's PayTask. There is no Alipay client here, so every payment ends
 * as if the user cancelled it: resultStatus "6001", an empty result and a memo. The order stays
 * unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String STATUS_USER_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Answers the payment at once with the user-cancelled result; the keys are the ones the SDK
     * returns: resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_USER_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户取消支付");
        return result;
    }
}
