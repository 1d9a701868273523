// Stand-in for play-services-maps (not served): the remote street-view panorama delegate.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.a0_2;
import com.google.android.gms.maps.b0_2;
import com.google.android.gms.maps.c0_2;
import com.google.android.gms.maps.d0_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

public interface g_2 {
    void k6(StreetViewPanoramaCamera camera, long duration) throws RemoteException;

    StreetViewPanoramaLocation G1() throws RemoteException;

    StreetViewPanoramaCamera v3() throws RemoteException;

    boolean j4() throws RemoteException;

    boolean k1() throws RemoteException;

    boolean v4() throws RemoteException;

    boolean h0() throws RemoteException;

    IObjectWrapper M3(StreetViewPanoramaOrientation orientation) throws RemoteException;

    StreetViewPanoramaOrientation G6(IObjectWrapper point) throws RemoteException;

    void u2(b0_2 listener) throws RemoteException;

    void e4(a0_2 listener) throws RemoteException;

    void D5(c0_2 listener) throws RemoteException;

    void V1(d0_2 listener) throws RemoteException;

    void M4(boolean enabled) throws RemoteException;

    void l1(LatLng position) throws RemoteException;

    void Y2(LatLng position, int radius) throws RemoteException;

    void d2(LatLng position, int radius, StreetViewSource source) throws RemoteException;

    void q1(LatLng position, StreetViewSource source) throws RemoteException;

    void n1(String panoramaId) throws RemoteException;

    void u6(boolean enabled) throws RemoteException;

    void e3(boolean enabled) throws RemoteException;

    void u5(boolean enabled) throws RemoteException;
}
