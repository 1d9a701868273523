/*
 * Public wrapper around a non-null g_2 delegate for a street-view panorama. Each method makes one
 * delegate call and rethrows any RemoteException as the unchecked RuntimeRemoteException. Getters
 * return the delegate's answer directly, and setters pass their arguments through unchanged. The
 * four listener setters wrap a non-null listener in an adapter built with this panorama, or pass
 * null to the delegate as is. Only camera animation checks its argument for null locally; the
 * other arguments go to the delegate unchecked.
 */
package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

public class m_2 {
    /**
     * Set once in the constructor; every call on this object goes through it.
     */
    private final com.google.android.gms.maps.internal.g_2 a;

    /**
     * Listener receiving a StreetViewPanoramaCamera; registered through j, which wraps it in b0_2.
     */
    public interface a_2 {
        void a(@androidx.annotation.NonNull StreetViewPanoramaCamera streetViewPanoramaCamera);
    }

    /**
     * Listener receiving a StreetViewPanoramaLocation; registered through k, which wraps it in
     * a0_2.
     */
    public interface b_2 {
        void a(@androidx.annotation.NonNull StreetViewPanoramaLocation streetViewPanoramaLocation);
    }

    /**
     * c_2 and d_2 share one signature but are separate types. They are registered through l and m
     * and reach the delegate through different methods, D5 and V1.
     */
    public interface c_2 {
        void a(@androidx.annotation.NonNull StreetViewPanoramaOrientation streetViewPanoramaOrientation);
    }

    /**
     * Registered through m, which wraps it in d0_2.
     */
    public interface d_2 {
        void a(@androidx.annotation.NonNull StreetViewPanoramaOrientation streetViewPanoramaOrientation);
    }

    public m_2(@androidx.annotation.NonNull com.google.android.gms.maps.internal.g_2 delegate) {
        // A null delegate throws a NullPointerException with the message "delegate" here rather
        // than on first use.
        this.a = com.google.android.gms.common.internal.Preconditions.checkNotNull(delegate, "delegate");
    }

    public void a(@androidx.annotation.NonNull StreetViewPanoramaCamera camera, long duration) {
        // Checked here so that a null camera fails locally before k6 is called with the duration.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(camera);
        try {
            this.a.k6(camera, duration);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @androidx.annotation.NonNull
    public StreetViewPanoramaLocation b() {
        try {
            return this.a.G1();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @androidx.annotation.NonNull
    public StreetViewPanoramaCamera c() {
        try {
            return this.a.v3();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    /**
     * The four boolean getters d through g each return one delegate flag: j4, k1, v4 and h0, in
     * that order.
     */
    public boolean d() {
        try {
            return this.a.j4();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    public boolean e() {
        try {
            return this.a.k1();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    public boolean f() {
        try {
            return this.a.v4();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    public boolean g() {
        try {
            return this.a.h0();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @androidx.annotation.Nullable
    public Point h(@androidx.annotation.NonNull StreetViewPanoramaOrientation orientation) {
        try {
            com.google.android.gms.dynamic.IObjectWrapper wrappedPoint = this.a.M3(orientation);
            // A null answer from M3 is returned as null; otherwise the wrapped value is unwrapped
            // and cast to Point.
            return wrappedPoint == null ? null : (Point) com.google.android.gms.dynamic.ObjectWrapper.unwrap(wrappedPoint);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    @androidx.annotation.NonNull
    public StreetViewPanoramaOrientation i(@androidx.annotation.NonNull Point point) {
        try {
            // This is the reverse of h: the Point is wrapped with ObjectWrapper and the
            // orientation comes back as is.
            return this.a.G6(com.google.android.gms.dynamic.ObjectWrapper.wrap(point));
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    public final void j(@androidx.annotation.Nullable a_2 listener) {
        try {
            // A null listener is sent to u2 as null instead of being wrapped; each non-null call
            // builds a new b0_2 adapter.
            if (listener == null) {
                this.a.u2(null);
            } else {
                this.a.u2(new b0_2(this, listener));
            }
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    public final void k(@androidx.annotation.Nullable b_2 listener) {
        try {
            // Follows the same null rule as j, here with a0_2 and e4.
            if (listener == null) {
                this.a.e4(null);
            } else {
                this.a.e4(new a0_2(this, listener));
            }
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    public final void l(@androidx.annotation.Nullable c_2 listener) {
        try {
            // Follows the same null rule, here with c0_2 and D5.
            if (listener == null) {
                this.a.D5(null);
            } else {
                this.a.D5(new c0_2(this, listener));
            }
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    public final void m(@androidx.annotation.Nullable d_2 listener) {
        try {
            // Follows the same null rule, here with d0_2 and V1.
            if (listener == null) {
                this.a.V1(null);
            } else {
                this.a.V1(new d0_2(this, listener));
            }
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    /**
     * n, t, u and v each hand one boolean to a different delegate setter: M4, u6, e3 and u5.
     */
    public void n(boolean enabled) {
        try {
            this.a.M4(enabled);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    public void o(@androidx.annotation.NonNull LatLng position) {
        try {
            this.a.l1(position);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    /**
     * The radius int is forwarded without a range check; p differs from o only by adding it.
     */
    public void p(@androidx.annotation.NonNull LatLng position, int radius) {
        try {
            this.a.Y2(position, radius);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    /**
     * q adds a nullable StreetViewSource to p's arguments and goes to d2; r does the same for o
     * through q1.
     */
    public void q(@androidx.annotation.NonNull LatLng position, int radius, @androidx.annotation.Nullable StreetViewSource source) {
        try {
            this.a.d2(position, radius, source);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    public void r(@androidx.annotation.NonNull LatLng position, @androidx.annotation.Nullable StreetViewSource source) {
        try {
            this.a.q1(position, source);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    /**
     * The panorama id is forwarded as is, with no null or empty check here.
     */
    public void s(@androidx.annotation.NonNull String panoramaId) {
        try {
            this.a.n1(panoramaId);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    public void t(boolean enabled) {
        try {
            this.a.u6(enabled);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    public void u(boolean enabled) {
        try {
            this.a.e3(enabled);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    public void v(boolean enabled) {
        try {
            this.a.u5(enabled);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }
}
