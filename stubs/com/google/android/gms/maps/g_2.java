// Stand-in for play-services-maps (not served): MapsInitializer. It asks for the maps module of
// Google Play services and answers with the result code; in this build that is always SERVICE_MISSING.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

public final class g_2 {
    public enum Renderer { LEGACY, LATEST }

    private g_2() {
    }

    public static int a(@androidx.annotation.NonNull Context context) {
        try {
            com.google.android.gms.maps.internal.p1_2.a(context, null);
            return ConnectionResult.SUCCESS;
        } catch (GooglePlayServicesNotAvailableException e) {
            return e.errorCode;
        }
    }
}
