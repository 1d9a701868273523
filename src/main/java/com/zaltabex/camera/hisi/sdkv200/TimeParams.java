/*
 * Plain mutable holder for one camera's settings, filled by CameraDevice.loadCameraConfig, whose
 * constructor defaults remain whenever the camera returns nothing for a field.
 */
package com.zaltabex.camera.hisi.sdkv200;

public class TimeParams {

    public String photoResolution;
    public String videoResolution;

    public boolean recording;
    /**
     * Defaults to 100; loadCameraConfig overwrites it only with a positive record timeout.
     */
    public int batteryLevel;
    public String delayTime;
    public String lapseInterval;
    public boolean connected;

    public boolean recordMode;
    public boolean autoPowerOff;
    public boolean autoScreenOff;
    public boolean dormant;

    public boolean enabled;
    public String extra;

    public String streamResolution;

    public boolean autoRecord;
    public String mediaMode;
    /**
     * Read and normalized by CameraDevice.isSmallStream, which treats only Big as the big stream.
     */
    public String streamType;
    public String streamTypeBackup;

    public TimeParams() {
        photoResolution = "10";
        videoResolution = "10";
        batteryLevel = 100;
        delayTime = "";
        lapseInterval = "";
        autoRecord = false;
        recordMode = false;

        autoPowerOff = false;
        autoScreenOff = false;
        dormant = false;
        streamResolution = "1080P";
        mediaMode = "720P30";
        streamType = "Small";
        streamTypeBackup = "Small";
        enabled = true;
        extra = "";
    }
}
