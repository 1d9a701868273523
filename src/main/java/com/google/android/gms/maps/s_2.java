/*
 * Forwards the binder-side notifications to the wrapped c_2.a_2 callback: f calls its onCancel and
 * r calls its onFinish.
 */
package com.google.android.gms.maps;

final class s_2 extends com.google.android.gms.maps.internal.o1_2
{

    s_2(c_2.a_2 cancelablecallback)
    {
        a = cancelablecallback;
    }

    @Override
    public final void f()
    {
        a.onCancel();
    }

    @Override
    public final void r()
    {
        a.onFinish();
    }

    private final c_2.a_2 a;
}
