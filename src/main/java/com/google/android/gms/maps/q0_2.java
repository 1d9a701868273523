/*
 * A deferred lifecycle helper that builds the p0_2 delegate only after it holds both an activity
 * (g) and the framework's creation listener (f). x() runs whenever either one arrives and does
 * nothing until both are set and no delegate exists yet. Panorama callbacks requested before
 * creation are queued in h and replayed in order right after it.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@androidx.annotation.VisibleForTesting
final class q0_2 extends com.google.android.gms.dynamic.DeferredLifecycleHelper<p0_2>
{

    @androidx.annotation.VisibleForTesting
    q0_2(Fragment fragment)
    {
        h = new ArrayList<>();
        this.e = fragment;
    }

    // Stores the activity and tries to create the delegate with it.
    static void access$8600(q0_2 helper, Activity activity)
    {
        // Sets the field directly and then tries creation, since the listener may already be
        // waiting.
        helper.g = activity;
        helper.x();
    }

    @Override
    protected final void createDelegate(com.google.android.gms.dynamic.OnDelegateCreatedListener<p0_2> listener)
    {
        // The framework supplies the listener here; creation still waits if no activity has been
        // set yet.
        this.f = listener;
        x();
    }

    public final void w(j_2 onStreetViewPanoramaReadyCallback)
    {
        if(getDelegate() != null)
        {
            // Once a delegate exists, callbacks go straight to it and are never queued.
            getDelegate().b(onStreetViewPanoramaReadyCallback);
        }
        else
        {
            h.add(onStreetViewPanoramaReadyCallback);
        }
    }

    public final void x()
    {
        // This guard makes repeated calls harmless: after creation, or while either input is
        // missing, x() returns without doing anything.
        if(g != null && f != null && getDelegate() == null)
        {
            try
            {
                g_2.a(g);
                // The service object is looked up for the activity and asked for a fragment
                // delegate, with the activity wrapped.
                com.google.android.gms.maps.internal.h_2 fragmentDelegate = com.google.android.gms.maps.internal.p1_2.a(g, null).m5(ObjectWrapper.wrap(g));
                // Reporting the delegate first lets getDelegate() return it, and the replay loop
                // below depends on that.
                f.onDelegateCreated(new p0_2(e, fragmentDelegate));
                for(Iterator<j_2> it = h.iterator(); it.hasNext();)
                {
                    getDelegate().b(it.next());
                }
                // Clearing the list releases the callbacks that were already delivered.
                h.clear();
                return;
            }
            catch(RemoteException remoteexception)
            {
                throw new RuntimeRemoteException(remoteexception);
            }
            catch(com.google.android.gms.common.GooglePlayServicesNotAvailableException unused)
            {
                // If Play services is unavailable, creation is abandoned without an error: the
                // delegate stays null and queued callbacks remain in h.
                return;
            }
        }
    }

    Activity g;
    protected com.google.android.gms.dynamic.OnDelegateCreatedListener<p0_2> f;
    private final Fragment e;
    private final List<j_2> h;
}
