/*
 * Shows short or long toasts from text or a string resource on the application context, so no
 * activity has to stay alive. Every public method goes through show.
 */
package com.ixrodor.qianxian.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.ixrodor.qianxian.app.MainApp;

/**
 * Shows toasts with the application context. A call from a background thread is passed to the
 * main thread.
 */
public class Toaster {

    public static void showShortToast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(@StringRes int resId) {
        show(ResourcesUtils.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        // A thread without a looper gets null here, so it also takes the posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MainApp.getInstance(), text, duration).show();
        } else {
            // The toast then appears only when the main thread runs this task.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainApp.getInstance(), text, duration).show();
                }
            });
        }
    }
}
