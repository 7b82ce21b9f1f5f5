/*
 * Blends two colour resources channel by channel at a given fraction.
 */
package com.ixrodor.qianxian.util;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

/**
 * Colour helpers.
 */
public class ColorUtils {

    /**
     * The colour between two colour resources at fraction (0 = start colour, 1 = end colour,
     * clamped), each ARGB channel interpolated linearly.
     */
    public static int getNewColorByStartEndColor(Context context, float fraction,
                                                 @ColorRes int startColorRes, @ColorRes int endColorRes) {
        int start = ContextCompat.getColor(context, startColorRes);
        int end = ContextCompat.getColor(context, endColorRes);
        // Clamping keeps every blended channel within 0..255, so the shifts below cannot spill
        // into a neighbouring channel.
        float f = Math.max(0f, Math.min(1f, fraction));
        // Example at f = 0.5 with start 0xFF000000 and end 0xFFFFFFFF: red is round(0 + 255 * 0.5)
        // = 128, because Math.round rounds 127.5 up, giving 0xFF808080.
        int a = blend((start >>> 24) & 0xFF, (end >>> 24) & 0xFF, f);
        int r = blend((start >> 16) & 0xFF, (end >> 16) & 0xFF, f);
        int g = blend((start >> 8) & 0xFF, (end >> 8) & 0xFF, f);
        int b = blend(start & 0xFF, end & 0xFF, f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
