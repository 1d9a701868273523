/*
 * Adapts a c_2.f_2 listener to f2_2, forwarding each f() call to the listener's a().
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.f2_2;

final class l1_2 extends f2_2 {
    final c_2.f_2 a;

    l1_2(c_2 map, c_2.f_2 listener) {
        this.a = listener;
    }

    @Override
    public final void f() {
        this.a.a();
    }
}
