package com.jieli.stream.dv.running2.bean;

/**
 * What the camera says about itself after it lets the app in (its DEV_DESC notice).
 */
public class DeviceDesc {
    private int netMode;
    private int videoType = 1;
    private String device_type;
    private String firmware_version;
    private String[] recordFrontSupport;
    private String[] recordRearSupport;

    /** How the live stream comes: 0 TCP from the camera's port 2229, 1 UDP to the phone's 2224/2225. */
    public int getNetMode() {
        return netMode;
    }

    public void setNetMode(int netMode) {
        this.netMode = netMode;
    }

    /** The live stream's frames: 0 JPEG, otherwise H.264. */
    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getFirmware_version() {
        return firmware_version;
    }

    public void setFirmware_version(String firmware_version) {
        this.firmware_version = firmware_version;
    }

    /** The recording sizes of the front camera, e.g. {"720P", "1080P"}. */
    public String[] getRecordFrontSupport() {
        return recordFrontSupport;
    }

    public void setRecordFrontSupport(String[] recordFrontSupport) {
        this.recordFrontSupport = recordFrontSupport;
    }

    public String[] getRecordRearSupport() {
        return recordRearSupport;
    }

    public void setRecordRearSupport(String[] recordRearSupport) {
        this.recordRearSupport = recordRearSupport;
    }
}
