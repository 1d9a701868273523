package com.zaltabex.camera.hisi.sdk;

/**
 * Beans the HiSilicon camera layers share: the device attributes, the SD card state and
 * the answer to a record/snapshot command.
 */
public class HisiContract {

    /** Device attributes from getdeviceattr.cgi. */
    public static class HisiView {
        public String name;
        public String model;
        public String serialNum;
        public String softVersion;
        public String hardVersion;
        public String type;
        /** The "8567" line: fields split by ';' ([2] model, [4] PiP flag, [7] soft version). */
        public String rawInfo;
        public String photo;
        public String format;
        public String fileSystem;
        public String recordState;
    }

    /** SD card state from getsdstatus.cgi: status 0 ok, 1 full or unknown, 2 none, 3 error; sizes in MB. */
    public static class StorageInfo {
        public int status;
        public int totalSize;
        public int freeSize;
    }

    /** Answer to a work-mode command: result 0 or -1, the camera's error code, the command sent. */
    public static class CommandResult {
        public int result = -1;
        public int errorCode;
        public int command = -1;
    }
}
