// Stand-in for play-services-maps (not served): the lifecycle delegate of the street-view fragment and view;
// their helper (DeferredLifecycleHelper) drives it, and getStreetViewPanoramaAsync goes through b.
package com.google.android.gms.maps.internal;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.j_2;

public interface l_2 extends LifecycleDelegate {
    void b(j_2 callback);
}
