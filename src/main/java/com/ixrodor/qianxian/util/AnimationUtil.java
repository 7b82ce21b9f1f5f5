package com.ixrodor.qianxian.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * Animations for prompts.
 */
public class AnimationUtil {

    /**
     * Shows text in the prompt and shakes it sideways.
     */
    public static void showTextViewShakeAnim(Context context, TextView textView, String text) {
        // A null view is ignored, so callers need not check it.
        if (textView == null) {
            return;
        }
        textView.setText(text);
        textView.startAnimation(createShakeAnimation(context));
    }

    public static void showTextViewShakeAnim(Context context, TextView textView, @StringRes int resId) {
        if (textView == null) {
            return;
        }
        textView.setText(resId);
        textView.startAnimation(createShakeAnimation(context));
    }

    /**
     * Swings up to 10dp to each side and back to the start, 3 times in 500 ms (the cycle
     * interpolator runs the 0..distance move as a sine from -1 to 1).
     */
    private static Animation createShakeAnimation(Context context) {
        // 10dp in px; density 2.0 gives 20 px.
        float distance = 10 * context.getResources().getDisplayMetrics().density;
        TranslateAnimation shake = new TranslateAnimation(0, distance, 0, 0);
        shake.setDuration(500);
        // The cycle ends at zero offset, so the view is left where it started.
        shake.setInterpolator(new CycleInterpolator(3));
        return shake;
    }
}
