/*
 * Represents one camera reached over the network by a host string and implements CameraSession by
 * forwarding nearly every call to CameraSdkApi or CameraNative with the stored ip. Loaders such as
 * connect, loadCameraConfig, loadRecordSettings and loadStorageInfo pull key-value answers from
 * the camera and copy them into the public holders deviceInfo, timeParams, modeSettings,
 * powerSettings, runInfo and currentStatus, mostly keeping existing values when an answer is
 * missing. isRecording combines runInfo, which loadWorkInfo fills, with workState, which the shown
 * code sets only in the constructor. Changing the host through setServerIp or setIp redirects
 * every later call.
 */
package com.zaltabex.camera.hisi.sdkv200;

import android.util.Log;

import com.zaltabex.camera.CameraBase;
import com.zaltabex.camera.hisi.sdk.HisiContract;

import session.CameraSession;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CameraDevice implements CameraSession {
    private static final String TAG = "e";
    /**
     * Resolved once, when the class loads, through CameraBase.getHost; the constructor uses it as
     * the starting host.
     */
    public static String DEFAULT_IP = CameraBase.getHost("192.168.0.1");

    public HisiContract.HisiView deviceInfo;
    /**
     * Host string passed to every SDK and native call, and also placed verbatim into the preview
     * URL.
     */
    private String ip;
    public String lastCommand;
    public volatile boolean initialized;
    public String lastMessage;
    public TimeParams timeParams;
    /**
     * Filled by loadWorkInfo: label holds the work mode, selected holds the running flag and hint
     * holds the time string.
     */
    public CameraCommands.LabelSetting runInfo;
    private String storedIp;
    public String workState;
    public ModeSettings modeSettings;
    public V200ChannelSettings powerSettings;
    /**
     * Null until loadStorageInfo first runs; both of its paths store a non-null object here.
     */
    public HisiContract.StorageInfo currentStatus;

    public String saveDir;

    public CameraCommands.BatteryStatus modeInfo;
    public String mode;

    public CameraDevice() {
        setIp(DEFAULT_IP);
        lastCommand = null;
        storedIp = DEFAULT_IP;
        saveDir = "";
        mode = "SING_PHOTO";
        workState = "WORK_STATE_IDLE";
        currentStatus = null;
        modeInfo = null;
        deviceInfo = new HisiContract.HisiView();
        modeSettings = new ModeSettings();
        powerSettings = new V200ChannelSettings();
        runInfo = new CameraCommands.LabelSetting();
        timeParams = new TimeParams();
        initialized = false;
        lastMessage = "";
        // This later assignment wins, so a new device starts in STATEMNG_STOP and isRecording
        // reports false until workState becomes STATEMNG_START.
        workState = "STATEMNG_STOP";
    }

    /**
     * Returns the TreeMap that the native call filled, with keys in sorted order, or null when
     * that call reports -1.
     */
    public static Map<String, String> queryMap(String param1, String param2, String param3, String param4) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (-1 == CameraNative.queryMap(param1, param2, param3, param4, treeMap)) {
            return null;
        }
        return treeMap;
    }

    public int getRecordTimeout() {
        return CameraSdkApi.getRecordTimeout(ip);
    }

    public Boolean getAutoRecord() {
        return CameraSdkApi.getAutoRecord(ip);
    }

    public String getLapseInterval() {
        // Each of these getters reads one parameter from a fixed mode group, e.g. the lapse
        // interval comes from LPSE_PHOTO and the delay time from DLAY_PHOTO.
        return CameraSdkApi.getParamValue(ip, "LPSE_PHOTO", "LAPSE_INTERVAL");
    }

    public String getDelayTime() {
        return CameraSdkApi.getParamValue(ip, "DLAY_PHOTO", "DELAY_TIME");
    }

    public String getMediaMode() {
        return CameraSdkApi.getParamValue(ip, "SING_PHOTO", "MEDIAMODE");
    }

    /**
     * Port 554 is appended only when the host has no colon; a host containing a colon is used as
     * given. Because isBigStream returns false, the path ends in livestream/12.
     */
    public String getPreviewUrl() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("rtsp://");
        stringBuilder.append(ip);
        stringBuilder.append(ip.contains(":") ? "/livestream/" : ":554/livestream/");
        if (isBigStream()) {
            stringBuilder.append("11");
        } else {
            stringBuilder.append("12");
        }
        return stringBuilder.toString();
    }

    public String getWorkMode() {
        return CameraSdkApi.getWorkMode(ip);
    }

    /**
     * Fails with -1 at the first missing key among workmode, running and time; fields written
     * before that point stay changed, so labelSetting can end half updated. Boolean.valueOf makes
     * running true only for the text true, ignoring case.
     */
    public int loadWorkInfo(CameraCommands.LabelSetting labelSetting) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (-1 == CameraSdkApi.getWorkInfo(ip, treeMap)) {
            return -1;
        }
        Log.d(TAG, "map: >>3> " + treeMap);
        String str1 = treeMap.get("workmode");
        if (str1 == null) {
            return -1;
        }
        labelSetting.label = str1;
        String str2 = treeMap.get("running");
        if (str2 == null) {
            return -1;
        }
        labelSetting.selected = Boolean.valueOf(str2);
        String str3 = treeMap.get("time");
        if (str3 == null) {
            return -1;
        }
        labelSetting.hint = str3;
        return 0;
    }

    /**
     * Also normalizes timeParams.streamType: null becomes Small and yields false, and only the
     * exact value Big yields true.
     */
    public boolean isSmallStream() {
        String str = timeParams.streamType;
        if (str == null) {
            timeParams.streamType = "Small";
            return false;
        }
        if (!str.equals("Big")) {
            // Any value other than "Big" or "Small" is reset to "Small"
            if (!str.equals("Small")) {
                timeParams.streamType = "Small";
            }
            return false;
        }
        return true;
    }

    public boolean isBigStream() {
        return false;
    }

    /**
     * For each of nine modes, fills the options field from getRecordParam and the current value
     * from getParamValue; LOOP_REC additionally reads LOOP_TYPE the same way.
     */
    public void loadRecordSettings() {
        modeSettings.normRecOptions = getRecordParam("NORM_REC", "MEDIAMODE");
        modeSettings.normRecValue = getParamValue("NORM_REC", "MEDIAMODE");
        modeSettings.loopRecOptions = getRecordParam("LOOP_REC", "MEDIAMODE");
        modeSettings.loopRecValue = getParamValue("LOOP_REC", "MEDIAMODE");
        modeSettings.loopTypeOptions = getRecordParam("LOOP_REC", "LOOP_TYPE");
        modeSettings.loopTypeValue = getParamValue("LOOP_REC", "LOOP_TYPE");
        modeSettings.lapseRecOptions = getRecordParam("LPSE_REC", "MEDIAMODE");
        modeSettings.lapseRecValue = getParamValue("LPSE_REC", "MEDIAMODE");
        modeSettings.recSnapOptions = getRecordParam("RECSNAP", "MEDIAMODE");
        modeSettings.recSnapValue = getParamValue("RECSNAP", "MEDIAMODE");
        modeSettings.slowRecOptions = getRecordParam("SLOW_REC", "MEDIAMODE");
        modeSettings.slowRecValue = getParamValue("SLOW_REC", "MEDIAMODE");
        modeSettings.singlePhotoOptions = getRecordParam("SING_PHOTO", "MEDIAMODE");
        modeSettings.singlePhotoValue = getParamValue("SING_PHOTO", "MEDIAMODE");
        modeSettings.delayPhotoOptions = getRecordParam("DLAY_PHOTO", "MEDIAMODE");
        modeSettings.delayPhotoValue = getParamValue("DLAY_PHOTO", "MEDIAMODE");
        modeSettings.burstOptions = getRecordParam("BURST", "MEDIAMODE");
        modeSettings.burstValue = getParamValue("BURST", "MEDIAMODE");
        modeSettings.lapsePhotoOptions = getRecordParam("LPSE_PHOTO", "MEDIAMODE");
        modeSettings.lapsePhotoValue = getParamValue("LPSE_PHOTO", "MEDIAMODE");
    }

    public int getSdCapacity() {
        return CameraSdkApi.getSdCapacity(ip, saveDir);
    }

    public void formatSd() {
        CameraSdkApi.formatSd(ip);
    }

    /**
     * The setters hand back the SDK's int result unchanged, so callers check it the same way they
     * check the SDK result.
     */
    public int setWifiParam(String param1, String param2) {
        return CameraSdkApi.setWifiParam(ip, param1, param2);
    }

    public int setRecParam(String param1, String param2) {
        return CameraSdkApi.setRecParam(ip, param1, param2);
    }

    public int setPhotoParam(String param1, String param2) {
        return CameraSdkApi.setPhotoParam(ip, param1, param2);
    }

    public int setVideoParam(String param1, String param2) {
        return CameraSdkApi.setVideoParam(ip, param1, param2);
    }

    public int setParam(String param1, String param2, String param3) {
        return CameraSdkApi.setParam(ip, param1, param2, param3);
    }

    public int setDeviceName(String param1) {
        return CameraSdkApi.setDeviceName(ip, param1);
    }

    public int setParamFlag(String param1, boolean param2) {
        return CameraSdkApi.setParamFlag(ip, param1, param2);
    }

    public void setSystemParam(String param1, String param2) {
        CameraSdkApi.setSystemParam(ip, param1, param2);
    }

    public int deleteFile(String param1) {
        return CameraSdkApi.deleteFile(ip, param1);
    }

    public int getSdFreeSpace() {
        return CameraSdkApi.getSdFreeSpace(ip, saveDir);
    }

    @Override
    public int getMode() {
        return CameraCommands.indexOfRecordType(mode);
    }

    @Override
    public int getFileInfo(String param1, Map<String, String> param2) {
        return CameraNative.sendCommand(this.ip, param1, param2);
    }

    @Override
    public HisiContract.StorageInfo getStorageInfo() {
        return currentStatus;
    }

    @Override
    public int loadDeviceAttr(HisiContract.HisiView paramHisiView) {
        TreeMap<String, String> treeMap = new TreeMap<>();
        if (-1 == CameraSdkApi.getDeviceInfo(ip, treeMap)) {
            return -1;
        }
        String str1 = treeMap.get("name");
        String str2 = treeMap.get("model");
        if (str1 == null && str2 == null) {
            return -1;
        }
        if (str1 != null) {
            paramHisiView.name = str1;
        }
        if (str2 != null) {
            paramHisiView.model = str2;
        }
        String str3 = treeMap.get("serialnum");
        if (str3 != null) {
            paramHisiView.serialNum = str3;
        }
        String str4 = treeMap.get("softversion");
        if (str4 != null) {
            paramHisiView.softVersion = str4;
        }
        String str5 = treeMap.get("hardversion");
        if (str5 != null) {
            paramHisiView.hardVersion = str5;
        }
        String str6 = treeMap.get("type");
        if (str6 != null) {
            paramHisiView.type = str6;
        }
        String str7 = treeMap.get("8567");
        if (str7 != null) {
            paramHisiView.rawInfo = str7;
        }
        String str8 = treeMap.get("photo");
        if (str8 != null) {
            paramHisiView.photo = str8;
        }
        this.deviceInfo = paramHisiView;
        return 0;
    }

    @Override
    public int syncTime() {
        // A new GregorianCalendar holds the current local time in the default time zone, and that
        // is what gets pushed to the camera.
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        return CameraSdkApi.syncTime(ip, gregorianCalendar);
    }

    @Override
    public int getFileCount() {
        return CameraNative.checkSdCard(ip);
    }

    @Override
    public String getHost() {
        return ip;
    }

    @Override
    public void loadCameraConfig() {
        Boolean bool;
        String workMode;
        Log.d(TAG, "loadRemotePreferences");
        // Work mode is read first because the record-mode check below depends on this.mode; each
        // value replaces the stored one only when the camera returned it.
        String workMode1 = getWorkMode();
        if (workMode1 != null) {
            this.mode = workMode1;
        }
        String mediaMode1 = getMediaMode();
        if (mediaMode1 != null) {
            this.timeParams.mediaMode = mediaMode1;
        }
        String lapseInterval = getLapseInterval();
        if (lapseInterval != null) {
            this.timeParams.lapseInterval = lapseInterval;
        }
        String delayTime = getDelayTime();
        if (delayTime != null) {
            this.timeParams.delayTime = delayTime;
        }

        Log.d(TAG, "this.mode = " + this.mode);
        // Only modes whose name contains REC are checked with the camera; any other mode forces
        // recordMode to false, e.g. SING_PHOTO gives false without a call.
        if (this.mode.contains("REC")) {
            bool = isRecordMode(this.mode);
        } else {
            bool = Boolean.FALSE;
        }
        if (bool != null) {
            this.timeParams.recordMode = bool.booleanValue();
        }
        Boolean autoPowerOff = getAutoPowerOff();
        if (autoPowerOff != null) {
            this.timeParams.autoPowerOff = autoPowerOff.booleanValue();
        }
        Boolean autoScreenOff = getAutoScreenOff();
        if (autoScreenOff != null) {
            this.timeParams.autoScreenOff = autoScreenOff.booleanValue();
        }
        Boolean autoRecord = getAutoRecord();
        if (autoRecord != null) {
            this.timeParams.autoRecord = autoRecord.booleanValue();
        }
        int recordTimeout = getRecordTimeout();
        // Only positive results are stored, so 0 or -1 leaves batteryLevel at its previous value,
        // 100 by default.
        if (recordTimeout > 0) {
            this.timeParams.batteryLevel = recordTimeout;
        }

        workMode = TAG;
        Log.d(workMode, "mode = " + this.mode);
        // For each of these keys, the Param field comes from getSystemParam and the Value field
        // comes from getWifiParam.
        this.powerSettings.sysDormantParam = getSystemParam("SYS_DORMANT");
        this.powerSettings.sysDormantValue = getWifiParam("SYS_DORMANT");

        this.powerSettings.poweronParam = getSystemParam("POWERON_ACTION");
        this.powerSettings.poweronValue = getWifiParam("POWERON_ACTION");

        this.powerSettings.screenDormantParam = getSystemParam("SCREEN_DORMANT");
        this.powerSettings.screenDormantValue = getWifiParam("SCREEN_DORMANT");

        loadRecordSettings();
        // Runs last, and its result is ignored, so a partial runInfo update goes unreported.
        loadWorkInfo(this.runInfo);
    }

    @Override
    public boolean isRecording() {
        // True only when runInfo.label is one of the five record modes and workState is exactly
        // STATEMNG_START.
        if (!"NORM_REC".equals(this.runInfo.label) && !"LOOP_REC".equals(this.runInfo.label) && !"LPSE_REC".equals(this.runInfo.label) && !"RECSNAP".equals(this.runInfo.label) && !"SLOW_REC".equals(this.runInfo.label)) {
            return false;
        }
        return "STATEMNG_START".equals(this.workState);
    }

    @Override
    public HisiContract.StorageInfo loadStorageInfo() {
        HisiContract.StorageInfo storageInfo = CameraSdkApi.fetchStatus(ip);
        if (storageInfo == null) {
            // No answer from the camera: keep a placeholder status
            storageInfo = new HisiContract.StorageInfo();
            // currentStatus is replaced on both paths, so getStorageInfo returns a non-null object
            // after the first call; the placeholder carries status 2.
            currentStatus = storageInfo;
            storageInfo.status = 2;
            return storageInfo;
        }
        currentStatus = storageInfo;
        return storageInfo;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    public void setIp(String paramString) {
        this.ip = paramString;
    }

    public int bindDevice(String ip) {
        // The parameter shadows the field: this.ip is the current host, and ip is the value passed
        // alongside it.
        return CameraNative.bindDevice(this.ip, ip);
    }

    @Override
    public int getFileList(int param1, int param2, List<String> param3) {
        return CameraNative.fetchFileList(this.ip, param1, param2, param3);
    }

    @Override
    public void setServerIp(String ip) {
        // Unlike setIp, the value goes through CameraBase.getHost before it is stored.
        setIp(CameraBase.getHost(ip));
    }

    @Override
    public int connect(HisiContract.HisiView view) {
        // Only a failed loadDeviceAttr aborts. Work info and storage are refreshed afterwards with
        // their results ignored, so 0 can be returned even when those two fail.
        if (-1 == loadDeviceAttr(view)) {
            return -1;
        }
        loadWorkInfo(runInfo);
        loadStorageInfo();
        return 0;
    }

    public CameraCommands.CommandResult sendCommand(int paramInt) {
        return PreviewStreamFactory.createPreviewStream(ip, paramInt);
    }

    public int checkSdStatus(Map<String, String> paramMap) {
        // A null map is replaced by a local one. The method returns 0 only when sdstatus is
        // exactly 1, and -1 for any other value or a missing key.
        if (paramMap == null) {
            paramMap = new TreeMap<>();
        }
        CameraNative.getSdStatus(ip, paramMap);
        String str = paramMap.get("sdstatus");
        return (str != null && str.equals("1")) ? 0 : -1;
    }

    public Boolean isRecordMode(String paramString) {
        return CameraSdkApi.isRecordMode(ip, paramString);
    }

    public int loadModeInfo() {
        CameraCommands.BatteryStatus batteryStatus = CameraSdkApi.getModeInfo(ip);
        // modeInfo is reset to null on failure, so an earlier battery status is not kept.
        if (batteryStatus == null) {
            this.modeInfo = null;
            return -1;
        } else {
            this.modeInfo = batteryStatus;
            return 0;
        }
    }

    public String getRecordParam(String param1, String param2) {
        return CameraSdkApi.getRecordParam(ip, param1, param2);
    }

    public String getSystemParam(String paramString) {
        return CameraSdkApi.getSystemParam(ip, paramString);
    }

    public String getWifiParam(String paramString) {
        return CameraSdkApi.getWifiParam(ip, paramString);
    }

    public String getFirmwareVersion() {
        return CameraSdkApi.getFirmwareVersion(ip);
    }

    public Boolean getAutoPowerOff() {
        return CameraSdkApi.getAutoPowerOff(ip);
    }

    public Boolean getAutoScreenOff() {
        return CameraSdkApi.getAutoScreenOff(ip);
    }

    public String getParamValue(String param1, String param2) {
        return CameraSdkApi.getParamValue(ip, param1, param2);
    }
}
