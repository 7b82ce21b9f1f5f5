/*
 * Empty push service: onBind returns null, so nothing can bind to it.
 */
package com.ixrodor.qianxian.features.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务，由PushManager.initialize注册；推送SDK的连接在SDK内部完成，这里不提供绑定
 */
public class GPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
