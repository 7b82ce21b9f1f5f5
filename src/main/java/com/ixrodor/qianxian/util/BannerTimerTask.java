package com.ixrodor.qianxian.util;

import android.os.Handler;
import android.os.Looper;

/**
 * A repeating task for banners: after start(), onTick runs first after delay ms and then every
 * period ms, until cancel(), which calls onFinish. Both run on the main thread, so they may touch
 * views.
 */
public abstract class BannerTimerTask {

    private final int mDelay;
    private final int mPeriod;
    /**
     * Bound to the main looper, whatever thread creates the task.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Stops the chain once cancel() has cleared the flag.
            if (!mRunning) {
                return;
            }
            // Scheduled before onTick, so the period does not drift by the time onTick takes.
            mHandler.postDelayed(this, mPeriod);
            onTick();
        }
    };

    public BannerTimerTask(int delay, int period) {
        this.mDelay = delay;
        this.mPeriod = period;
    }

    public abstract void onTick();

    public abstract void onFinish();

    /**
     * Starts ticking; a running task starts over with the delay.
     */
    public void start() {
        // Removing first keeps a second start() from running two tick chains at once.
        mHandler.removeCallbacks(mTick);
        mRunning = true;
        mHandler.postDelayed(mTick, mDelay);
    }

    /**
     * Stops ticking and, if it was running, calls onFinish.
     */
    public void cancel() {
        // onFinish runs once per start, even if cancel() is called repeatedly.
        mHandler.removeCallbacks(mTick);
        if (mRunning) {
            mRunning = false;
            onFinish();
        }
    }
}
