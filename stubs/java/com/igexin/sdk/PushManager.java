/*
 * Stand-in for the Getui push SDK's PushManager. There is no push service here: initialising and
 * registering the app's services do nothing, so no client id and no message ever arrive.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class userPushService) {
    }

    public void registerPushIntentService(Context context, Class intentService) {
    }
}
