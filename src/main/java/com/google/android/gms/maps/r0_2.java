/*
 * Adapts a binder marker listener to c_2.r_2. Each of the three callbacks wraps the received
 * marker delegate in a new model.h_2 and calls a different listener method: F5 calls a, g0 calls
 * c, and m calls b.
 */
package com.google.android.gms.maps;

final class r0_2 extends com.google.android.gms.maps.internal.h0_2
{

    r0_2(c_2 googlemap, c_2.r_2 listener)
    {
        a = listener;
    }

    @Override
    public final void F5(com.google.android.gms.internal.maps.h0_2 markerDelegate)
    {
        // A new wrapper is made per event, so one marker yields a distinct wrapper object on each
        // call.
        a.a(new com.google.android.gms.maps.model.h_2(markerDelegate));
    }

    @Override
    public final void g0(com.google.android.gms.internal.maps.h0_2 markerDelegate)
    {
        a.c(new com.google.android.gms.maps.model.h_2(markerDelegate));
    }

    @Override
    public final void m(com.google.android.gms.internal.maps.h0_2 markerDelegate)
    {
        a.b(new com.google.android.gms.maps.model.h_2(markerDelegate));
    }

    final c_2.r_2 a;
}
