// Stand-in for play-services-maps (not served): the base of the camera-move-started callback
// that the remote maps delegate calls back through.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class h2_2 {
    public abstract void E1(int reason) throws RemoteException;
}
