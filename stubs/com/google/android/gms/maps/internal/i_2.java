// Stand-in for play-services-maps (not served): the remote delegate behind StreetViewPanoramaView,
// made by Google Play services' maps module. This build cannot load that module (see p1_2), so none is ever made.
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface i_2 {
    void onCreate(Bundle savedInstanceState) throws RemoteException;

    IObjectWrapper getView() throws RemoteException;

    void getStreetViewPanoramaAsync(e1_2 callback) throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
