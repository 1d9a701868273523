/*
 * Builds a j0_2 around a remotely created i_2 delegate, but only after createDelegate has stored
 * the helper's creation listener and called w. The container, context and nullable options given
 * to the constructor feed that creation. Callbacks passed to v before the delegate exists wait in
 * a list and are handed to the delegate's b once w succeeds; later callbacks go straight through.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

@androidx.annotation.Keep
final class k0_2 extends com.google.android.gms.dynamic.DeferredLifecycleHelper<j0_2> {
    protected com.google.android.gms.dynamic.OnDelegateCreatedListener<j0_2> g;
    private final ViewGroup e;
    private final Context f;
    @androidx.annotation.Nullable
    private final StreetViewPanoramaOptions h;
    /**
     * Holds callbacks registered before the delegate exists; emptied once w has handed them over.
     */
    private final List<j_2> i = new ArrayList<>();

    @androidx.annotation.Keep
    k0_2(ViewGroup container, Context context, @androidx.annotation.Nullable StreetViewPanoramaOptions options) {
        this.e = container;
        this.f = context;
        this.h = options;
    }

    @Override
    protected final void createDelegate(com.google.android.gms.dynamic.OnDelegateCreatedListener<j0_2> delegate) {
        this.g = delegate;
        w();
    }

    public final void v(j_2 callback) {
        if (getDelegate() != null) {
            getDelegate().b(callback);
        } else {
            this.i.add(callback);
        }
    }

    public final void w() {
        // Does nothing until createDelegate has stored the listener, and nothing once a delegate
        // exists, so repeated calls do not build a second one.
        if (this.g != null && getDelegate() == null) {
            // If Play services are unavailable, the exception is swallowed: no delegate is created
            // and queued callbacks keep waiting. A RemoteException is rethrown unchecked instead.
            try {
                g_2.a(this.f);
                com.google.android.gms.maps.internal.i_2 delegate = com.google.android.gms.maps.internal.p1_2.a(this.f, null)
                        .O2(com.google.android.gms.dynamic.ObjectWrapper.wrap(this.f), this.h);
                this.g.onDelegateCreated(new j0_2(this.e, delegate));
                // The flush reads the delegate back through getDelegate(), so it must come after
                // onDelegateCreated.
                for (j_2 callback : this.i) {
                    getDelegate().b(callback);
                }
                this.i.clear();
            } catch (RemoteException e) {
                throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
            } catch (com.google.android.gms.common.GooglePlayServicesNotAvailableException ignored) {
            }
        }
    }
}
