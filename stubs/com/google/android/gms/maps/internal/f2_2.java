// Stand-in for play-services-maps (not served): the base of the camera-move callback
// that the remote maps delegate calls back through.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class f2_2 {
    public abstract void f() throws RemoteException;
}
