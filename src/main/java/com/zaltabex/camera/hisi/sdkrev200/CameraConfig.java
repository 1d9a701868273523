/*
 * Plain holder of camera settings that CameraController fills from the camera. The int flags use
 * -1 for a value not yet read, and loading sets them to 0 or 1 only when the camera answers with a
 * recognised value.
 */
package com.zaltabex.camera.hisi.sdkrev200;

public class CameraConfig {
    public int dormantTime;
    public boolean gsrEnabled;
    public int audioEnabled;
    public String wifiSsid;
    public String wifiPassword;
    public int volumeLevel;
    public String frontBitrate;
    public String backBitrate;
    public boolean gsrParking;
    public boolean lapseEnabled;
    public boolean parkingEnabled;
    public int lapseMode;
    public int osdEnabled;
    public int flipEnabled;
    public int keyToneEnabled;

    public String backResolution,frontResolution,frontQuality,backQuality;

    public boolean audioOn;
    public boolean lowPowerProtect;
    public boolean recordingEnabled;

    public String cameraModel,splitTime,wifiChannel;

    public CameraConfig() {
        this.frontBitrate="10";
        this.backBitrate="10";
        this.volumeLevel=100;
        this.wifiSsid="";
        this.wifiPassword="";
        this.dormantTime=-1;
        this.gsrEnabled=false;
        this.gsrParking= false;
        this.audioEnabled=-1;
        this.lowPowerProtect=false;
        // After loadCameraConfig these keep -1 unless the camera replied with one of their two
        // known values, so treat -1 as unknown.
        this.osdEnabled=-1;
        this.flipEnabled=-1;
        this.keyToneEnabled=-1;
        this.lapseMode=-1;
        this.frontResolution= "1080P";
        this.backResolution="720P30";
        this.frontQuality="Small";
        this.backQuality="Small";
        this.audioOn=true;
        this.cameraModel="";
        // CameraController replaces this with the getModeName result for the current camera index
        // whenever channel settings are loaded.
        this.splitTime="5";
        this.wifiChannel="";
    }
}
