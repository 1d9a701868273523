/*
 * Adapts a c_2.c_3 listener to the z1_2 callback type: each g3 call passes its CameraPosition
 * unchanged to the listener's a.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.internal.z1_2;
import com.google.android.gms.maps.model.CameraPosition;

final class j1_2 extends z1_2 {
    final c_2.c_3 a;

    j1_2(c_2 map, c_2.c_3 listener) {
        this.a = listener;
    }

    @Override
    public final void g3(CameraPosition position) {
        this.a.a(position);
    }
}
