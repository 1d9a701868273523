// Stand-in for play-services-maps (not served): the remote projection delegate (screen point <-> map position).
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public interface f_2 {
    LatLng y3(IObjectWrapper point) throws RemoteException;

    VisibleRegion a2() throws RemoteException;

    IObjectWrapper F1(LatLng location) throws RemoteException;
}
