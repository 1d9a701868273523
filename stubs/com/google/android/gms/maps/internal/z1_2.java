// Stand-in for play-services-maps (not served): the base of the camera-change callback
// that the remote maps delegate calls back through.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class z1_2 {
    public abstract void g3(com.google.android.gms.maps.model.CameraPosition position) throws RemoteException;
}
