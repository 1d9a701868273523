/*
 * Adapts a binder marker-click listener to c_2.q_2, wrapping the marker delegate in a new
 * model.h_2 and returning the listener's boolean unchanged to the caller.
 */
package com.google.android.gms.maps;

final class r_2 extends com.google.android.gms.maps.internal.f0_2
{

    r_2(c_2 googlemap, c_2.q_2 listener)
    {
        a = listener;
    }

    @Override
    public final boolean m(com.google.android.gms.internal.maps.h0_2 markerDelegate)
    {
        return a.a(new com.google.android.gms.maps.model.h_2(markerDelegate));
    }

    final c_2.q_2 a;
}
