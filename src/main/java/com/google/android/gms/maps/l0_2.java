/*
 * Bridges d0_2 to an h_2: T4 wraps the received b_2 delegate in a new c_2 and passes it to e0.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

final class l0_2 extends com.google.android.gms.maps.internal.d0_2 {
    final h_2 a;

    l0_2(m0_2 fragmentDelegate, h_2 callback) {
        this.a = callback;
    }

    @Override
    public final void T4(com.google.android.gms.maps.internal.b_2 googleMapDelegate) throws RemoteException {
        this.a.e0(new c_2(googleMapDelegate));
    }
}
