/*
 * Forwards each R callback from the b0_2 base straight to the stored c_2.p_2 listener, passing the
 * same LatLng.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class p1_2 extends com.google.android.gms.maps.internal.b0_2
{

    p1_2(c_2 googlemap, c_2.p_2 onmaplongclicklistener)
    {
        a = onmaplongclicklistener;
    }

    @Override
    public final void R(LatLng latlng)
    {
        a.a(latlng);
    }

    final c_2.p_2 a;
}
