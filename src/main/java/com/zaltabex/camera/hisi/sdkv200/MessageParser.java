package com.zaltabex.camera.hisi.sdkv200;

import android.os.Message;

import org.json.JSONObject;

/**
 * Parses the push events a v200 camera sends to port 9000: the JSON the rev200 cameras send
 * ({"type":0,"eventid":..,"arg1":<key>,"arg2":<work mode>,"result":..,"payload":<value>}).
 */
public class MessageParser {
    public static final int TYPE_EVENT = 0;

    /** A Message with what 0 and a CameraEvent; null for another type or text that is no event. */
    public static Message parse(String data) {
        try {
            JSONObject json = new JSONObject(data);
            if (json.optInt("type", TYPE_EVENT) != TYPE_EVENT) {
                return null;
            }
            CameraEvent event = new CameraEvent();
            event.eventId = json.getString("eventid");
            event.workMode = json.optString("arg2", null);
            event.key = json.optString("arg1", null);
            event.value = json.optString("payload", null);
            Message msg = new Message();
            msg.what = TYPE_EVENT;
            msg.obj = event;
            return msg;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
