package com.jieli.stream.dv.running2.util;

import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.SettingCmd;

/**
 * The app's own commands to the camera, sent as PUTs on the command channel.
 */
public final class DeviceClientEX {
    private DeviceClientEX() {
    }

    private static void put(String topic, SendResponse response, String... keyValues) {
        SettingCmd cmd = new SettingCmd();
        cmd.setTopic(topic);
        cmd.setOperation("PUT");
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            cmd.setParams(keyValues[i], keyValues[i + 1]);
        }
        ClientManager.getClient().tryToPut(cmd, response);
    }

    /** Tells the camera the app came to the front. */
    public static void tryToOpenApp(SendResponse response) {
        put("APP_STATE", response, "status", "1");
    }

    /** Tells the camera the app went to the back. */
    public static void tryToExitApp(SendResponse response) {
        put("APP_STATE", response, "status", "0");
    }

    public static void tryToSetVideoExp(int exposure, SendResponse response) {
        put("VIDEO_EXP", response, "exp", String.valueOf(exposure));
    }

    public static void tryToSetPhotoExp(int exposure, SendResponse response) {
        put("PHOTO_EXP", response, "exp", String.valueOf(exposure));
    }

    /** Sets the front recording size: the camera's list of sizes ("VGA;720P;1080P") and the index chosen. */
    public static void tryToSetVideoSizeExp(String sizes, Integer index, SendResponse response) {
        put("VIDEO_SIZE", response, "str", sizes, "val", String.valueOf(index));
    }

    public static void tryToSetREAR_SIZEExp(String sizes, Integer index, SendResponse response) {
        put("REAR_SIZE", response, "str", sizes, "val", String.valueOf(index));
    }
}
