package com.zaltabex.camera.hisi.sdkrev200;

/**
 * The rev200 command answer and the work-mode index.
 */
public class CameraCommands {

    /** Answer to a work-mode command: status 0 or -1, state = the command sent, the camera's error code. */
    public static class CommandResult {
        public int status = -1;
        public int state = -1;
        public int errorCode;
    }

    /** Index of a work mode (20..24 recording, 0..11 photo, -1 other). */
    public static int getModeId(String mode) {
        return com.zaltabex.camera.hisi.sdkv200.CameraCommands.indexOfRecordType(mode);
    }
}
