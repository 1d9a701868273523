/*
 * Plain holder for the camera's reported settings: each field has a getter and a setter that store
 * and return it unchanged, and nothing here checks ranges. Defaults set unreported values apart
 * from real ones: gravitySensor, videoParCar, videoInv and monitorTime start at -1, the boxed
 * videoMic and videoDate start at null, resolution levels start at 1 and frame rates at 30.
 * isVideoParCar is the one derived reading.
 */
package com.jieli.stream.dv.running2.bean;

/**
 * The camera's settings and state as its notices last told them (CommunicationService keeps them),
 * plus which camera (0 front, 1 rear) the app shows. -1 or null: the camera has not told.
 */
public class DeviceSettingInfo {
    /**
     * Starts at 0, so the front camera is shown until setCameraType says otherwise.
     */
    private int cameraType;
    /**
     * Both levels start at 1, the 720P level, until a notice sets them.
     */
    private int frontLevel = 1;
    private int rearLevel = 1;
    /**
     * Frame rates start at 30 for both cameras.
     */
    private int frontRate = 30;
    private int rearRate = 30;
    private int frontFormat = 1;
    private int rearFormat = 1;
    /**
     * Starts at 0, unknown, so DeviceRecording reports not recording until a notice sets 1.
     */
    private int recordState;
    private boolean rtVoice;
    /**
     * False until the camera says a rear camera exists.
     */
    private boolean existRearView;
    /**
     * Boxed so it can stay null before the first report; callers must check for null before
     * unboxing it.
     */
    private Boolean videoMic;
    private int photoQualityIndex;
    /**
     * Starts at -1, unreported, like videoParCar, videoInv and monitorTime below.
     */
    private int gravitySensor = -1;
    private int videoParCar = -1;
    private int videoLoop;
    private int videoInv = -1;
    private int monitorTime = -1;
    private Boolean videoDate;
    /**
     * Storage figures start at 0 until the first report.
     */
    private int leftStorage;
    private int totalStorage;
    private String lapseRecord;
    private int videoExp;
    private int photoExp;
    private String productInfo;

    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    /** Recording resolution level: 0 VGA, 1 720P, 2 1080P. */
    public int getFrontLevel() {
        return frontLevel;
    }

    public void setFrontLevel(int frontLevel) {
        this.frontLevel = frontLevel;
    }

    public int getRearLevel() {
        return rearLevel;
    }

    public void setRearLevel(int rearLevel) {
        this.rearLevel = rearLevel;
    }

    public int getFrontRate() {
        return frontRate;
    }

    public void setFrontRate(int frontRate) {
        this.frontRate = frontRate;
    }

    public int getRearRate() {
        return rearRate;
    }

    public void setRearRate(int rearRate) {
        this.rearRate = rearRate;
    }

    public int getFrontFormat() {
        return frontFormat;
    }

    public void setFrontFormat(int frontFormat) {
        this.frontFormat = frontFormat;
    }

    public int getRearFormat() {
        return rearFormat;
    }

    public void setRearFormat(int rearFormat) {
        this.rearFormat = rearFormat;
    }

    /** 0 unknown, 1 recording, 2 stopped. */
    public int getRecordState() {
        return recordState;
    }

    public void setRecordState(int recordState) {
        this.recordState = recordState;
    }

    public boolean isRTVoice() {
        return rtVoice;
    }

    public void setRTVoice(boolean rtVoice) {
        this.rtVoice = rtVoice;
    }

    public boolean isExistRearView() {
        return existRearView;
    }

    public void setExistRearView(boolean existRearView) {
        this.existRearView = existRearView;
    }

    /**
     * Returns the box as stored, which is null until setVideoMic has run.
     */
    public Boolean videoMic() {
        return videoMic;
    }

    /**
     * Takes a primitive, so once it is set the value can never return to null.
     */
    public void setVideoMic(boolean videoMic) {
        this.videoMic = videoMic;
    }

    public int getPhotoQualityIndex() {
        return photoQualityIndex;
    }

    public void setPhotoQualityIndex(int photoQualityIndex) {
        this.photoQualityIndex = photoQualityIndex;
    }

    public int getGravitySensor() {
        return gravitySensor;
    }

    public void setGravitySensor(int gravitySensor) {
        this.gravitySensor = gravitySensor;
    }

    public int getVideoParCar() {
        return videoParCar;
    }

    public boolean isVideoParCar() {
        // True only for 1: the unreported -1 and 0 both read as false.
        return videoParCar == 1;
    }

    public void setVideoParCar(int videoParCar) {
        this.videoParCar = videoParCar;
    }

    /** Loop recording length in minutes. */
    public int getVideoLoop() {
        return videoLoop;
    }

    public void setVideoLoop(int videoLoop) {
        this.videoLoop = videoLoop;
    }

    public int getVideoInv() {
        return videoInv;
    }

    public void setVideoInv(int videoInv) {
        this.videoInv = videoInv;
    }

    public int getMonitorTime() {
        return monitorTime;
    }

    public void setMonitorTime(int monitorTime) {
        this.monitorTime = monitorTime;
    }

    /**
     * Null until setVideoDate has run; like videoMic, unbox it only after a null check.
     */
    public Boolean isVideoDate() {
        return videoDate;
    }

    public void setVideoDate(boolean videoDate) {
        this.videoDate = videoDate;
    }

    /** Free space on the SD card in MB. */
    public int getLeftStorage() {
        return leftStorage;
    }

    public void setLeftStorage(int leftStorage) {
        this.leftStorage = leftStorage;
    }

    /** Size of the SD card in MB. */
    public int getTotalStorage() {
        return totalStorage;
    }

    public void setTotalStorage(int totalStorage) {
        this.totalStorage = totalStorage;
    }

    public String getLapseRecord() {
        return lapseRecord;
    }

    public void setLapseRecord(String lapseRecord) {
        this.lapseRecord = lapseRecord;
    }

    public int getVideoExp() {
        return videoExp;
    }

    public void setVideoExp(int videoExp) {
        this.videoExp = videoExp;
    }

    public int getPhotoExp() {
        return photoExp;
    }

    public void setPhotoExp(int photoExp) {
        this.photoExp = photoExp;
    }

    /** The camera's product info (PRODUCT_INFO, ';'-separated; field 7 is the firmware). */
    public void set_8567(String productInfo) {
        this.productInfo = productInfo;
    }
}
