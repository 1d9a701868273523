/*
 * Forwards a Fragment's lifecycle to a remote d_2 delegate, one delegate call per method, turning
 * every RemoteException into the unchecked RuntimeRemoteException. Methods that carry state never
 * hand the caller's Bundle over directly. They call n1_2.b from it into a fresh Bundle, pass the
 * fresh one to the delegate, then call n1_2.b again with the arguments swapped. Map options reach
 * the delegate under the "MapOptions" key, read from the inflation attributes in onInflate or from
 * the fragment's arguments in onCreate. Callbacks registered through c reach the delegate wrapped
 * in l0_2.
 */
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

@androidx.annotation.Keep
final class m0_2 implements com.google.android.gms.maps.internal.k_2 {
    /**
     * The remote delegate that receives every forwarded call; set once and made non-null by the
     * constructor check.
     */
    private final com.google.android.gms.maps.internal.d_2 b;
    /**
     * The host fragment, consulted only in onCreate for its arguments.
     */
    private final Fragment a;

    public m0_2(Fragment fragment, com.google.android.gms.maps.internal.d_2 delegate) {
        // A null delegate or fragment makes construction fail at once instead of on the first
        // forwarded call.
        this.b = com.google.android.gms.common.internal.Preconditions.checkNotNull(delegate);
        this.a = com.google.android.gms.common.internal.Preconditions.checkNotNull(fragment);
    }

    @Override
    public final void onInflate(Activity activity, Bundle attrs, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // getParcelable returns null when attrs has no "MapOptions" entry, and that null is passed
        // on to v5 as the options.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) attrs.getParcelable("MapOptions");
        try {
            Bundle arguments = new Bundle();
            com.google.android.gms.maps.internal.n1_2.b(savedInstanceState, arguments);
            this.b.v5(com.google.android.gms.dynamic.ObjectWrapper.wrap(activity), googleMapOptions, arguments);
            com.google.android.gms.maps.internal.n1_2.b(arguments, savedInstanceState);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        try {
            Bundle arguments = new Bundle();
            com.google.android.gms.maps.internal.n1_2.b(savedInstanceState, arguments);
            // The remote delegate may touch disk while inflating, so StrictMode is relaxed for that call only.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // permitAll is built on a copy of the current policy, so the saved object can be put
            // back unchanged afterwards.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            com.google.android.gms.dynamic.IObjectWrapper wrappedView;
            try {
                wrappedView = this.b.j0(com.google.android.gms.dynamic.ObjectWrapper.wrap(inflater),
                        com.google.android.gms.dynamic.ObjectWrapper.wrap(container), arguments);
            } finally {
                // Restoring in finally keeps the relaxed policy from staying on the thread if j0
                // throws.
                StrictMode.setThreadPolicy(threadPolicy);
            }
            com.google.android.gms.maps.internal.n1_2.b(arguments, savedInstanceState);
            // The delegate returns the view wrapped in an IObjectWrapper; it is unwrapped and cast
            // to View for the fragment.
            return (View) com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrappedView);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            this.b.B();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @Override
    public final void c(h_2 callback) {
        try {
            // The h_2 callback is wrapped in l0_2, whose T4 later builds a c_2 from a b_2 and
            // passes it to e0. This method only registers the callback.
            this.b.A(new l0_2(this, callback));
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            com.google.android.gms.maps.internal.n1_2.b(savedInstanceState, bundle);
            Bundle arguments = this.a.getArguments();
            // Options are added to the bundle only when the fragment's arguments exist and contain
            // the key; otherwise the bundle gets no "MapOptions" entry from here.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                com.google.android.gms.maps.internal.n1_2.c(bundle, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            this.b.a(bundle);
            com.google.android.gms.maps.internal.n1_2.b(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.b.j();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.b.k();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            com.google.android.gms.maps.internal.n1_2.b(savedInstanceState, bundle);
            // n receives the fresh bundle; the second n1_2.b call then takes it as the source and
            // the caller's savedInstanceState as the target.
            this.b.n(bundle);
            com.google.android.gms.maps.internal.n1_2.b(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            this.b.onDestroy();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    /**
     * Not an override: forwards a nullable state bundle to the delegate's w, using the same
     * fresh-bundle steps as onCreate but without the options.
     */
    public final void d(@androidx.annotation.Nullable Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            com.google.android.gms.maps.internal.n1_2.b(savedInstanceState, bundle);
            this.b.w(bundle);
            com.google.android.gms.maps.internal.n1_2.b(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    /**
     * Not an override: a plain pass-through to the delegate's D.
     */
    public final void e() {
        try {
            this.b.D();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.b.onLowMemory();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            // Each no-argument lifecycle method, like this one, is a single delegate call with no
            // local state to restore if it fails.
            this.b.onStart();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            // Forwards to the delegate's onStop; like onStart, it carries no bundle.
            this.b.onStop();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }
}
