package com.zaltabex.camera.hisi.sdk;

import com.zaltabex.camera.CameraBase;
import com.zaltabex.camera.hisi.sdkrev200.CameraCommands;
import com.zaltabex.camera.hisi.sdkrev200.CameraController;
import com.zaltabex.camera.hisi.sdkrev200.HisiSettingApi;

import java.util.List;
import java.util.Map;

import session.CameraSession;

/**
 * The older HiSilicon cameras (cameraType 6). They answer the same /cgi-bin/hisnet commands as the
 * rev200 ones, so the calls go through a CameraController; the work mode is kept as its index and
 * the run state as a number, the form the screens of this type read.
 */
public class HisiCameraState implements CameraSession {
    private final CameraController camera = new CameraController();
    private boolean connected;

    /** Work-mode index (sdkv200.CameraCommands.indexOfRecordType). */
    public int mode = -1;
    /** 0 recording, 1 lapse photo, 2 delay photo, 3 idle, 4 loop recording, 5 lapse recording. */
    public int state = 3;
    public HisiContract.StorageInfo storageInfo;
    public HisiContract.HisiView deviceInfo = new HisiContract.HisiView();
    /** The media modes the settings pages set: photo (work mode 0), record (20) and loop (21). */
    public final MediaSettings mediaSettings = new MediaSettings();
    /** The date stamp (OSD) and sound (AUDIO) switches and the screen sleep in seconds. */
    public final GeneralSettings generalSettings = new GeneralSettings();

    public static class MediaSettings {
        public String recordModeOptions;
        public String recordModeValue;
        public String photoModeOptions;
        public String photoModeValue;
        public String photoTypeValue;
        public String loopTypeOptions;
        public String loopTypeValue;
        public String loopMediaValue;
    }

    public static class GeneralSettings {
        public boolean firstSwitch;
        public boolean secondSwitch;
        public int screenSleep;
    }

    @Override
    public void setServerIp(String ip) {
        camera.setServerIp(ip);
    }

    @Override
    public String getHost() {
        return camera.getHost();
    }

    @Override
    public int connect(HisiContract.HisiView view) {
        connected = false;
        if (-1 == camera.connect(view)) {
            return -1;
        }
        deviceInfo = view;
        storageInfo = camera.getStorageInfo();
        mode = com.zaltabex.camera.hisi.sdkv200.CameraCommands.indexOfRecordType(camera.workStatus.mode);
        connected = true;
        return 0;
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public int getMode() {
        return mode;
    }

    /** Record start/stop and snapshot, see CameraBase.getCameraInfo. */
    public HisiContract.CommandResult sendCommand(int command) {
        CameraCommands.CommandResult answer = CameraBase.getCameraInfo(getHost(), command);
        HisiContract.CommandResult result = new HisiContract.CommandResult();
        result.result = answer.status;
        result.errorCode = answer.errorCode;
        result.command = answer.state;
        return result;
    }

    /** Switches to the work mode of the index given. */
    public int changeMode(int mode) {
        return HisiSettingApi.setWorkMode(getHost(),
                com.zaltabex.camera.hisi.sdkv200.CameraCommands.recordTypeOfIndex(mode));
    }

    @Override
    public int loadDeviceAttr(HisiContract.HisiView view) {
        int ret = camera.loadDeviceAttr(view);
        deviceInfo = camera.deviceInfo;
        return ret;
    }

    @Override
    public void loadCameraConfig() {
        camera.loadCameraConfig();
        String host = getHost();
        mediaSettings.recordModeOptions = HisiSettingApi.getCamParamCapability(host, "NORM_REC", "MEDIAMODE");
        mediaSettings.recordModeValue = HisiSettingApi.getCamParam(host, "NORM_REC", "MEDIAMODE");
        mediaSettings.photoModeOptions = HisiSettingApi.getCamParamCapability(host, "SING_PHOTO", "MEDIAMODE");
        mediaSettings.photoModeValue = HisiSettingApi.getCamParam(host, "SING_PHOTO", "MEDIAMODE");
        mediaSettings.loopTypeOptions = HisiSettingApi.getCamParamCapability(host, "LOOP_REC", "LOOP_TYPE");
        mediaSettings.loopTypeValue = HisiSettingApi.getCamParam(host, "LOOP_REC", "LOOP_TYPE");
        mediaSettings.loopMediaValue = HisiSettingApi.getCamParam(host, "LOOP_REC", "MEDIAMODE");
        generalSettings.firstSwitch = camera.cameraConfig.osdEnabled == 1;
        generalSettings.secondSwitch = camera.cameraConfig.audioEnabled == 1;
        try {
            generalSettings.screenSleep = Integer.parseInt(camera.systemSettings.screenDormant);
        } catch (NumberFormatException e) {
            generalSettings.screenSleep = 0;
        }
    }

    /** Sets the MEDIAMODE (item 0) or the LOOP_TYPE (item 7) of the work mode of the index given. */
    public int setSetting(int mode, int item, String value) {
        return HisiSettingApi.setCamParam(getHost(),
                com.zaltabex.camera.hisi.sdkv200.CameraCommands.recordTypeOfIndex(mode),
                item == 7 ? "LOOP_TYPE" : "MEDIAMODE", value);
    }

    @Override
    public boolean isRecording() {
        return state == 0 || state == 4 || state == 5;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public int syncTime() {
        return camera.syncTime();
    }

    @Override
    public HisiContract.StorageInfo getStorageInfo() {
        return storageInfo;
    }

    @Override
    public HisiContract.StorageInfo loadStorageInfo() {
        storageInfo = camera.loadStorageInfo();
        return storageInfo;
    }

    @Override
    public int getFileCount() {
        return camera.getFileCount();
    }

    @Override
    public int getFileList(int start, int end, List<String> list) {
        return camera.getFileList(start, end, list);
    }

    @Override
    public int getFileInfo(String name, Map<String, String> map) {
        return camera.getFileInfo(name, map);
    }

    @Override
    public int deleteFile(String name) {
        return camera.deleteFile(name);
    }
}
