package com.ixrodor.qianxian.features.payment.pay;

import com.ixrodor.qianxian.base.BaseEvent;

/**
 * Result of a WeChat payment, as the WeChat callback reports it: 0 paid, -1 failed,
 * -2 cancelled by the user, -5 unknown error.
 */
public class WXPayEvent extends BaseEvent {
    private int code;

    public WXPayEvent(int code) {
        // Only code 0 counts as success. Every other code is reported as a failure, including
        // codes not listed above.
        super(code == 0);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "WXPayEvent{" +
                "code=" + code +
                '}';
    }
}
