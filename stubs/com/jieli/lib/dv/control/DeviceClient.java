/*
 * Jieli DV SDK replacement (the SDK is not served): the command channel to the camera, the client
 * ClientManager.getClient() returns. A TCP connection to the camera address it is given, speaking the
 * JSON lines of Wire; each command is a GET or PUT of a topic, and every notice the camera sends comes
 * back to the notify listeners as a NotifyInfo. Listeners and responses are called on the main thread.
 */
package com.jieli.lib.dv.control;

import android.os.Handler;
import android.os.Looper;

import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.CmdInfo;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.json.bean.RequestCmd;
import com.jieli.lib.dv.control.json.bean.SettingCmd;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.utils.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class DeviceClient {
    private static final int CONNECT_TIMEOUT = 5000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnConnectStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<OnNotifyListener> notifyListeners = new CopyOnWriteArrayList<>();
    private volatile int state = Constants.STATE_IDLE;
    private volatile String address;
    private Socket socket;
    private Writer writer;
    private ExecutorService sender;

    /** Opens the channel to ip:port; the outcome comes to the connect-state listeners. */
    public synchronized void create(String ip, int port) {
        if (state != Constants.STATE_IDLE) return;
        Socket s = new Socket();
        socket = s;
        sender = Executors.newSingleThreadExecutor();
        address = ip;
        state = Constants.STATE_CONNECTING;
        new Thread(() -> receive(s, ip, port), "jieli-ctp").start();
    }

    private void receive(Socket s, String ip, int port) {
        boolean connected = false;
        try {
            s.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            synchronized (this) {
                if (socket != s) return;
                writer = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
                state = Constants.STATE_CONNECTED;
            }
            connected = true;
            notifyState(Constants.DEVICE_STATE_CONNECTED);
            String line;
            while ((line = reader.readLine()) != null) {
                NotifyInfo info = Wire.decode(line, new NotifyInfo());
                mainHandler.post(() -> {
                    for (OnNotifyListener listener : notifyListeners) {
                        listener.onNotify(info);
                    }
                });
            }
            lost(s, Constants.DEVICE_STATE_DISCONNECTED);
        } catch (Exception e) {
            lost(s, connected ? Constants.DEVICE_STATE_EXCEPTION : Constants.DEVICE_STATE_CONNECT_FAILED);
        }
    }

    private void lost(Socket s, int event) {
        synchronized (this) {
            if (socket != s) return; // closed by the app
            socket = null;
            writer = null;
            sender.shutdown();
            sender = null;
            state = Constants.STATE_IDLE;
        }
        closeQuietly(s);
        notifyState(event);
    }

    private void notifyState(int event) {
        mainHandler.post(() -> {
            for (OnConnectStateListener listener : stateListeners) {
                listener.onStateChanged(event);
            }
        });
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    public void close() {
        Socket s;
        synchronized (this) {
            s = socket;
            if (s == null) return;
            socket = null;
            writer = null;
            sender.shutdown();
            sender = null;
            state = Constants.STATE_IDLE;
        }
        closeQuietly(s);
        notifyState(Constants.DEVICE_STATE_CLOSED);
    }

    public boolean isConnected() {
        return state == Constants.STATE_CONNECTED;
    }

    public int getState() {
        return state;
    }

    public String getAddress() {
        return address;
    }

    public void registerConnectStateListener(OnConnectStateListener listener) {
        if (listener != null && !stateListeners.contains(listener)) stateListeners.add(listener);
    }

    public void unregisterConnectStateListener(OnConnectStateListener listener) {
        stateListeners.remove(listener);
    }

    public void registerNotifyListener(OnNotifyListener listener) {
        if (listener != null && !notifyListeners.contains(listener)) notifyListeners.add(listener);
    }

    public void unregisterNotifyListener(OnNotifyListener listener) {
        notifyListeners.remove(listener);
    }

    /** Sends the command; the response gets 1 when it went out, -1 when it could not. */
    private void send(CmdInfo cmd, SendResponse response) {
        ExecutorService executor;
        synchronized (this) {
            executor = sender;
        }
        if (executor == null) {
            respond(response, -1);
            return;
        }
        try {
            executor.execute(() -> {
                int result = -1;
                Writer w;
                synchronized (this) {
                    w = writer;
                }
                if (w != null) {
                    try {
                        w.write(Wire.encode(cmd) + "\n");
                        w.flush();
                        result = 1;
                    } catch (IOException ignored) {
                    }
                }
                respond(response, result);
            });
        } catch (RejectedExecutionException closed) {
            respond(response, -1);
        }
    }

    private void respond(SendResponse response, int result) {
        if (response != null) mainHandler.post(() -> response.onResponse(result));
    }

    private void put(String topic, SendResponse response, String... keyValues) {
        SettingCmd cmd = new SettingCmd();
        cmd.setTopic(topic);
        cmd.setOperation("PUT");
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            cmd.setParams(keyValues[i], keyValues[i + 1]);
        }
        send(cmd, response);
    }

    private void get(String topic, SendResponse response) {
        RequestCmd cmd = new RequestCmd();
        cmd.setTopic(topic);
        cmd.setOperation("GET");
        send(cmd, response);
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    public void tryToGet(RequestCmd cmd, SendResponse response) {
        send(cmd, response);
    }

    public void tryToPut(SettingCmd cmd, SendResponse response) {
        send(cmd, response);
    }

    public void tryToAccessDevice(String version, SendResponse response) {
        put("APP_ACCESS", response, "type", "1", "ver", version);
    }

    public void tryToRequestDevUUID(SendResponse response) {
        get("UUID", response);
    }

    public void tryToRequestRecordState(SendResponse response) {
        get("VIDEO_CTRL", response);
    }

    public void tryToRecordVideo(boolean start, SendResponse response) {
        put("VIDEO_CTRL", response, "status", flag(start));
    }

    public void tryToTakePhoto(SendResponse response) {
        put("PHOTO_CTRL", response);
    }

    public void tryToSaveCycVideo(SendResponse response) {
        put("VIDEO_CYC_SAVEFILE", response);
    }

    public void tryToSetVideoMic(boolean on, SendResponse response) {
        put("VIDEO_MIC", response, "mic", flag(on));
    }

    public void tryToRTIntercom(boolean on, SendResponse response) {
        put("RT_TALK_CTL", response, "status", flag(on));
    }

    public void tryToOpenRTStream(int cameraType, int format, int width, int height, int fps, SendResponse response) {
        put(cameraType == 1 ? "OPEN_PULL_RT_STREAM" : "OPEN_RT_STREAM", response, "w", String.valueOf(width),
                "h", String.valueOf(height), "format", String.valueOf(format), "fps", String.valueOf(fps));
    }

    public void tryToCloseRTStream(int cameraType, SendResponse response) {
        put(cameraType == 1 ? "CLOSE_PULL_RT_STREAM" : "CLOSE_RT_STREAM", response);
    }

    public void tryToRequestMediaFiles(int cameraType, SendResponse response) {
        get(cameraType == 1 ? "BEHIND_MEDIA_FILES_LIST" : "FORWARD_MEDIA_FILES_LIST", response);
    }

    public void tryToRequestVideoCover(List<String> paths, SendResponse response) {
        put("MULTI_COVER_FIGURE", response, "path", String.join(";", paths));
    }

    public void tryToDeleteFile(List<String> paths, SendResponse response) {
        put("FILES_DELETE", response, "path", String.join(";", paths));
    }

    public void tryToFormatTFCard(SendResponse response) {
        put("FORMAT_TF_CARD", response);
    }

    public void tryToFactoryReset(SendResponse response) {
        put("SYSTEM_DEFAULT", response);
    }

    public void tryToSetVideoParkCar(int level, SendResponse response) {
        put("VIDEO_PAR_CAR", response, "par", String.valueOf(level));
    }

    public void tryToSetTimeWatermark(boolean on, SendResponse response) {
        put("VIDEO_DATE", response, "dat", flag(on));
    }

    public void tryToSetGravitySenor(int level, SendResponse response) {
        put("GRA_SEN", response, "gra", String.valueOf(level));
    }

    public void tryToSetApAccount(String ssid, String password, boolean now, SendResponse response) {
        put("AP_SSID_INFO", response, "ssid", ssid, "pwd", password, "status", flag(now));
    }

    public void tryToSetFrontVideoParams(int width, int height, int format, int fps, SendResponse response) {
        put("VIDEO_PARAM", response, "w", String.valueOf(width), "h", String.valueOf(height),
                "format", String.valueOf(format), "fps", String.valueOf(fps));
    }

    public void tryToSetRearVideoParams(int width, int height, int format, SendResponse response) {
        put("PULL_VIDEO_PARAM", response, "w", String.valueOf(width), "h", String.valueOf(height),
                "format", String.valueOf(format));
    }
}
