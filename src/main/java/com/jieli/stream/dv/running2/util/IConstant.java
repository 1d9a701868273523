package com.jieli.stream.dv.running2.util;

/**
 * Constants of the Jieli code.
 */
public interface IConstant {
    /** Cameras whose Wi-Fi name has this prefix send their video covers as JPEG already. */
    String WIFI_PREFIX3 = "wifi_camera_";

    /** CommunicationService: the command of its start intent, and the camera address to connect to. */
    String KEY_SERVICE_COMMAND = "service_command";
    String KEY_CONNECT_IP = "connect_ip";
    int SERVICE_CMD_CONNECT = 1;
    int SERVICE_CMD_DISCONNECT = 2;
}
