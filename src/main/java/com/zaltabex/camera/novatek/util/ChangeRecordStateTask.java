/*
 * Runnable that compares the camera's reported value with the wanted recording state in
 * saveCallback and acts only on a mismatch. If the value is "0" and recording is wanted, it sends
 * cmd2001 with "1". If the value is anything else and recording is not wanted, it sends cmd2001
 * with "0". When the states already agree, the callback gets an empty success with no request
 * sent.
 */
package com.zaltabex.camera.novatek.util;

import camera.CameraCommands;
import model.CameraInfoResponse;

class ChangeRecordStateTask implements Runnable {
    final SaveChangeRecordCallback saveCallback;
    final CameraInfoResponse response;

    ChangeRecordStateTask(SaveChangeRecordCallback saveChangeRecordCallback, CameraInfoResponse cameraInfoResponse) {
        this.saveCallback = saveChangeRecordCallback;
        this.response = cameraInfoResponse;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Any value other than "0", including null, falls through to the second branch.
        if ("0".equals(this.response.getValue())) {
            SaveChangeRecordCallback saveChangeRecordCallback = this.saveCallback;
            if (saveChangeRecordCallback.startRecording) {
                CameraUtils.sendGetRequest(CameraCommands.cmd2001ParUrl + "1", this.saveCallback.callback);
                return;
            }
            saveChangeRecordCallback.callback.onSuccess("");
            return;
        }
        SaveChangeRecordCallback saveChangeRecordCallback2 = this.saveCallback;
        if (!saveChangeRecordCallback2.startRecording) {
            CameraUtils.sendGetRequest(CameraCommands.cmd2001ParUrl + "0", this.saveCallback.callback);
            return;
        }
        saveChangeRecordCallback2.callback.onSuccess("");
    }
}
