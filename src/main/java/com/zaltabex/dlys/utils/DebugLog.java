package com.zaltabex.dlys.utils;

import android.util.Log;

/**
 * Debug messages of the download and file code.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logError(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
