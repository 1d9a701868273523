/*
 * Holds process-wide logging state: the application, the log directory, one FileLogTree and an
 * enabled flag that gates file output. init must run before plantFileTree, since the tree's
 * constructor reads both the directory and the application.
 */
package com.garsavex.log;

import android.app.Application;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import timber.log.Timber;

public class LogManager {
    public static final String TAG = "ZyLog";

    private static final LogManager instance = new LogManager();

    private LogManager() {

    }

    /**
     * Starts false, so nothing is written to file until setEnabled(true).
     */
    private boolean enabled = false;

    private static String logDir;

    private static FileLogTree fileTree;

    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static LogManager getInstance() {
        return instance;
    }

    public static String getLogDir() {
        return logDir;
    }

    private static void initLogDir(Application application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 and later use the app-specific external files directory; earlier versions
            // use a folder at the external storage root.
            logDir = application.getExternalFilesDir("/ZyLog").getAbsolutePath();
        } else {
            logDir = Environment.getExternalStorageDirectory() + "/ZyLog";
        }
    }


    public static void init(Application application) {
        LogManager.application = application;
        initLogDir(application);
    }

    /**
     * The tree is built only on the first call, so that call's enabled value gates both Logcat and
     * file output from then on; later arguments are ignored.
     */
    public static void plantFileTree(final boolean enabled) {
        if (fileTree == null) {
            fileTree = new FileLogTree() {
                @Override
                protected void log(int priority, String tag, @NonNull String message, Throwable t) {
                    if (enabled) {
                        super.log(priority, tag, message, t);
                    }
                }
            };
        }
        Timber.plant(fileTree);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void closeFileTree() {
        if (fileTree != null)
            fileTree.closeWriter();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
