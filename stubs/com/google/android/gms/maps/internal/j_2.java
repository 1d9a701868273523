// Stand-in for play-services-maps (not served): the remote UI-settings delegate of a map.
package com.google.android.gms.maps.internal;

import android.os.RemoteException;

public interface j_2 {
    boolean b5() throws RemoteException;

    boolean X1() throws RemoteException;

    boolean h0() throws RemoteException;

    boolean E5() throws RemoteException;

    boolean V3() throws RemoteException;

    boolean R6() throws RemoteException;

    boolean S4() throws RemoteException;

    boolean h6() throws RemoteException;

    boolean Q2() throws RemoteException;

    void K4(boolean enabled) throws RemoteException;

    void T2(boolean enabled) throws RemoteException;

    void J5(boolean enabled) throws RemoteException;

    void U5(boolean enabled) throws RemoteException;

    void Z2(boolean enabled) throws RemoteException;

    void H5(boolean enabled) throws RemoteException;

    void b6(boolean enabled) throws RemoteException;

    void W0(boolean enabled) throws RemoteException;

    void I6(boolean enabled) throws RemoteException;

    void i4(boolean enabled) throws RemoteException;

    void J4(boolean enabled) throws RemoteException;
}
