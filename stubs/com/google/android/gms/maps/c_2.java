// Stand-in for play-services-maps (not served): GoogleMap, the map a ready callback gets, with the
// listener interfaces the app's listener wrappers call. Its remote delegate is never made in this build (see
// internal.p1_2), so only the members the wrappers use are here.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.h_2;

public class c_2 {
    private final com.google.android.gms.maps.internal.b_2 delegate;

    public c_2(com.google.android.gms.maps.internal.b_2 delegate) {
        this.delegate = com.google.android.gms.common.internal.Preconditions.checkNotNull(delegate);
    }

    public interface a_2 {
        void onCancel();

        void onFinish();
    }

    public interface c_3 {
        void a(CameraPosition position);
    }

    public interface d_2 {
        void a();
    }

    public interface e_2 {
        void a();
    }

    public interface f_2 {
        void a();
    }

    public interface g_2 {
        void a(int reason);
    }

    public interface k_2 {
        void a(h_2 marker);
    }

    public interface m_2 {
        void a(h_2 marker);
    }

    public interface n_2 {
        void a(LatLng point);
    }

    public interface p_2 {
        void a(LatLng point);
    }

    public interface q_2 {
        boolean a(h_2 marker);
    }

    public interface r_2 {
        void a(h_2 marker);

        void b(h_2 marker);

        void c(h_2 marker);
    }
}
