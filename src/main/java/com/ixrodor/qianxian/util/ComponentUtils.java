package com.ixrodor.qianxian.util;

import android.content.Context;
import android.content.Intent;

import com.ixrodor.qianxian.app.MainApp;
import com.ixrodor.qianxian.base.BaseExtra;

/**
 * Starts activities without an Activity at hand: the application context starts them in a new
 * task (which is the app's own task, by affinity).
 */
public class ComponentUtils {

    public static <T extends BaseExtra> void simpleStartActivity(Class<?> cls, T extra) {
        MainApp.getInstance().startActivity(createIntent(cls, extra));
    }

    /**
     * Like simpleStartActivity, but an instance of cls already in the task is brought to the top
     * (the activities above it are closed) and gets the intent through onNewIntent.
     */
    public static <T extends BaseExtra> void singleTopStartActivity(Class<?> cls, T extra) {
        Intent intent = createIntent(cls, extra);
        // CLEAR_TOP closes the activities above an existing instance; SINGLE_TOP keeps that
        // instance instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MainApp.getInstance().startActivity(intent);
    }

    /**
     * The extra is put under BaseExtra.getExtraName(). A name preset by the caller is kept; only
     * when there is none is a new one created.
     */
    private static <T extends BaseExtra> Intent createIntent(Class<?> cls, T extra) {
        Context context = MainApp.getInstance();
        Intent intent = new Intent(context, cls);
        // Required when starting an activity from a non-Activity context; without it startActivity
        // throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extra != null) {
            // The key is held statically by BaseExtra and reused for every later intent, so
            // receivers read it from BaseExtra.getExtraName().
            if (BaseExtra.getExtraName() == null) {
                BaseExtra.setExtraName(CommonUtils.autoCreateExtraName());
            }
            intent.putExtra(BaseExtra.getExtraName(), extra);
        }
        return intent;
    }
}
