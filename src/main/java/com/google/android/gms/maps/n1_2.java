/*
 * Adapts a c_2.d_2 listener to b2_2, forwarding each f() call to the listener's a().
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.b2_2;

final class n1_2 extends b2_2 {
    final c_2.d_2 a;

    n1_2(c_2 map, c_2.d_2 listener) {
        this.a = listener;
    }

    @Override
    public final void f() {
        this.a.a();
    }
}
