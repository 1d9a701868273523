/*
 * Creates an m0_2 fragment delegate only once both the host Activity and the helper's creation
 * listener are present. The Activity arrives through access$8600 and the listener through
 * createDelegate. Either arrival calls x, which builds the delegate if the other is already there.
 * h_2 callbacks passed to w wait in a list until then and are handed to the new delegate's c. An
 * unavailable Play services error is swallowed, leaving them queued.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

@androidx.annotation.Keep
final class n0_2 extends com.google.android.gms.dynamic.DeferredLifecycleHelper<m0_2> {
    Activity g;
    protected com.google.android.gms.dynamic.OnDelegateCreatedListener<m0_2> f;
    private final Fragment e;
    /**
     * Pending callbacks; kept if creation fails or r4 returns null, and cleared after a successful
     * flush.
     */
    private final List<h_2> h = new ArrayList<>();

    @androidx.annotation.Keep
    n0_2(Fragment fragment) {
        this.e = fragment;
    }

    static void access$8600(n0_2 creator, Activity activity) {
        creator.g = activity;
        creator.x();
    }

    @Override
    protected final void createDelegate(com.google.android.gms.dynamic.OnDelegateCreatedListener<m0_2> delegate) {
        this.f = delegate;
        x();
    }

    public final void w(h_2 callback) {
        if (getDelegate() != null) {
            getDelegate().c(callback);
        } else {
            this.h.add(callback);
        }
    }

    public final void x() {
        // All three conditions guard creation, so calling x again after a success does nothing.
        if (this.g != null && this.f != null && getDelegate() == null) {
            try {
                g_2.a(this.g);
                com.google.android.gms.maps.internal.d_2 fragmentDelegate = com.google.android.gms.maps.internal.p1_2.a(this.g, null)
                        .r4(com.google.android.gms.dynamic.ObjectWrapper.wrap(this.g));
                // A null delegate from r4 ends the attempt without calling the listener, leaving
                // callbacks queued for a later x.
                if (fragmentDelegate == null) {
                    return;
                }
                this.f.onDelegateCreated(new m0_2(this.e, fragmentDelegate));
                for (h_2 callback : this.h) {
                    getDelegate().c(callback);
                }
                this.h.clear();
            } catch (RemoteException e) {
                throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
            } catch (com.google.android.gms.common.GooglePlayServicesNotAvailableException ignored) {
            }
        }
    }
}
