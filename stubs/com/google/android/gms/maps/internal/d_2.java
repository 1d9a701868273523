// Stand-in for play-services-maps (not served): the remote delegate behind SupportMapFragment, made by
// Google Play services' maps module. This build cannot load that module (see p1_2), so none is ever made.
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

public interface d_2 {
    void v5(IObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException;

    IObjectWrapper j0(IObjectWrapper inflater, IObjectWrapper container, Bundle savedInstanceState) throws RemoteException;

    void a(Bundle savedInstanceState) throws RemoteException;

    void A(d0_2 callback) throws RemoteException;

    void B() throws RemoteException;

    void D() throws RemoteException;

    void j() throws RemoteException;

    void k() throws RemoteException;

    void n(Bundle outState) throws RemoteException;

    void w(Bundle ambientDetails) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
