/*
 * Returns the application's primary locale, and a language-country tag built from it.
 */
package com.garsavex.libcommon.utils;

import android.os.Build;

import app.context.AppContext;

import java.util.Locale;

public class LocaleUtils {

    public static Locale getLocale() {
        // API 24 and later hold a list of locales, with the preferred one at index 0; older
        // versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            return AppContext.getApplication().getResources().getConfiguration().getLocales().get(0);
        } else {
            return AppContext.getApplication().getResources().getConfiguration().locale;
        }
    }

    public static String getLocaleTag() {
        Locale locale = getLocale();
        // Gives tags like en-US; a locale without a country gives en- with a trailing dash.
        return locale.getLanguage() + "-" + locale.getCountry();
    }
}
