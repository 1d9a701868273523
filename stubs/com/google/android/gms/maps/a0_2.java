// Stand-in for play-services-maps (not served): passes the street-view panorama's location change
// from its remote delegate to the listener set on m_2.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public final class a0_2 {
    private final m_2.b_2 listener;

    a0_2(m_2 panorama, m_2.b_2 listener) {
        this.listener = listener;
    }

    public void a(StreetViewPanoramaLocation value) {
        listener.a(value);
    }
}
