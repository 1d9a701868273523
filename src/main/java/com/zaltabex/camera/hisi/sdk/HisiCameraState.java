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
