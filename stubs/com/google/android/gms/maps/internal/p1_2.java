// Stand-in for play-services-maps (not served): gives the maps module's delegate factory. The module lives
// inside the Google Play services app, which this build cannot have, so it always reports Play services missing.
package com.google.android.gms.maps.internal;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.g_2;

public final class p1_2 {
    private p1_2() {
    }

    public static ICreator a(Context context, g_2.Renderer preferredRenderer) throws GooglePlayServicesNotAvailableException {
        Preconditions.checkNotNull(context);
        // Always thrown here, unlike the library's loader, which returns the factory when Play
        // services is present.
        throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
    }
}
