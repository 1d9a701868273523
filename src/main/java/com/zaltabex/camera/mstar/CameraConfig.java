package com.zaltabex.camera.mstar;

/**
 * The Mstar camera's addresses and state. The camera host is the setting {@link #HOST_PROPERTY}
 * (host or host:port), read by {@link #load()} at class load and at the app's start; unset, the
 * address of {@link CameraClient#getDefaultIp()}.
 */
public class CameraConfig {
    public static final String HOST_PROPERTY = "mstar.camera.host";

    /** The CGI address (Config.cgi). */
    public static String ipAddress;
    /** The address of the live streams. */
    public static String cameraIp;
    /** The host of the push messages (port 2020). */
    public static String host;
    /** The live streams; detection sets them from Camera.Preview.RTSP.av. */
    public static String rtspUrl;
    public static String rtspUrl2;
    /** The record state the camera last pushed. */
    public static volatile boolean isVideoRecording;
    public static int displayMode;

    static {
        load();
    }

    public static void load() {
        ipAddress = CameraClient.getDefaultIp();
        cameraIp = ipAddress;
        int colon = ipAddress.indexOf(':');
        host = colon < 0 ? ipAddress : ipAddress.substring(0, colon);
        rtspUrl = "rtsp://" + cameraIp + "/liveRTSP/av1";
        rtspUrl2 = null;
        isVideoRecording = false;
    }
}
