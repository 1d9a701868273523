/*
 * Adapts the panorama-ready binder callback to the caller's j_2: A4 wraps the received panorama
 * delegate in a new m_2 and passes it to the stored callback.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

final class o0_2 extends com.google.android.gms.maps.internal.e1_2
{
    final j_2 a;

    o0_2(p0_2 lifecycleDelegate, j_2 onstreetviewpanoramareadycallback)
    {
        a = onstreetviewpanoramareadycallback;
    }

    @Override
    public final void A4(com.google.android.gms.maps.internal.g_2 panoramaDelegate)
        throws RemoteException
    {
        a.a(new m_2(panoramaDelegate));
    }
}
