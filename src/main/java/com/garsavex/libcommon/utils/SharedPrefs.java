/*
 * Static helpers that read and write typed values in one private preferences file named by
 * PREFS_NAME. The file is fetched from the application that AppContext returns on every call, so
 * callers pass no Context. Writes use apply(), which updates the in-memory copy at once and saves
 * to disk in the background, so a get right after a put sees the new value, but a disk failure is
 * not reported.
 */
package com.garsavex.libcommon.utils;

import android.content.Context;

import app.context.AppContext;

public final class SharedPrefs {

    private static final String PREFS_NAME = "sp_" + "ligo";

    /**
     * Private so the class is used only through its static methods.
     */
    private SharedPrefs() {
    }

    /**
     * Each getter returns defaultValue when the key is absent; a key stored under another type
     * makes the platform throw ClassCastException.
     */
    public static boolean getBoolean(final String key, final boolean defaultValue) {
        return AppContext.getApplication().getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static int getInt(final String key, final int defaultValue) {
        return AppContext.getApplication().getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static long getLong(final String key, final long defaultValue) {
        return AppContext.getApplication().getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static String getString(final String key, final String defaultValue) {
        return AppContext.getApplication().getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putBoolean(final String key, final boolean value) {
        AppContext.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void putInt(final String key, final int value) {
        AppContext.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void putLong(final String key, final long value) {
        AppContext.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static void putString(final String key, final String value) {
        AppContext.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void remove(final String key) {
        AppContext.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

}
