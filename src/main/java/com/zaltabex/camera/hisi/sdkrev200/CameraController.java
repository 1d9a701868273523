/*
 * Drives one camera over HTTP by forwarding each query or setting to HisiSettingApi or CgiClient
 * with the current host address, and caches the results in public fields. connect loads device
 * attributes, work status and SD-card status. loadCameraConfig reads the work mode first, then
 * per-mode and common options, Wi-Fi, system, record and work-status data into cameraConfig and
 * the settings objects. loadSystemSettings decides dualChannel, which getFileCount and getFileList
 * both branch on. getFileCount must run before getFileList because the list requests use the
 * per-directory counts it caches.
 */
package com.zaltabex.camera.hisi.sdkrev200;

import android.util.Log;

import com.zaltabex.camera.CameraBase;
import com.zaltabex.camera.hisi.sdk.HisiContract;
import com.zaltabex.dlys.utils.DebugLog;

import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CameraController implements session.CameraSession {
    private static final String TAG = "d";
    /**
     * Evaluated once when the class loads; new controllers start on this address, and setServerIp
     * runs a new IP through the same CameraBase.getHost call.
     */
    public static String defaultHost = CameraBase.getHost("192.168.0.1");
    public String cgiToken;
    /**
     * Stays 1 until loadSystemSettings sees the camera report two cameras, and goes back to 1 when
     * it reports anything else.
     */
    public int channelCount = 1;
    public HisiContract.HisiView deviceInfo;
    public HisiContract.StorageInfo currentDevice;
    public CameraConfig cameraConfig;
    /**
     * loadSystemSettings sets this to true for a two-camera device but never sets it back to
     * false, so it stays true after a later single-camera reading.
     */
    public boolean dualChannel = false;
    /**
     * Per-directory counts cached by getFileCount; getFileList requests only directories whose
     * count is above zero and passes that count as the directory's end index.
     */
    private int frontEmrCount;
    private int frontNormCount;
    private int backEmrCount;
    private int backNormCount;
    private int backPhotoCount;
    private int frontPhotoCount;
    public String host;
    private String initialHost;
    public Rev200MediaSettings recordSettings;
    public String statusText;
    private Rev200Contract.WifiInfo wifiSettings;
    public String remoteMode;
    public Rev200Contract.StatusInfo statusInfo;
    public Rev200ChannelSettings systemSettings;
    public Rev200Contract.WorkState workStatus;
    public volatile boolean running;
    public String selectedDevice;
    public String workState;
    /** Set when the preview opens the camera's file list. */
    public boolean enterPlayback;

    /**
     * 构造函数
     */
    public CameraController() {
        setAddress(defaultHost);
        selectedDevice=null;
        initialHost = defaultHost;
        cgiToken = "";
        remoteMode = "SING_PHOTO";
        workState = "WORK_STATE_IDLE";
        currentDevice = null;
        statusInfo = null;
        deviceInfo = new HisiContract.HisiView();
        recordSettings = new Rev200MediaSettings();
        systemSettings = new Rev200ChannelSettings();
        wifiSettings = new Rev200Contract.WifiInfo();
        workStatus = new Rev200Contract.WorkState();
        cameraConfig = new CameraConfig();
        running = false;
        statusText = "";
        // This second assignment wins, so a new controller starts with workState STATEMNG_STOP,
        // which isRecording treats as not recording.
        workState = "STATEMNG_STOP";
    }

    private Boolean readFlag(String section, String key) {
        return HisiSettingApi.getWorkModeParam(host, section, key);
    }

    /**
     * Fills wifi field by field and returns 0 only when wifissid, wifikey and wifichannel are all
     * present. If a later key is missing it returns -1 with the earlier fields already
     * overwritten; for example, an ssid with no wifikey updates only wifi.ssid.
     */
    public int loadWifiConfig(Rev200Contract.WifiInfo wifi) {
        Map<String, String> map = new TreeMap<>();
        if (-1 == HisiSettingApi.getWifi(host, map)) return -1;
        String ssid = map.get("wifissid");
        if (ssid != null) {
            wifi.ssid = ssid;
            String key = map.get("wifikey");
            if (key != null) {
                wifi.key = key;
                String channel = map.get("wifichannel");
                if (channel != null) {
                    wifi.channel = channel;
                    return 0;
                }
            }
        }
        return -1;
    }

    public String getRemoteMode() {
        return HisiSettingApi.getWorkMode(host);
    }

    public String getModeName(int mode) {
        return HisiSettingApi.getCamChannel(host, mode);
    }

    /**
     * Same pattern as loadWifiConfig for workmode, running and time. running goes through
     * Boolean.valueOf, so only the text "true" in any letter case gives true, and "1" gives false.
     */
    public int loadWorkStatus(Rev200Contract.WorkState view) {
        Map map = new TreeMap();
        if (-1 == HisiSettingApi.getWorkState(host, map)) return -1;
        Log.d(TAG, "map: >>3> "+ map);
        String workMode = (String) map.get("workmode");
        if (workMode != null) {
            view.mode = workMode;
            String running = (String) map.get("running");
            if (running != null) {
                view.running = Boolean.valueOf(running);
                String time = (String) map.get("time");
                if (time != null) {
                    view.duration = time;
                    return 0;
                }
            }
        }
        return -1;
    }

    /**
     * Each setting is read twice: getSettingValue gives the option list and getOptionValue gives
     * the current value. SCREEN_DORMANT fills both the screen and the display dormant pairs.
     */
    public void loadSystemSettings() {
        systemSettings.volumeOptions = getSettingValue("VOLUME");
        systemSettings.volume = getOptionValue("VOLUME");
        systemSettings.screenDormantOptions = getSettingValue("SCREEN_DORMANT");
        systemSettings.screenDormant = getOptionValue("SCREEN_DORMANT");
        systemSettings.gsrSensitivityOptions = getSettingValue("GSR_SENSITIVITY");
        systemSettings.gsrSensitivity = getOptionValue("GSR_SENSITIVITY");
        systemSettings.gsrParkingOptions = getSettingValue("GSR_PARKING");
        systemSettings.gsrParking = getOptionValue("GSR_PARKING");
        systemSettings.displayDormantOptions = getSettingValue("SCREEN_DORMANT");
        systemSettings.displayDormant = getOptionValue("SCREEN_DORMANT");
        systemSettings.lapseOptions = getSettingValue("FH_LAPESE");
        systemSettings.lapse = getOptionValue("FH_LAPESE");
        systemSettings.lowPowerProtectOptions = getSettingValue("LOW_POWER_PROTECT");
        systemSettings.lowPowerProtect = getOptionValue("LOW_POWER_PROTECT");
        // A camera number of "2" means front and back cameras; the preview camera id then picks
        // the current channel, with "1" meaning back and anything else meaning front.
        if ("2".equals(getChannelFlag())) {
            channelCount = 2;
            dualChannel = true;
            systemSettings.channels = "front,back";
            if ("1".equals(getCameraIndex())) {
                systemSettings.currentChannel = "back";
                systemSettings.cameraIndex = 1;
            } else {
                systemSettings.cameraIndex = 0;
                systemSettings.currentChannel = "front";
            }
        } else {
            // This single-camera branch leaves dualChannel and cameraIndex as they were.
            channelCount = 1;
            systemSettings.channels = "front";
            systemSettings.currentChannel = "front";
        }
        // Runs after cameraIndex is chosen so the split time matches the current camera; in the
        // single-camera branch it uses whatever index was last set.
        cameraConfig.splitTime = getModeName(systemSettings.cameraIndex);
    }

    /**
     * Reads option list and current value from the NORM_REC and PHOTO sections; payloadType and
     * encodeType both come from the same ENC_PAYLOAD_TYPE key.
     */
    public void loadRecordSettings() {
        recordSettings.recordModeOptions = getParam("NORM_REC", "MEDIAMODE");
        recordSettings.recordMode = getConfigValue("NORM_REC", "MEDIAMODE");
        recordSettings.payloadTypeOptions = getParam("NORM_REC", "ENC_PAYLOAD_TYPE");
        recordSettings.payloadType = getConfigValue("NORM_REC", "ENC_PAYLOAD_TYPE");
        recordSettings.flipOptions = getParam("NORM_REC", "FLIP");
        recordSettings.flip = getConfigValue("NORM_REC", "FLIP");
        recordSettings.photoModeOptions = getParam("PHOTO", "MEDIAMODE");
        recordSettings.photoMode = getConfigValue("PHOTO", "MEDIAMODE");
        recordSettings.splitTimeOptions = getParam("NORM_REC", "Rec_Split_Time");
        recordSettings.splitTime = getConfigValue("NORM_REC", "Rec_Split_Time");
        recordSettings.encodeTypeOptions = getParam("NORM_REC", "ENC_PAYLOAD_TYPE");
        recordSettings.encodeType = getConfigValue("NORM_REC", "ENC_PAYLOAD_TYPE");
    }

    public void refreshWorkStatus() {
        loadWorkStatus(workStatus);
    }

    public int getStatusCode() {
        // Sends registerClient with cgiToken, which the constructor sets to an empty string.
        return HisiSettingApi.registerClient(host, cgiToken);
    }

    public void stopCapture() {
        HisiSettingApi.reset(host);
    }

    public int setConfigValue(String key, String value) {
        return HisiSettingApi.setCommParam(host, key, value);
    }
    public void setHost(String host){
        this.host=host;
    }

    public int setConfigTriple(String section, String key, String value) {
        return HisiSettingApi.setCamParam(host, section, key, value);
    }

    public int setConfigFlag(String key, Boolean flag) {
        return HisiSettingApi.setTimeOsdState(host, key, flag);
    }

    public int setConfigEntry(String section, String key, String value) {
        return HisiSettingApi.setWifi(host, section, key, value);
    }

    public int clearConfig(String key) {
        // Passes key to setWorkMode and returns its status.
        return HisiSettingApi.setWorkMode(host, key);
    }
    public int applyMode() {
        // Calls unregisterClient with the current cgiToken and returns its status.
        return HisiSettingApi.unregisterClient(host, cgiToken);
    }
    public int setVoiceSwitch(){
        return HisiSettingApi.setVoiceSwitch(host);
    }

    @Override
    public int getMode() {
        // Maps the cached remoteMode text to an id. It starts as SING_PHOTO and changes only when
        // loadCameraConfig gets a non-null mode.
        return CameraCommands.getModeId(remoteMode);
    }

    @Override
    public int getFileInfo(String file_name, Map<String, String> map) {
        return CgiClient.getFileInfo(host, file_name, map);
    }

    @Override
    public HisiContract.StorageInfo getStorageInfo() {
        // Returns the result of the last loadStorageInfo without contacting the camera, which is
        // null before any load or after a failed one.
        return currentDevice;
    }

    @Override
    public int loadDeviceAttr(HisiContract.HisiView attr) {
        // Fails only when the reply has neither name nor model; every other field is optional and
        // keeps its old value when absent.
        Map<String, String> map = new TreeMap();
        if (-1 == HisiSettingApi.getDeviceAttr(host, map)) return -1;
        String name = (String) map.get("name");
        String model = (String) map.get("model");
        if (name == null && model == null) {
            return -1;
        }

        if (name != null) {
            attr.name = name;
        }

        if (model != null) {
            attr.model = model;
        }

        String serialnum = (String) map.get("serialnum");
        if (serialnum != null) {
            attr.serialNum = serialnum;
        }

        String softversion = (String) map.get("softversion");
        if (softversion != null) {
            attr.softVersion = softversion;
        }

        String hardversion = (String) map.get("hardversion");
        if (hardversion != null) {
            attr.hardVersion = hardversion;
        }

        String type = (String) map.get("type");
        if (type != null) {
            attr.type = type;
        }

        // The "8567" entry is kept raw and split on ';'. With eight or more parts the eighth
        // overrides softversion; for example, "a;b;c;d;e;f;g;h" gives softVersion "h".
        String line8567 = (String) map.get("8567");
        if (line8567 != null) {
            attr.rawInfo = line8567;
            String[] items = line8567.split(";");
            if (items.length >= 8) {
                attr.softVersion = items[7];
            }
        }

        String SigmaFirmwareID = (String) map.get("photo");
        if (SigmaFirmwareID != null) {
            attr.photo = SigmaFirmwareID;
        }

        // Stores the caller's object itself, so later changes to attr also show in deviceInfo.
        this.deviceInfo = attr;
        return 0;
    }

    @Override
    public int syncTime() {
        // A new GregorianCalendar holds the device's current local time, which is sent as the
        // camera clock.
        GregorianCalendar calendar = new GregorianCalendar();
        return HisiSettingApi.setSystemTime(host, calendar);
    }

    @Override
    public int getFileCount() {
        // Dual-channel devices count six directories; otherwise only the two photo directories are
        // queried.
        if (dualChannel) {
            frontEmrCount = CgiClient.getFileCount(host, "front_emr");
            frontNormCount = CgiClient.getFileCount(host, "front_norm");
            backEmrCount = CgiClient.getFileCount(host, "back_emr");
            backNormCount = CgiClient.getFileCount(host, "back_norm");
            frontPhotoCount = CgiClient.getFileCount(host, "front_photo");
            backPhotoCount = CgiClient.getFileCount(host, "back_photo");
        } else {
            // The four video counts keep their earlier values here (zero if never set) and are
            // still added to the total.
            frontPhotoCount = CgiClient.getFileCount(host, "front_photo");
            backPhotoCount = CgiClient.getFileCount(host, "back_photo");
        }
        return frontEmrCount + frontNormCount + backEmrCount + backNormCount + backPhotoCount + frontPhotoCount;
    }

    public String getAddress() {
        return host;
    }

    @Override
    public void loadCameraConfig() {
        Log.d(TAG,"loadRemotePreferences");
        // The mode must be read first because OSD and FLIP are looked up in the section named by
        // remoteMode; a null reply keeps the previous mode.
        String mode = getRemoteMode();
        if (mode != null) {
            remoteMode = mode;
        }
        String osd = getConfigValue(remoteMode, "OSD");
        // OSD uses "1"/"0" while FLIP uses "ON"/"OFF". Any other reply leaves the flag at its
        // previous value, which is -1 on a fresh config.
        if ("1".equals(osd)) {
            cameraConfig.osdEnabled = 1;
        } else if ("0".equals(osd)) {
            cameraConfig.osdEnabled = 0;
        }
        String flip = getConfigValue(remoteMode, "FLIP");
        if ("ON".equals(flip)) {
            cameraConfig.flipEnabled = 1;
        } else if ("OFF".equals(flip)) {
            cameraConfig.flipEnabled = 0;
        }
        String keyTone = getOptionValue("KEYTONE");
        if ("1".equals(keyTone)) {
            cameraConfig.keyToneEnabled = 1;
        } else if ("0".equals(keyTone)) {
            cameraConfig.keyToneEnabled = 0;
        }
        String audio = getOptionValue("AUDIO");
        if ("1".equals(audio)) {
            cameraConfig.audioEnabled = 1;
        } else if ("0".equals(audio)) {
            cameraConfig.audioEnabled = 0;
        }
        // The return value is ignored, so after a failed read the copied SSID, key and channel may
        // be older or partly updated values.
        loadWifiConfig(wifiSettings);
        cameraConfig.wifiSsid = wifiSettings.ssid;
        cameraConfig.wifiPassword = wifiSettings.key;
        cameraConfig.wifiChannel = wifiSettings.channel;
        DebugLog.log("wifiSSID = " + cameraConfig.wifiSsid + ", wifiChannel = " + cameraConfig.wifiChannel);
        // loadSystemSettings sets dualChannel and channelCount, which file counting and listing
        // depend on afterwards.
        loadSystemSettings();
        loadRecordSettings();
        loadWorkStatus(workStatus);
    }

    @Override
    public boolean isRecording() {
        // True only when the last loaded work mode is NORM_REC or PHOTO and workState is exactly
        // STATEMNG_START.
        if ("NORM_REC".equals(workStatus.mode) || "PHOTO".equals(workStatus.mode)) {
            return "STATEMNG_START".equals(workState);
        }
        return false;
    }

    @Override
    public HisiContract.StorageInfo loadStorageInfo() {
        // Replaces the cache on every call, clearing it to null when the camera gives no SD
        // status.
        HisiContract.StorageInfo info = HisiSettingApi.getSdStatus(host);
        if (info == null) {
            currentDevice = null;
            return null;
        }
        currentDevice = info;
        return info;
    }

    @Override
    public boolean isSupported() {
        // Returns true without any check.
        return true;
    }

    public void setAddress(String address) {
        host = address;
    }

    @Override
    public int deleteFile(String name) {
        return CgiClient.deleteFile(host, name);
    }

    @Override
    public int getFileList(int start, int end, List<String> list) {
        // Appends names from each non-empty directory to list in the order front_emr, front_norm,
        // back_emr, back_norm, front_photo, back_photo, and sums what each request returns. Every
        // request runs from start to that directory's cached count. A request answered with a
        // status other than 200 adds -1 to the sum.
        int count = 0;
        if (dualChannel) {
            if (frontEmrCount > 0) {
                count += CgiClient.getFileList(host, "front_emr", start, frontEmrCount, list);
            }
            if (frontNormCount > 0) {
                count += CgiClient.getFileList(host, "front_norm", start, frontNormCount, list);
            }
            if (backEmrCount > 0) {
                count += CgiClient.getFileList(host, "back_emr", start, backEmrCount, list);
            }
            if (backNormCount > 0) {
                count += CgiClient.getFileList(host, "back_norm", start, backNormCount, list);
            }
            if (frontPhotoCount > 0) {
                count += CgiClient.getFileList(host, "front_photo", start, frontPhotoCount, list);
            }
            if (backPhotoCount > 0) {
                count += CgiClient.getFileList(host, "back_photo", start, backPhotoCount, list);
            }
        } else {
            if (frontPhotoCount > 0) {
                count += CgiClient.getFileList(host, "front_photo", start, frontPhotoCount, list);
            }
            if (backPhotoCount > 0) {
                count += CgiClient.getFileList(host, "back_photo", start, backPhotoCount, list);
            }
        }
        return count;
    }

    public CameraCommands.CommandResult getDeviceInfo(int index ){
        return CameraBase.getCameraInfo(host,index);
    }
    public String getChannelFlag(){
        // The reply text "2" is what loadSystemSettings and updateChannelConfig treat as a
        // two-camera device.
        return HisiSettingApi.getCameraNumber(host);
    }

    public int getChannelCount(){
        return channelCount;
    }

    public String getParam(String section,String key){
        return HisiSettingApi.getCamParamCapability(host, section, key);
    }

    public String getSettingValue(String key){
        return HisiSettingApi.getCommParamCapability(host, key);
    }
    public String getOptionValue(String key){
        return   HisiSettingApi.getCommParam(host, key);
    }

    @Override
    public String getHost(){
        return host;
    }

    @Override
    public void setServerIp(String ip) {
        setAddress(CameraBase.getHost(ip));
    }

    @Override
    public int connect(HisiContract.HisiView view) {
        // Only the device-attribute read can fail the connection; the work-status and storage
        // results are not checked.
        if (-1 == loadDeviceAttr(view)) return -1;
        loadWorkStatus(workStatus);
        loadStorageInfo();
        return 0;
    }

    public String getConfigValue(String key, String value){
        return HisiSettingApi.getCamParam(host, key, value);
    }

    public String getCameraIndex(){
        return HisiSettingApi.getPreviewCamId(host);
    }
    public Boolean getEnabledFlag(){
        return HisiSettingApi.getTimeOsdEnabled(host);
    }
    public String getPhotoMediaMode(){
        return HisiSettingApi.getCamParam(host, "SING_PHOTO", "MEDIAMODE");
    }
    public String updateChannelConfig() {
        // Repeats the channel selection of loadSystemSettings without touching channelCount or
        // dualChannel, and returns the refreshed split time.
        if ("2".equals(getChannelFlag())) {
            systemSettings.channels = "front,back";
            //1为后置,0为前置
            if ("1".equals(getCameraIndex())) {
                systemSettings.currentChannel = "back";
                systemSettings.cameraIndex = 1;
            } else {
                systemSettings.cameraIndex = 0;
                systemSettings.currentChannel = "front";
            }
        } else {
            systemSettings.channels = "front";
            systemSettings.currentChannel = "front";
        }
        cameraConfig.splitTime=getModeName(systemSettings.cameraIndex);
        return cameraConfig.splitTime;
    }

}
