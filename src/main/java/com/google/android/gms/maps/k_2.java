package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class k_2 {
    private final com.google.android.gms.maps.internal.f_2 a;

    k_2(com.google.android.gms.maps.internal.f_2 delegate) {
        this.a = delegate;
    }

    @annotation.NonNull
    public LatLng a(@annotation.NonNull Point location) {
        com.google.android.gms.common.internal.u_2.k(location);
        try {
            return this.a.y3(com.google.android.gms.dynamic.f_2.W5(location));
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    @annotation.NonNull
    public VisibleRegion b() {
        try {
            return this.a.a2();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    @annotation.NonNull
    public Point c(@annotation.NonNull LatLng location) {
        com.google.android.gms.common.internal.u_2.k(location);
        try {
            return (Point) com.google.android.gms.dynamic.f_2.x0(this.a.F1(location));
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }
}
