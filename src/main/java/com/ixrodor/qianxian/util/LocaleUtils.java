package com.ixrodor.qianxian.util;

import java.util.Locale;

/**
 * Locale helpers.
 */
public class LocaleUtils {

    /**
     * The device language as an Accept-Language value, e.g. "zh-CN", or "zh" with no country.
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        if (StringUtils.isEmpty(country)) {
            return language;
        }
        // Joined with a hyphen as Accept-Language expects; Locale.toString would use an
        // underscore.
        return language + "-" + country;
    }
}
