/*
 * Forwards info, warning and error messages to android.util.Log under the given tag.
 */
package com.jieli.stream.dv.running2.util;

import android.util.Log;

/**
 * Log wrapper of the Jieli code.
 */
public final class Dbug {
    private Dbug() {
    }

    public static void i(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
