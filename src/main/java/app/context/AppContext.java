/*
 * Keeps the Application and an app ID in static fields set by init, and reads the stored "netmode"
 * int from the default shared preferences.
 */
package app.context;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppContext {
    private static Application application;
    public static String appId;
    public static boolean enabled;

    public static Application getApplication() {
        return application;
    }

    /**
     * Call init first, because until then application is null and this line throws
     * NullPointerException.
     */
    public static Context getApplicationContext() {
        return application.getApplicationContext();
    }

    public static int getNetMode() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(application);
        // Returns 0 when nothing is stored under "netmode".
        int mode = sp.getInt("netmode", 0);
        return mode;
    }

    public static void init(Application application, String appId) {
        AppContext.application = application;
        AppContext.appId = appId;
    }
}
