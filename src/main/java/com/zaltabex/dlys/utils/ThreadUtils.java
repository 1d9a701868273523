package com.zaltabex.dlys.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.context.AppContext;

/**
 * The app's context and the main thread: run or post work on the UI thread.
 */
public class ThreadUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static Context getContext() {
        return AppContext.getApplication();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    /** Runs the task now when on the UI thread, otherwise posts it there. */
    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    public static void runOnUiThreadDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }

    /** Posts the task to the UI thread, to run after the work queued there. */
    public static void post(Runnable task) {
        MAIN_HANDLER.post(task);
    }
}
