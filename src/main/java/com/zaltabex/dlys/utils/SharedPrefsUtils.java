/*
 * Static helpers that read and write single values in one private SharedPreferences file, named by
 * PREFS_NAME, so every caller shares the same store. Each method looks the file up again through
 * the given Context. Reads fall back to a caller-supplied default, except string sets, which fall
 * back to null. Writes go through a fresh editor and commit(). addToStringSet combines
 * getStringSet and putStringSet to append one entry.
 */
package com.zaltabex.dlys.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class SharedPrefsUtils {

    private static final String PREFS_NAME = "tag";

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(key, defaultValue);
    }

    /**
     * Returns null rather than an empty set when the key is absent, so callers must check before
     * iterating, as addToStringSet does.
     */
    public static Set<String> getStringSet(Context context, String key) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getStringSet(key, null);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getInt(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return pref.getString(key, defaultValue);
    }

    public static void addToStringSet(Context context, String key, String value) {
        Set<String> stored = getStringSet(context, key);
        // Copies into a new HashSet because the set returned by SharedPreferences must not be
        // modified in place. Adding a value already present leaves the set unchanged: stored {"a"}
        // plus "a" is written back as {"a"}.
        Set<String> set = new HashSet<String>();
        if (stored != null) {
            set.addAll(stored);
        }
        set.add(value);
        putStringSet(context, key, set);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // commit() writes synchronously on the calling thread before returning, so a read right
        // after sees the new value.
        pref.edit().putBoolean(key, value).commit();
    }

    public static void putStringSet(Context context, String key, Set<String> value) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putStringSet(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putInt(key, value).commit();
    }
    public static void putString(Context context, String key, String value) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        pref.edit().putString(key, value).commit();
    }
}
