/*
 * Jieli DV SDK replacement (the SDK is not served): the version of the SDK in use.
 */
package com.jieli.lib.dv.control.utils;

import android.content.Context;

public final class VersionHelper {
    private static final String SDK_VERSION_NAME = "replacement-1.0";

    private VersionHelper() {
    }

    public static String getSdkVersionName(Context context) {
        return SDK_VERSION_NAME;
    }
}
