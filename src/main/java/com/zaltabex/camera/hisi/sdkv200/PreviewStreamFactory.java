package com.zaltabex.camera.hisi.sdkv200;

import com.zaltabex.camera.CameraBase;

/**
 * The v200 work-mode command (record start/stop, snapshot), answered in the v200 result form.
 */
public class PreviewStreamFactory {

    public static CameraCommands.CommandResult createPreviewStream(String ip, int command) {
        com.zaltabex.camera.hisi.sdkrev200.CameraCommands.CommandResult answer = CameraBase.getCameraInfo(ip, command);
        CameraCommands.CommandResult result = new CameraCommands.CommandResult();
        result.code = answer.status;
        result.errorCode = answer.errorCode;
        result.command = answer.state;
        return result;
    }
}
