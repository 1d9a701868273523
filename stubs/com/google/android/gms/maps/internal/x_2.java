// Stand-in for play-services-maps (not served): the base of the map click callback
// that the remote maps delegate calls back through.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class x_2 {
    public abstract void R(com.google.android.gms.maps.model.LatLng latLng) throws RemoteException;
}
