/*
 * Jieli DV SDK replacement (the SDK is not served): the command channel's states and connection events.
 */
package com.jieli.lib.dv.control.utils;

public final class Constants {
    /** DeviceClient.getState() */
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    /** OnConnectStateListener events */
    public static final int DEVICE_STATE_CONNECTED = 0;
    public static final int DEVICE_STATE_CONNECT_FAILED = 1;
    public static final int DEVICE_STATE_DISCONNECTED = 3;
    public static final int DEVICE_STATE_EXCEPTION = 4;
    public static final int DEVICE_STATE_CLOSED = -1;

    private Constants() {
    }

    public static String getConnectDescription(Integer state) {
        switch (state == null ? Integer.MIN_VALUE : state) {
            case DEVICE_STATE_CONNECTED:
                return "connected";
            case DEVICE_STATE_CONNECT_FAILED:
                return "connect failed";
            case DEVICE_STATE_DISCONNECTED:
                return "disconnected by the device";
            case DEVICE_STATE_EXCEPTION:
                return "connection broken";
            case DEVICE_STATE_CLOSED:
                return "closed";
            default:
                return "unknown state " + state;
        }
    }
}
