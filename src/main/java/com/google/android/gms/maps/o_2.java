/*
 * A FrameLayout that hosts a Street View panorama. Each constructor null-checks the context and
 * creates a k0_2 helper with this view, the context and the options, or null when none are given.
 * The methods b through i each forward one lifecycle step to the helper, so the host calls them
 * from its own matching callbacks; b handles creation and g saves state. a() requests the panorama
 * once it is ready.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.common.internal.Preconditions;

public class o_2 extends FrameLayout
{

    public o_2(@androidx.annotation.NonNull Context context)
    {
        // checkNotNull returns its argument, so the check can sit inside the super() call, which
        // has to be the constructor's first statement.
        super(Preconditions.checkNotNull(context, "context must not be null"));
        a = new k0_2(this, context, null);
    }

    public o_2(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable StreetViewPanoramaOptions streetviewpanoramaoptions)
    {
        super(Preconditions.checkNotNull(context, "context must not be null"));
        a = new k0_2(this, context, streetviewpanoramaoptions);
    }

    public o_2(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull AttributeSet attributeset)
    {
        super(Preconditions.checkNotNull(context, "context must not be null"), attributeset);
        a = new k0_2(this, context, null);
    }

    public o_2(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull AttributeSet attributeset, int i)
    {
        super(Preconditions.checkNotNull(context, "context must not be null"), attributeset, i);
        a = new k0_2(this, context, null);
    }

    public void a(@androidx.annotation.NonNull j_2 onstreetviewpanoramareadycallback)
    {
        Preconditions.checkNotNull(onstreetviewpanoramareadycallback, "callback must not be null");
        // Unlike the fragment, this view checks the callback for null before it checks the thread.
        Preconditions.checkMainThread("getStreetViewPanoramaAsync() must be called on the main thread");
        a.v(onstreetviewpanoramareadycallback);
    }

    public final void b(@androidx.annotation.Nullable Bundle bundle)
    {
        android.os.StrictMode.ThreadPolicy threadpolicy = StrictMode.getThreadPolicy();
        // Checks are lifted only while the helper creates its delegate. The finally block restores
        // the caller's policy even on failure.
        StrictMode.setThreadPolicy((new android.os.StrictMode.ThreadPolicy.Builder(threadpolicy)).permitAll().build());
        try
        {
            a.onCreate(bundle);
            // When creation produced no delegate, the helper's static method shows the Play
            // services unavailable message inside this layout in place of a panorama.
            if(a.getDelegate() == null)
                com.google.android.gms.dynamic.DeferredLifecycleHelper.showGooglePlayUnavailableMessage(this);
        }
        finally
        {
            StrictMode.setThreadPolicy(threadpolicy);
        }
    }

    public void c()
    {
        a.onDestroy();
    }

    public final void d()
    {
        a.onLowMemory();
    }

    public final void e()
    {
        a.onPause();
    }

    public void f()
    {
        a.onResume();
    }

    public final void g(@androidx.annotation.NonNull Bundle bundle)
    {
        a.onSaveInstanceState(bundle);
    }

    public void h()
    {
        a.onStart();
    }

    public void i()
    {
        a.onStop();
    }

    private final k0_2 a;
}
