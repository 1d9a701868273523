// Stand-in for play-services-maps (not served): the base of the marker-drag callback
// (drag start, drag, drag end) that the remote maps delegate calls back through.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class h0_2 {
    public abstract void F5(com.google.android.gms.internal.maps.h0_2 markerDelegate) throws RemoteException;

    public abstract void g0(com.google.android.gms.internal.maps.h0_2 markerDelegate) throws RemoteException;

    public abstract void m(com.google.android.gms.internal.maps.h0_2 markerDelegate) throws RemoteException;
}
