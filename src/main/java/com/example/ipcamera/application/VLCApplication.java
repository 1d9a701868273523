package com.example.ipcamera.application;

import android.app.Application;
import android.content.Context;

import com.garsavex.questionlibrary.QuestionLib;
import com.zaltabex.dlys.utils.AppDirectories;

import app.context.AppContext;

/**
 * The app's Application: holds the global context and the app's folders, and does the start-up.
 */
public class VLCApplication extends Application {
    public static final String APP_ID = "com.zaltabex.adlys";
    public static final String APP_VERSION = "1.2.8";

    private static VLCApplication instance;

    /** The app's folders: dlys root, localpicture, downloads, urgent, park, log, ota, temp, music, cutvideo, cache. */
    public static String s, t, u, v, w, x, y, z, A, B, C;
    public static String basePath;
    public static String downloadPath;
    public static String clipVideoPath;
    public static String thumbnailDir;

    /** Keep downloading. */
    public static boolean r = true;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this, APP_ID);
        initDirectories();
    }

    private void initDirectories() {
        s = getExternalFilesDir("dlys").getAbsolutePath();
        t = s + "/localpicture";
        u = s + "/downloads";
        v = s + "/urgent";
        w = s + "/park";
        x = s + "/log";
        y = s + "/ota";
        z = s + "/temp";
        A = s + "/music";
        B = s + "/cutvideo";
        C = s + "/cache";
        AppDirectories.INSTANCE.createDirectories();
        basePath = s + "/";
        downloadPath = u;
        clipVideoPath = B;
        thumbnailDir = C;
    }

    /** The start-up that waits for the user's agreement: the log files. */
    public void initAfterAgreement() {
        QuestionLib.init(this, APP_ID, APP_VERSION);
    }

    public static VLCApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return instance;
    }

    public static Context d() {
        return instance;
    }

    public static Context i() {
        return instance;
    }

    public static Context n() {
        return instance;
    }
}
