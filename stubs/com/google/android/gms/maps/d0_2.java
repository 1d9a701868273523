// Stand-in for play-services-maps (not served): passes the street-view panorama's long click
// from its remote delegate to the listener set on m_2.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public final class d0_2 {
    private final m_2.d_2 listener;

    d0_2(m_2 panorama, m_2.d_2 listener) {
        this.listener = listener;
    }

    public void a(StreetViewPanoramaOrientation value) {
        listener.a(value);
    }
}
