/*
 * Adapts a c_2.e_2 listener to d2_2, forwarding each f() call to the listener's a().
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.d2_2;

final class m1_2 extends d2_2 {
    final c_2.e_2 a;

    m1_2(c_2 map, c_2.e_2 listener) {
        this.a = listener;
    }

    @Override
    public final void f() {
        this.a.a();
    }
}
