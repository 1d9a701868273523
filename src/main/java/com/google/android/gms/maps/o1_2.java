/*
 * Binder-side map click listener that passes each clicked LatLng unchanged to the c_2.n_2 listener
 * given at construction.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class o1_2 extends com.google.android.gms.maps.internal.x_2
{

    o1_2(c_2 googlemap, c_2.n_2 onmapclicklistener)
    {
        a = onmapclicklistener;
    }

    @Override
    public final void R(LatLng latlng)
    {
        a.a(latlng);
    }

    final c_2.n_2 a;
}
