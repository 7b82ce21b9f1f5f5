package com.ixrodor.qianxian.features.productlist.network;

import android.os.CountDownTimer;

/**
 * Countdown of a promotion or sale: onTick every countDownInterval on the thread that created it
 * (the main thread for screens), onFinish once the time is up. Subclasses keep it in lists so the
 * screen can cancel all of them at once.
 */
public abstract class ProductTimer extends CountDownTimer {

    /**
     * Both values are milliseconds. onTick runs once per interval until millisInFuture has passed.
     */
    public ProductTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
