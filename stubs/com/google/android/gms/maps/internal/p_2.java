// Stand-in for play-services-maps (not served): the base of the info-window click callback
// that the remote maps delegate calls back through.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class p_2 {
    public abstract void m(com.google.android.gms.internal.maps.h0_2 markerDelegate) throws RemoteException;
}
