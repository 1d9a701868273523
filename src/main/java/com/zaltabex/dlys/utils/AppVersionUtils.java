package com.zaltabex.dlys.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtils {
    private AppVersionUtils() {
    }

    /** The versionName of the app's manifest, "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
