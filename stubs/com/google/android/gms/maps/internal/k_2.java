// Stand-in for play-services-maps (not served): the lifecycle delegate of SupportMapFragment; the
// fragment's helper (DeferredLifecycleHelper) drives it, and getMapAsync goes through c.
package com.google.android.gms.maps.internal;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.h_2;

public interface k_2 extends LifecycleDelegate {
    void c(h_2 callback);
}
