/*
 * Receives the push client id and pass-through messages, does the light work (logging, saving the
 * id, decoding the payload) on the calling thread, then posts the rest to PushLogic through a
 * main-thread Handler. The client id is stored under the preference key "clientid", which the site
 * selection screen reads back to upload it again after a city change.
 */
package com.ixrodor.qianxian.features.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ixrodor.qianxian.util.Logger;
import com.ixrodor.qianxian.util.PreferencesUtils;

/**
 * 接收个推事件的服务，由PushManager.registerPushIntentService注册：
 * 保存并上报clientid，把透传消息交给PushLogic显示通知
 */
public class GIntentService extends Service {

    private static final String TAG = "GIntentService";

    /**
     * The push SDK calls back on its own thread; requests and notifications are made on the main
     * thread, where their handlers and dialogs can be created.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; returning null means no client can bind to this service.
        return null;
    }

    /**
     * 收到推送的clientid
     */
    public void onReceiveClientId(Context context, final String clientId) {
        Logger.d(TAG, "onReceiveClientId " + clientId);
        // Saved before the upload is posted, so the id is kept even if the upload never runs.
        PreferencesUtils.putString("clientid", clientId);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                PushLogic.getInstance().uploadUserInfo(clientId);
            }
        });
    }

    /**
     * 收到透传消息
     */
    public void onReceiveMessageData(Context context, byte[] payload) {
        if (payload == null) {
            return;
        }
        // No charset is given, so the platform default charset decodes the bytes.
        final String message = new String(payload);
        Logger.d(TAG, "onReceiveMessageData " + message);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                PushLogic.getInstance().processPushMessage(message);
            }
        });
    }
}
