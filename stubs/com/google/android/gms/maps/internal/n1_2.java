// Stand-in for play-services-maps (not served): keeps the options of a map or street-view delegate in
// the "map_state" bundle of its saved state, and copies that state between bundles.
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.Parcelable;

public final class n1_2 {
    private static final String STATE = "map_state";

    private n1_2() {
    }

    public static void b(Bundle from, Bundle to) {
        if (from == null || to == null) {
            return;
        }
        from.setClassLoader(n1_2.class.getClassLoader());
        Bundle state = from.getBundle(STATE);
        if (state != null) {
            to.putBundle(STATE, new Bundle(state));
        }
    }

    public static void c(Bundle bundle, String key, Parcelable value) {
        bundle.setClassLoader(n1_2.class.getClassLoader());
        Bundle state = bundle.getBundle(STATE);
        if (state == null) {
            state = new Bundle();
        }
        state.setClassLoader(n1_2.class.getClassLoader());
        state.putParcelable(key, value);
        bundle.putBundle(STATE, state);
    }
}
