/*
 * Settings wrapper in which each getter and each boolean setter makes exactly one call on the j_2
 * delegate held in a. Values are returned or passed unchanged, and nothing is cached, so every
 * read reflects the delegate's state at the time of the call. Every RemoteException becomes the
 * unchecked RuntimeRemoteException, so callers handle a runtime failure rather than a checked
 * exception.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class q_2
{

    /**
     * Package-private, so instances are only made inside this package from a delegate obtained
     * there.
     */
    q_2(com.google.android.gms.maps.internal.j_2 settingsDelegate)
    {
        a = settingsDelegate;
    }

    public boolean h()
    {
        try
        {
            // The result comes straight from the delegate. A value read here can differ after any
            // setter call, or after the delegate changes on its side.
            return a.b5();
        }
        catch(RemoteException remoteexception)
        {
            // Rethrowing unchecked keeps the boolean getter signatures free of throws clauses;
            // every method below follows the same pattern.
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public boolean d()
    {
        try
        {
            return a.X1();
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public boolean j()
    {
        try
        {
            return a.h0();
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public boolean a()
    {
        try
        {
            return a.E5();
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public boolean i()
    {
        try
        {
            return a.V3();
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public boolean f()
    {
        try
        {
            return a.R6();
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public boolean e()
    {
        try
        {
            return a.S4();
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public boolean g()
    {
        try
        {
            return a.R6();
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public boolean c()
    {
        try
        {
            return a.h6();
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public boolean b()
    {
        try
        {
            return a.Q2();
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public void r(boolean flag)
    {
        try
        {
            // The flag is passed through without comparing it with the current value, so each call
            // goes to the delegate even when nothing changes.
            a.K4(flag);
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public void n(boolean flag)
    {
        try
        {
            a.T2(flag);
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public void u(boolean flag)
    {
        try
        {
            a.J5(flag);
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public void t(boolean flag)
    {
        try
        {
            a.U5(flag);
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public void k(boolean flag)
    {
        try
        {
            a.Z2(flag);
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public void s(boolean flag)
    {
        try
        {
            a.H5(flag);
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public void p(boolean flag)
    {
        try
        {
            a.b6(flag);
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public void o(boolean flag)
    {
        try
        {
            a.W0(flag);
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public void q(boolean flag)
    {
        try
        {
            a.I6(flag);
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public void m(boolean flag)
    {
        try
        {
            a.i4(flag);
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    public void l(boolean flag)
    {
        try
        {
            a.J4(flag);
        }
        catch(RemoteException remoteexception)
        {
            throw new RuntimeRemoteException(remoteexception);
        }
    }

    /**
     * Final and set once, so every call targets the same delegate for this object's lifetime; a
     * null passed to the constructor would surface as a NullPointerException on the first call.
     */
    private final com.google.android.gms.maps.internal.j_2 a;
}
