/*
 * Posts runnables to the main thread after a delay through one Handler, bound to the main looper
 * and created when the class is first loaded.
 */
package com.jieli.stream.dv.running2.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class HandlerUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HandlerUtil() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
