/*
 * Adapts a binder marker listener to c_2.m_2, wrapping each received marker delegate in a new
 * model.h_2 before calling the listener's a.
 */
package com.google.android.gms.maps;

final class t0_2 extends com.google.android.gms.maps.internal.t_2
{

    t0_2(c_2 googlemap, c_2.m_2 listener)
    {
        a = listener;
    }

    @Override
    public final void m(com.google.android.gms.internal.maps.h0_2 markerDelegate)
    {
        a.a(new com.google.android.gms.maps.model.h_2(markerDelegate));
    }

    final c_2.m_2 a;
}
