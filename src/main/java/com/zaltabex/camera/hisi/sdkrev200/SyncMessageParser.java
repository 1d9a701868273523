/*
 * Parses a JSON text into an android Message. The "type" field becomes what, and an event also
 * gets a SyncStateMessage in obj. State messages carry no obj, while unknown types or any parse
 * failure return null.
 */
package com.zaltabex.camera.hisi.sdkrev200;

import android.os.Message;

import com.garsavex.questionlibrary.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 同步消息解析类
 */
public class SyncMessageParser {
    private static final String TAG = "SyncMessageManager";
    /**
     * Values of the JSON "type" field, stored as Message.what.
     */
    public static final int TYPE_EVENT = 0;
    public static final int TYPE_STATE = 1;

    /**
     * 解析同步消息；未知类型或解析失败时返回 null
     */
    public static Message parseSyncMessage(String data) {
        LogUtils.e("parseSyncMessage data is " + data);
        try {
            JSONTokener jsonParser = new JSONTokener(data);
            // The cast throws if the text is not a JSON object, and the outer catch then returns
            // null.
            JSONObject jsonValue = (JSONObject) jsonParser.nextValue();
            if (jsonValue.equals(JSONObject.NULL)) {
                return null;
            }

            Message msg = new Message();
            try {
                msg.what = jsonValue.getInt("type");
            } catch (JSONException e) {
                // A missing or non-integer type counts as an event, so an object without "type" is
                // still parsed as one.
                msg.what = TYPE_EVENT;
            }
            switch (msg.what) {
                case TYPE_EVENT: {
                    SyncStateMessage sm = new SyncStateMessage();
                    try {
                        // Only arg2 is optional. If arg1, eventid, payload or result is missing,
                        // the method drops to the outer catch and returns null.
                        sm.secondArg = jsonValue.getString("arg2");
                    } catch (JSONException e1) {
                        sm.secondArg = null;
                    }
                    sm.firstArg = jsonValue.getString("arg1");
                    sm.eventId = jsonValue.getString("eventid");
                    sm.payload = jsonValue.getString("payload");
                    sm.result = jsonValue.getString("result");
                    msg.obj = sm;
                }
                break;
                case TYPE_STATE:
                    // A state message returns with what 1 and obj left null.
                    break;
                default:
                    msg = null;
            }

            return msg;
        } catch (Exception e) {
            LogUtils.e("parseSyncMessage failed: " + data);
            e.printStackTrace();
        }
        return null;
    }


}
