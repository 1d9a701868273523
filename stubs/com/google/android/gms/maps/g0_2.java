// Stand-in for play-services-maps (not served): the helper (DeferredLifecycleHelper) behind the
// street-view fragment n_2. Its delegate would come from Google Play services' maps module, which this build
// cannot load (internal.p1_2 always reports it missing), so it never gets one: the fragment shows Play services'
// "unavailable" message, as on a phone without Play services, and ready callbacks wait.
package com.google.android.gms.maps;

import android.app.Activity;
import android.app.Fragment;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.internal.l_2;

import java.util.ArrayList;
import java.util.List;

final class g0_2 extends DeferredLifecycleHelper<l_2> {
    private final Fragment fragment;
    private final List<j_2> callbacks = new ArrayList<>();
    private Activity activity;

    g0_2(Fragment fragment) {
        this.fragment = fragment;
    }

    // n_2 hands over its activity when attached or inflated.
    static void access$8600(g0_2 helper, Activity activity) {
        helper.activity = activity;
    }

    @Override
    protected void createDelegate(OnDelegateCreatedListener<l_2> listener) {
        // No delegate can be made without the maps module: the listener is never called.
    }

    void w(j_2 callback) {
        // Callbacks are only kept here. The library's helper passes them on once its delegate
        // exists.
        callbacks.add(callback);
    }
}
