package com.jieli.stream.dv.running2.device.record;

import com.example.ipcamera.application.VLCApplication;

/**
 * Whether the camera records, as its last notice said.
 */
public enum DeviceRecording {
    INSTANCE;

    public boolean isRecording() {
        return VLCApplication.getInstance().getDeviceSettingInfo().getRecordState() == 1;
    }
}
