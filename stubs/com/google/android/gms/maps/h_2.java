// Stand-in for play-services-maps (not served): OnMapReadyCallback.
package com.google.android.gms.maps;

public interface h_2 {
    void e0(@androidx.annotation.NonNull c_2 googleMap);
}
