// Stand-in for play-services-maps (not served): the lifecycle delegate of the street-view view o_2. It
// drives the remote view delegate and puts that delegate's view in the container. The remote delegate comes from
// Google Play services' maps module, which this build cannot load (internal.p1_2), so none is made here.
package com.google.android.gms.maps;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.e1_2;
import com.google.android.gms.maps.internal.i_2;
import com.google.android.gms.maps.internal.l_2;
import com.google.android.gms.maps.internal.n1_2;
import com.google.android.gms.maps.model.RuntimeRemoteException;

final class j0_2 implements l_2 {
    private interface RemoteCall {
        void run() throws RemoteException;
    }

    private final ViewGroup container;
    private final i_2 delegate;

    j0_2(ViewGroup container, i_2 delegate) {
        this.container = container;
        this.delegate = delegate;
    }

    private static void call(RemoteCall call) {
        try {
            call.run();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void b(j_2 callback) {
        call(() -> delegate.getStreetViewPanoramaAsync(new e1_2() {
            @Override
            public void A4(com.google.android.gms.maps.internal.g_2 panorama) {
                callback.a(new m_2(panorama));
            }
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        call(() -> {
            Bundle state = new Bundle();
            n1_2.b(savedInstanceState, state);
            delegate.onCreate(state);
            n1_2.b(state, savedInstanceState);
            container.removeAllViews();
            container.addView((View) ObjectWrapper.unwrap(delegate.getView()));
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        call(() -> {
            Bundle state = new Bundle();
            n1_2.b(outState, state);
            delegate.onSaveInstanceState(state);
            n1_2.b(state, outState);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        throw new UnsupportedOperationException("onCreateView not allowed on a street-view view delegate");
    }

    @Override
    public void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        throw new UnsupportedOperationException("onInflate not allowed on a street-view view delegate");
    }

    @Override
    public void onDestroyView() {
        throw new UnsupportedOperationException("onDestroyView not allowed on a street-view view delegate");
    }

    @Override
    public void onStart() {
        call(delegate::onStart);
    }

    @Override
    public void onResume() {
        call(delegate::onResume);
    }

    @Override
    public void onPause() {
        call(delegate::onPause);
    }

    @Override
    public void onStop() {
        call(delegate::onStop);
    }

    @Override
    public void onDestroy() {
        call(delegate::onDestroy);
    }

    @Override
    public void onLowMemory() {
        call(delegate::onLowMemory);
    }
}
