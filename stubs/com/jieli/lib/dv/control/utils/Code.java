/*
 * Jieli DV SDK replacement (the SDK is not served): the error types a camera notice carries.
 */
package com.jieli.lib.dv.control.utils;

public final class Code {
    public static final int SUCCESS = 0;
    public static final int ERROR_SDCARD = 1;
    public static final int ERROR_NOT_SUPPORTED = 2;
    public static final int ERROR_NO_SDCARD = 3;
    public static final int ERROR_BUSY = 4;
    public static final int ERROR_ACCESS_REFUSED = 5;
    public static final int ERROR_REAR_CAMERA_OFFLINE = 15;
    public static final int ERROR_REAR_CAMERA_NOT_SUPPORT = 16;
    public static final int ERROR_STREAM_CLOSED = 17;

    private Code() {
    }

    public static String getCodeDescription(int code) {
        switch (code) {
            case SUCCESS:
                return "success";
            case ERROR_SDCARD:
                return "SD card error, format it first";
            case ERROR_NOT_SUPPORTED:
                return "command not supported";
            case ERROR_NO_SDCARD:
                return "no SD card";
            case ERROR_BUSY:
                return "device busy, try again";
            case ERROR_ACCESS_REFUSED:
                return "access refused";
            case ERROR_REAR_CAMERA_OFFLINE:
                return "rear camera offline";
            case ERROR_REAR_CAMERA_NOT_SUPPORT:
                return "rear camera not supported";
            case ERROR_STREAM_CLOSED:
                return "stream closed by the device";
            default:
                return "unknown error " + code;
        }
    }
}
