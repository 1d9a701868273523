// Stand-in for play-services-maps (not served): the base of the camera-animation callback
// (cancelled, finished) that the remote maps delegate calls back through.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class o1_2 {
    public abstract void f() throws RemoteException;

    public abstract void r() throws RemoteException;
}
