/*
 * Adapts a c_2.g_2 listener to h2_2, passing each E1 reason int unchanged to the listener's a.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.h2_2;

final class k1_2 extends h2_2 {
    final c_2.g_2 a;

    k1_2(c_2 map, c_2.g_2 listener) {
        this.a = listener;
    }

    @Override
    public final void E1(int reason) {
        this.a.a(reason);
    }
}
