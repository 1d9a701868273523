/*
 * Jieli DV SDK replacement (the SDK is not served): the one wire format the replacement and the stand-in
 * Jieli camera (com.jieli.standin.StandInCamera) share; the real format is not in the repo.
 * - Command channel, TCP to the camera's PORT_CTP: one JSON object a line, UTF-8,
 *   {"op":"GET"|"PUT"|"NOTIFY","topic":T,"errno":N,"param":{"key":"value",...}}. The app sends GET and PUT;
 *   the camera answers each with a NOTIFY of the same topic and also sends NOTIFYs of its own.
 * - Live stream (TCP to PORT_STREAM, or UDP to the phone's 2224 front / 2225 rear, one frame a datagram):
 *   frames of int type (FRAME_*), int index, long timestamp (ms), int length, the bytes.
 * - Video covers (TCP to PORT_THUMB): records of the camera path (writeUTF), int length, the JPEG bytes.
 */
package com.jieli.lib.dv.control;

import com.jieli.lib.dv.control.json.bean.CmdInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;

public final class Wire {
    public static final int PORT_CTP = 3333;
    public static final int PORT_HTTP = 8080;
    public static final int PORT_STREAM = 2229;
    public static final int PORT_FRONT_UDP = 2224;
    public static final int PORT_REAR_UDP = 2225;
    public static final int PORT_THUMB = 2226;
    public static final int PORT_INTERCOM = 2228;

    public static final int FRAME_JPEG = 0;
    public static final int FRAME_H264 = 1;
    public static final int FRAME_AUDIO = 2;

    /** A frame of the live stream, or a video cover (then path is set). */
    public static final class Record {
        public int type;
        public int index;
        public long timestamp;
        public String path;
        public byte[] data;
    }

    private Wire() {
    }

    public static String encode(CmdInfo cmd) {
        try {
            JSONObject json = new JSONObject();
            json.put("op", cmd.getOperation());
            json.put("topic", cmd.getTopic());
            json.put("errno", cmd.getErrorType());
            if (cmd.getParams() != null) {
                json.put("param", new JSONObject(cmd.getParams()));
            }
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static <T extends CmdInfo> T decode(String line, T into) throws JSONException {
        JSONObject json = new JSONObject(line);
        into.setOperation(json.optString("op"));
        into.setTopic(json.optString("topic"));
        into.setErrorType(json.optInt("errno"));
        JSONObject param = json.optJSONObject("param");
        if (param != null) {
            for (Iterator<String> keys = param.keys(); keys.hasNext(); ) {
                String key = keys.next();
                into.setParams(key, param.getString(key));
            }
        }
        return into;
    }

    public static void writeFrame(DataOutputStream out, int type, int index, long timestamp, byte[] data) throws IOException {
        out.writeInt(type);
        out.writeInt(index);
        out.writeLong(timestamp);
        out.writeInt(data.length);
        out.write(data);
        out.flush();
    }

    public static Record readFrame(DataInputStream in) throws IOException {
        Record frame = new Record();
        frame.type = in.readInt();
        frame.index = in.readInt();
        frame.timestamp = in.readLong();
        frame.data = new byte[in.readInt()];
        in.readFully(frame.data);
        return frame;
    }

    public static void writeCover(DataOutputStream out, String path, byte[] data) throws IOException {
        out.writeUTF(path);
        out.writeInt(data.length);
        out.write(data);
        out.flush();
    }

    public static Record readCover(DataInputStream in) throws IOException {
        Record cover = new Record();
        cover.path = in.readUTF();
        cover.data = new byte[in.readInt()];
        in.readFully(cover.data);
        return cover;
    }
}
