/*
 * Reads and writes one private SharedPreferences file named by NAME, which every helper reopens
 * through getSharedPreferences; edits are saved with apply.
 */
package com.jieli.stream.dv.running2.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The Jieli code's preferences (the camera Wi-Fi names and passwords).
 */
public final class PreferencesHelper {
    private static final String NAME = "jieli_dv";

    private PreferencesHelper() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void remove(Context context, String key) {
        // apply updates the in-memory values at once and writes them to disk in the background,
        // without reporting a failure.
        getSharedPreferences(context).edit().remove(key).apply();
    }

    public static void putStringValue(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }
}
