package com.garsavex.questionlibrary.utils;

import com.garsavex.log.LogManager;

import timber.log.Timber;

/**
 * The app's log: messages and the commands sent to each camera, through Timber (and so into the
 * log files of LogManager once its file tree is planted).
 */
public class LogUtils {
    private LogUtils() {
    }

    public static void e(String message, Object... args) {
        Timber.tag(LogManager.TAG).e(message, args);
    }

    public static void e(Throwable t) {
        Timber.tag(LogManager.TAG).e(t);
    }

    public static void w(String message) {
        Timber.tag(LogManager.TAG).w(message);
    }

    public static void i(String message) {
        Timber.tag(LogManager.TAG).i(message);
    }

    public static void d(String message) {
        Timber.tag(LogManager.TAG).d(message);
    }

    /** A command sent to a camera of the platform and what came back. */
    public static void logCommand(String platform, String command, String result) {
        Timber.tag(platform).i("%s ==> %s", command, result);
    }

    public static void logCommandE(String platform, String command, Exception e) {
        Timber.tag(platform).e(e, "%s ==> failed", command);
    }
}
