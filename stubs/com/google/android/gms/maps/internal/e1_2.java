// Stand-in for play-services-maps (not served): the base of the street-view-panorama-ready callback
// that the remote maps delegate calls back through.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public abstract class e1_2 {
    public abstract void A4(g_2 panoramaDelegate) throws RemoteException;
}
