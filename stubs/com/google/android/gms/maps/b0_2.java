// Stand-in for play-services-maps (not served): passes the street-view panorama's camera change
// from its remote delegate to the listener set on m_2.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class b0_2 {
    private final m_2.a_2 listener;

    b0_2(m_2 panorama, m_2.a_2 listener) {
        this.listener = listener;
    }

    public void a(StreetViewPanoramaCamera value) {
        listener.a(value);
    }
}
