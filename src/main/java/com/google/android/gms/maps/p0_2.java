/*
 * Lifecycle delegate for a support-library Fragment that forwards each call to the h_2 fragment
 * delegate held in b. Calls that carry state copy the caller's Bundle into a fresh one with
 * n1_2.b, pass the copy across, then copy it back. This way the caller's Bundle ends up holding
 * whatever the delegate wrote. onCreate also moves the fragment's "StreetViewPanoramaOptions"
 * argument into that copy. Every RemoteException is rethrown as the unchecked
 * RuntimeRemoteException.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.RuntimeRemoteException;

@androidx.annotation.VisibleForTesting
final class p0_2 implements com.google.android.gms.maps.internal.l_2
{

    public p0_2(Fragment fragment, com.google.android.gms.maps.internal.h_2 fragmentDelegate)
    {
        // Both arguments are required, so a null one fails at construction rather than at the
        // first lifecycle call.
        b = Preconditions.checkNotNull(fragmentDelegate);
        a = Preconditions.checkNotNull(fragment);
    }

    @Override
    public final void onDestroyView()
    {
        try
        {
            b.B();
        }
        catch(RemoteException remoteexception)
        {
            // Wrapping in RuntimeRemoteException lets this override keep the interface's signature
            // without a checked exception; the same pattern repeats in every method below.
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle bundle, @androidx.annotation.Nullable Bundle bundle1)
    {
        try
        {
            // The saved state goes over as a copy and is copied back after the call. The activity
            // is wrapped so it can cross the interface, and the slot between them is passed as
            // null.
            Bundle bundle2 = new Bundle();
            com.google.android.gms.maps.internal.n1_2.b(bundle1, bundle2);
            b.R5(ObjectWrapper.wrap(activity), null, bundle2);
            com.google.android.gms.maps.internal.n1_2.b(bundle2, bundle1);
            return;
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, @androidx.annotation.Nullable ViewGroup viewgroup, @androidx.annotation.Nullable Bundle bundle)
    {
        IObjectWrapper wrappedView;
        try
        {
            Bundle bundle1 = new Bundle();
            com.google.android.gms.maps.internal.n1_2.b(bundle, bundle1);
            // Inflater and parent are wrapped the same way; the returned view comes back wrapped
            // and is unwrapped below.
            wrappedView = b.j0(ObjectWrapper.wrap(layoutinflater), ObjectWrapper.wrap(viewgroup), bundle1);
            com.google.android.gms.maps.internal.n1_2.b(bundle1, bundle);
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
        // The unwrap happens after the copy-back and outside the try. The cast assumes the
        // delegate returned a wrapped View.
        return (View)ObjectWrapper.unwrap(wrappedView);
    }

    @Override
    public final void onCreate(@androidx.annotation.Nullable Bundle bundle)
    {
        try
        {
            Bundle bundle1 = new Bundle();
            com.google.android.gms.maps.internal.n1_2.b(bundle, bundle1);
            // Options come from the fragment's arguments, not the saved state, so they reach the
            // delegate on every create, including after recreation. When the arguments are null or
            // lack the key, nothing is added.
            Bundle bundle2 = a.getArguments();
            if(bundle2 != null && bundle2.containsKey("StreetViewPanoramaOptions"))
                com.google.android.gms.maps.internal.n1_2.c(bundle1, "StreetViewPanoramaOptions", bundle2.getParcelable("StreetViewPanoramaOptions"));
            b.a(bundle1);
            // Copying back after the delegate call carries anything the delegate stored into the
            // framework's Bundle.
            com.google.android.gms.maps.internal.n1_2.b(bundle1, bundle);
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    @Override
    public final void b(j_2 onstreetviewpanoramareadycallback)
    {
        try
        {
            // The callback is wrapped in o0_2 so the delegate can call back across the interface;
            // o0_2 then wraps the panorama delegate it receives before calling the caller's
            // callback.
            b.z0(new o0_2(this, onstreetviewpanoramareadycallback));
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    @Override
    public final void onPause()
    {
        try
        {
            b.j();
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    @Override
    public final void onResume()
    {
        try
        {
            b.k();
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        try
        {
            // As in onCreate, the delegate writes into a copy and the result is copied into the
            // Bundle the framework will persist.
            Bundle bundle1 = new Bundle();
            com.google.android.gms.maps.internal.n1_2.b(bundle, bundle1);
            b.n(bundle1);
            com.google.android.gms.maps.internal.n1_2.b(bundle1, bundle);
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    @Override
    public final void onDestroy()
    {
        try
        {
            b.onDestroy();
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    @Override
    public final void onLowMemory()
    {
        try
        {
            b.onLowMemory();
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    @Override
    public final void onStart()
    {
        try
        {
            b.onStart();
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    @Override
    public final void onStop()
    {
        try
        {
            b.onStop();
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    private final com.google.android.gms.maps.internal.h_2 b;
    private final Fragment a;
}
