package com.google.android.gms.maps;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

@util.Keep
final class k0_2 extends com.google.android.gms.dynamic.a_2<j0_2> {
    protected com.google.android.gms.dynamic.g_2<j0_2> g;
    private final ViewGroup e;
    private final Context f;
    @annotation.Nullable
    private final StreetViewPanoramaOptions h;
    private final List<j_2> i = new ArrayList<>();

    @util.Keep
    k0_2(ViewGroup container, Context context, @annotation.Nullable StreetViewPanoramaOptions options) {
        this.e = container;
        this.f = context;
        this.h = options;
    }

    @Override
    protected final void a(com.google.android.gms.dynamic.g_2<j0_2> delegate) {
        this.g = delegate;
        w();
    }

    public final void v(j_2 callback) {
        if (b() != null) {
            b().b(callback);
        } else {
            this.i.add(callback);
        }
    }

    public final void w() {
        if (this.g != null && b() == null) {
            try {
                g_2.a(this.f);
                com.google.android.gms.maps.internal.i_2 delegate = com.google.android.gms.maps.internal.p1_2.a(this.f, null)
                        .O2(com.google.android.gms.dynamic.f_2.W5(this.f), this.h);
                this.g.a(new j0_2(this.e, delegate));
                for (j_2 callback : this.i) {
                    b().b(callback);
                }
                this.i.clear();
            } catch (RemoteException e) {
                throw new com.google.android.gms.maps.model.k_2(e);
            } catch (com.google.android.gms.common.i_2 ignored) {
            }
        }
    }
}
