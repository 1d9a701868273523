package com.zaltabex.camera.hisi.sdk;

import android.os.Message;

import org.json.JSONObject;

/**
 * Parses the push messages of the older HiSilicon cameras: {"type":0,"mode":..,"cmd":..,"event":..,"time":..}.
 */
public class MessageParser {
    public static final int TYPE_SYNC = 0;

    /** A Message with what 0 and a SyncMessage; null for another type or text that is no message. */
    public static Message parse(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.optInt("type", TYPE_SYNC) != TYPE_SYNC) {
                return null;
            }
            SyncMessage sync = new SyncMessage();
            sync.mode = json.getInt("mode");
            sync.cmd = json.getInt("cmd");
            sync.event = json.optInt("event", 0);
            sync.time = json.optInt("time", -1);
            Message msg = new Message();
            msg.what = TYPE_SYNC;
            msg.obj = sync;
            return msg;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
