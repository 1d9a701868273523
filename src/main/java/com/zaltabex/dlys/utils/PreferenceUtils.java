package com.zaltabex.dlys.utils;

import android.content.Context;

/**
 * The app's settings under the name the start screens use: the same store ("tag") as
 * {@link SharedPrefsUtils}, so a value written through one is read through the other.
 */
public class PreferenceUtils {
    /**
     * Static access only.
     */
    private PreferenceUtils() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return SharedPrefsUtils.getString(context, key, defaultValue);
    }

    /**
     * Writes go straight to SharedPrefsUtils, and nothing is cached here, so reads through either
     * class agree.
     */
    public static void putString(Context context, String key, String value) {
        SharedPrefsUtils.putString(context, key, value);
    }
}
