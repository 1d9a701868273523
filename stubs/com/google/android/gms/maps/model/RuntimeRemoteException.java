// Stand-in for play-services-maps (not served): the unchecked exception a failed call to the
// remote maps delegate is rethrown as.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
