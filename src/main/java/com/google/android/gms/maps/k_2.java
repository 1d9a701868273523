/*
 * Thin public wrapper over an f_2 delegate that converts between Point and LatLng and fetches the
 * VisibleRegion. Every RemoteException from the delegate is rethrown as the unchecked
 * RuntimeRemoteException.
 */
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

    @androidx.annotation.NonNull
    public LatLng a(@androidx.annotation.NonNull Point location) {
        // A null Point fails here with a NullPointerException rather than across the remote call.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(location);
        try {
            // The Point is wrapped with ObjectWrapper to cross the delegate interface; the LatLng
            // comes back as is.
            return this.a.y3(com.google.android.gms.dynamic.ObjectWrapper.wrap(location));
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @androidx.annotation.NonNull
    public VisibleRegion b() {
        try {
            return this.a.a2();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @androidx.annotation.NonNull
    public Point c(@androidx.annotation.NonNull LatLng location) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(location);
        try {
            // This is the reverse of a: F1 answers with a wrapper, which is unwrapped and cast
            // back to Point.
            return (Point) com.google.android.gms.dynamic.ObjectWrapper.unwrap(this.a.F1(location));
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }
}
