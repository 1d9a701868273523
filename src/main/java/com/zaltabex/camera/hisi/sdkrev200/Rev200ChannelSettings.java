package com.zaltabex.camera.hisi.sdkrev200;

/**
 * The common parameters (each value with its options) and the camera channels of a rev200 camera.
 */
public class Rev200ChannelSettings {
    public String volumeOptions;
    public String volume;
    public String screenDormantOptions;
    public String screenDormant;
    public String gsrSensitivityOptions;
    public String gsrSensitivity;
    public String gsrParkingOptions;
    public String gsrParking;
    public String displayDormantOptions;
    public String displayDormant;
    public String lapseOptions;
    public String lapse;
    public String lowPowerProtectOptions;
    public String lowPowerProtect;
    /** "front" or "front,back". */
    public String channels;
    public String currentChannel;
    /** 0 front, 1 back. */
    public int cameraIndex;
}
