package com.zaltabex.dlys.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts from any thread.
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
        final Context appContext = context.getApplicationContext();
        ThreadUtils.runOnUiThread(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
    }
}
