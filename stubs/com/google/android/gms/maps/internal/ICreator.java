// Stand-in for play-services-maps (not served): the factory of remote delegates that Google Play
// services' maps module exports (p1_2.a gives it). This build cannot load that module, so none is ever made.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public interface ICreator {
    d_2 r4(IObjectWrapper activity) throws RemoteException;

    h_2 m5(IObjectWrapper activity) throws RemoteException;

    i_2 O2(IObjectWrapper context, StreetViewPanoramaOptions options) throws RemoteException;
}
