/*
 * Creates one shared DeviceClient on first use; release closes and clears it so the next getClient
 * builds a new one.
 */
package com.jieli.stream.dv.running2.util;

import com.jieli.lib.dv.control.DeviceClient;

/**
 * Holds the one command channel to the camera.
 */
public final class ClientManager {
    private static DeviceClient client;

    private ClientManager() {
    }

    /**
     * Synchronized so threads calling at once get the same instance.
     */
    public static synchronized DeviceClient getClient() {
        if (client == null) {
            client = new DeviceClient();
        }
        return client;
    }

    public static synchronized void release() {
        if (client != null) {
            client.close();
            client = null;
        }
    }
}
