package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

public class m_2 {
    private final com.google.android.gms.maps.internal.g_2 a;

    public interface a_2 {
        void a(@annotation.NonNull StreetViewPanoramaCamera streetViewPanoramaCamera);
    }

    public interface b_2 {
        void a(@annotation.NonNull StreetViewPanoramaLocation streetViewPanoramaLocation);
    }

    public interface c_2 {
        void a(@annotation.NonNull StreetViewPanoramaOrientation streetViewPanoramaOrientation);
    }

    public interface d_2 {
        void a(@annotation.NonNull StreetViewPanoramaOrientation streetViewPanoramaOrientation);
    }

    public m_2(@annotation.NonNull com.google.android.gms.maps.internal.g_2 delegate) {
        this.a = com.google.android.gms.common.internal.u_2.l(delegate, "delegate");
    }

    public void a(@annotation.NonNull StreetViewPanoramaCamera camera, long duration) {
        com.google.android.gms.common.internal.u_2.k(camera);
        try {
            this.a.k6(camera, duration);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    @annotation.NonNull
    public StreetViewPanoramaLocation b() {
        try {
            return this.a.G1();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    @annotation.NonNull
    public StreetViewPanoramaCamera c() {
        try {
            return this.a.v3();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public boolean d() {
        try {
            return this.a.j4();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public boolean e() {
        try {
            return this.a.k1();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public boolean f() {
        try {
            return this.a.v4();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public boolean g() {
        try {
            return this.a.h0();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    @annotation.Nullable
    public Point h(@annotation.NonNull StreetViewPanoramaOrientation orientation) {
        try {
            com.google.android.gms.dynamic.d_2 wrappedPoint = this.a.M3(orientation);
            return wrappedPoint == null ? null : (Point) com.google.android.gms.dynamic.f_2.x0(wrappedPoint);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    @annotation.NonNull
    public StreetViewPanoramaOrientation i(@annotation.NonNull Point point) {
        try {
            return this.a.G6(com.google.android.gms.dynamic.f_2.W5(point));
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public final void j(@annotation.Nullable a_2 listener) {
        try {
            if (listener == null) {
                this.a.u2(null);
            } else {
                this.a.u2(new b0_2(this, listener));
            }
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public final void k(@annotation.Nullable b_2 listener) {
        try {
            if (listener == null) {
                this.a.e4(null);
            } else {
                this.a.e4(new a0_2(this, listener));
            }
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public final void l(@annotation.Nullable c_2 listener) {
        try {
            if (listener == null) {
                this.a.D5(null);
            } else {
                this.a.D5(new c0_2(this, listener));
            }
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public final void m(@annotation.Nullable d_2 listener) {
        try {
            if (listener == null) {
                this.a.V1(null);
            } else {
                this.a.V1(new d0_2(this, listener));
            }
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public void n(boolean enabled) {
        try {
            this.a.M4(enabled);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public void o(@annotation.NonNull LatLng position) {
        try {
            this.a.l1(position);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public void p(@annotation.NonNull LatLng position, int radius) {
        try {
            this.a.Y2(position, radius);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public void q(@annotation.NonNull LatLng position, int radius, @annotation.Nullable StreetViewSource source) {
        try {
            this.a.d2(position, radius, source);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public void r(@annotation.NonNull LatLng position, @annotation.Nullable StreetViewSource source) {
        try {
            this.a.q1(position, source);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public void s(@annotation.NonNull String panoramaId) {
        try {
            this.a.n1(panoramaId);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public void t(boolean enabled) {
        try {
            this.a.u6(enabled);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public void u(boolean enabled) {
        try {
            this.a.e3(enabled);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }

    public void v(boolean enabled) {
        try {
            this.a.u5(enabled);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.k_2(e);
        }
    }
}
