/*
 * Each overload passes its arguments straight to Toast.makeText and returns the toast without
 * showing it, so callers still call show().
 */
package com.ixrodor.qianxian.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * Toast factory with the Toast.makeText signatures.
 */
public class BLToast {

    public static Toast makeText(Context context, @StringRes int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
