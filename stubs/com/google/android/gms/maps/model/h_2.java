// Stand-in for play-services-maps (not served): Marker, a map marker wrapping its remote delegate.
package com.google.android.gms.maps.model;

public final class h_2 {
    private final com.google.android.gms.internal.maps.h0_2 delegate;

    public h_2(com.google.android.gms.internal.maps.h0_2 delegate) {
        this.delegate = com.google.android.gms.common.internal.Preconditions.checkNotNull(delegate);
    }
}
