// Stand-in for play-services-maps (not served): the base of the marker-click callback
// that the remote maps delegate calls back through.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class f0_2 {
    public abstract boolean m(com.google.android.gms.internal.maps.h0_2 markerDelegate) throws RemoteException;
}
