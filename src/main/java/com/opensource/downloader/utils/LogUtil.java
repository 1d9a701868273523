package com.opensource.downloader.utils;

import android.util.Log;

/**
 * Debug log of the app's screens.
 */
public class LogUtil {
    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
