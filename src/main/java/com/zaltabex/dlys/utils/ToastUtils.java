/*
 * Each overload reduces to a context and a text, then shows the toast on the UI thread, at once
 * when already there and otherwise posted.
 */
package com.zaltabex.dlys.utils;

import android.content.Context;

/**
 * Short toasts from any thread, shown through the common module's toast.
 */
public class ToastUtils {
    private ToastUtils() {
    }

    public static void show(int resId) {
        show(ThreadUtils.getContext(), resId);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        // The posted lambda keeps the application context, not the caller's context.
        final Context appContext = context.getApplicationContext();
        ThreadUtils.runOnUiThread(() -> com.garsavex.libcommon.utils.ToastUtils.showToast(appContext, text));
    }
}
