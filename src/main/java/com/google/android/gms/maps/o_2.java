package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.common.internal.Preconditions;

public class o_2 extends FrameLayout
{

    public o_2(@annotation.NonNull Context context)
    {
        super(Preconditions.checkNotNull(context, "context must not be null"));
        a = new k0_2(this, context, null);
    }

    public o_2(@annotation.NonNull Context context, @annotation.Nullable StreetViewPanoramaOptions streetviewpanoramaoptions)
    {
        super(Preconditions.checkNotNull(context, "context must not be null"));
        a = new k0_2(this, context, streetviewpanoramaoptions);
    }

    public o_2(@annotation.NonNull Context context, @annotation.NonNull AttributeSet attributeset)
    {
        super(Preconditions.checkNotNull(context, "context must not be null"), attributeset);
        a = new k0_2(this, context, null);
    }

    public o_2(@annotation.NonNull Context context, @annotation.NonNull AttributeSet attributeset, int i)
    {
        super(Preconditions.checkNotNull(context, "context must not be null"), attributeset, i);
        a = new k0_2(this, context, null);
    }

    public void a(@annotation.NonNull j_2 onstreetviewpanoramareadycallback)
    {
        Preconditions.checkNotNull(onstreetviewpanoramareadycallback, "callback must not be null");
        Preconditions.checkMainThread("getStreetViewPanoramaAsync() must be called on the main thread");
        a.v(onstreetviewpanoramareadycallback);
    }

    public final void b(@annotation.Nullable Bundle bundle)
    {
        android.os.StrictMode.ThreadPolicy threadpolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy((new android.os.StrictMode.ThreadPolicy.Builder(threadpolicy)).permitAll().build());
        try
        {
            a.d(bundle);
            if(a.b() == null)
                com.google.android.gms.dynamic.a_2.o(this);
        }
        finally
        {
            StrictMode.setThreadPolicy(threadpolicy);
        }
    }

    public void c()
    {
        a.f();
    }

    public final void d()
    {
        a.i();
    }

    public final void e()
    {
        a.j();
    }

    public void f()
    {
        a.k();
    }

    public final void g(@annotation.NonNull Bundle bundle)
    {
        a.l(bundle);
    }

    public void h()
    {
        a.m();
    }

    public void i()
    {
        a.n();
    }

    private final k0_2 a;
}
