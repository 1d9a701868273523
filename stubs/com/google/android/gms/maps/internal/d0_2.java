// Stand-in for play-services-maps (not served): the base of the map-ready callback
// that the remote maps delegate calls back through.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class d0_2 {
    public abstract void T4(b_2 googleMapDelegate) throws RemoteException;
}
