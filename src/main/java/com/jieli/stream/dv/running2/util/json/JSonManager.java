/*
 * Converts between the camera's file-list JSON and FileInfo objects. parseJSonData builds a new
 * list and replaces infoList only when every entry parses, then reports success to the listener on
 * the main thread. parseFileInfo reads a single file object, and convertJson and toJson write the
 * same shape back. All parsing goes through toFileInfo, so every path shares its field defaults
 * and time format.
 */
package com.jieli.stream.dv.running2.util.json;

import android.os.Handler;
import android.os.Looper;

import com.jieli.stream.dv.running2.bean.FileInfo;
import com.jieli.stream.dv.running2.util.Dbug;
import com.jieli.stream.dv.running2.util.json.listener.OnCompletedListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The camera's file list: {"file_list":[file, ...]}, each file
 * {"path":"DCIM/1/VID_20240101_120000.MOV","size":123,"time":"20240101120000","duration":60,"type":1,"camera":"0"}
 * (time = start, duration in seconds, type 1 loop / 2 emergency, camera "0" front / "1" rear).
 * The same object describes a new file in the camera's VIDEO_FINISH and PHOTO_CTRL notices.
 */
public class JSonManager {
    private static final String TAG = "JSonManager";
    private static final String TIME_FORMAT = "yyyyMMddHHmmss";
    private static JSonManager instance;

    /**
     * Used only to deliver parse results to listeners on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<FileInfo> infoList = new ArrayList<>();

    public static synchronized JSonManager getInstance() {
        if (instance == null) {
            instance = new JSonManager();
        }
        return instance;
    }

    /** The files of the list parsed last. */
    public List<FileInfo> getInfoList() {
        return infoList;
    }

    /** Parses a file list; the listener gets true on the main thread when it could. */
    public void parseJSonData(String json, OnCompletedListener<Boolean> listener) {
        boolean ok;
        try {
            JSONArray files = new JSONObject(json).getJSONArray("file_list");
            List<FileInfo> list = new ArrayList<>();
            for (int i = 0; i < files.length(); i++) {
                list.add(toFileInfo(files.getJSONObject(i)));
            }
            // The new list is swapped in only after the whole array has parsed, so a bad entry
            // leaves the previous list in place.
            infoList = list;
            ok = true;
        } catch (JSONException | ParseException e) {
            Dbug.e(TAG, "bad file list: " + e.getMessage());
            ok = false;
        }
        // The lambda needs an effectively final copy of ok.
        boolean result = ok;
        // The result is posted even when parsing runs on the main thread, so the listener runs
        // later and never inside this call.
        if (listener != null) mainHandler.post(() -> listener.onCompleted(result));
    }

    /** One file, or null when the text is not one. */
    public static FileInfo parseFileInfo(String json) {
        try {
            return toFileInfo(new JSONObject(json));
        } catch (JSONException | ParseException e) {
            Dbug.e(TAG, "bad file: " + e.getMessage());
            return null;
        }
    }

    /** The list as file-list text. */
    public static String convertJson(List<FileInfo> list) {
        JSONArray files = new JSONArray();
        try {
            for (FileInfo info : list) {
                // Each file goes through toJson and back into a JSONObject, so the list entries
                // carry exactly toJson's fields.
                files.put(new JSONObject(toJson(info)));
            }
            return new JSONObject().put("file_list", files).toString();
        } catch (JSONException e) {
            // A JSONException here reaches callers as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    /** One file as text. */
    public static String toJson(FileInfo info) {
        try {
            return new JSONObject()
                    .put("path", info.getPath())
                    .put("size", info.getSize())
                    .put("time", new SimpleDateFormat(TIME_FORMAT, Locale.US).format(info.getStartTime().getTime()))
                    .put("duration", info.getDuration())
                    .put("type", info.getType())
                    .put("camera", info.getCameraType())
                    .toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static FileInfo toFileInfo(JSONObject json) throws JSONException, ParseException {
        FileInfo info = new FileInfo();
        info.setPath(json.getString("path"));
        // A missing size or duration becomes 0, a missing type TYPE_NORMAL and a missing camera
        // "0"; only path and time are required.
        info.setSize(json.optLong("size"));
        Calendar start = Calendar.getInstance();
        // The time is parsed with a new formatter on each call, in the default time zone. A
        // missing or unparseable time throws, which fails this entry and, in a list, the whole
        // parse.
        start.setTime(new SimpleDateFormat(TIME_FORMAT, Locale.US).parse(json.getString("time")));
        info.setStartTime(start);
        info.setDuration(json.optInt("duration"));
        info.setType(json.optInt("type", FileInfo.TYPE_NORMAL));
        info.setCameraType(json.optString("camera", "0"));
        return info;
    }
}
