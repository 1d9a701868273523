/*
 * Keeps a TCP connection to the camera open on a background thread, reads JSON notices from it and
 * turns them into state codes for one listener. start3 starts a ReceiveThread unless a live one
 * exists, and stop cancels it. The thread reports CONNECTED through the main executor, parses each
 * chunk it reads into NotifyResult objects, and hands each one to a pool task running
 * handleNotify. When the loop ends, it reports DISCONNECTED from the receive thread itself.
 */
package com.zaltabex.camera.yizhi;

import android.text.TextUtils;
import android.util.Log;

import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.camera.yizhi.result.NotifyResult;
import com.zaltabex.dlys.executor.ThreadPoolHelper;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class NotifyReceiver {
    /**
     * Read on the main, pool and receive threads; when null, notices are parsed but dropped,
     * though mic still updates YiZhiCamera.detected.
     */
    private StateListener listener;
    private ReceiveThread receiveThread;

    /**
     * For sd, status 0 gives SD_INSERTED, 1 gives SD_ERROR and 2 gives SD_REMOVED, with hasSdCard
     * true for the first two and false for the third; other statuses and unknown msgids do
     * nothing.
     */
    private void handleNotify(NotifyResult result) {
        switch (result.msgid) {
            case "sd":
                // With no listener or no info, hasSdCard is left unchanged.
                if (listener != null && result.info != null) {
                    if (result.info.status == 0) {
                        CameraUtils.hasSdCard = true;
                        listener.onStateChanged(StateCode.SD_INSERTED);
                    } else if (result.info.status == 1) {
                        CameraUtils.hasSdCard = true;
                        listener.onStateChanged(StateCode.SD_ERROR);
                    } else if (result.info.status == 2) {
                        CameraUtils.hasSdCard = false;
                        listener.onStateChanged(StateCode.SD_REMOVED);
                    }
                }
                return;
            case "rec":
                if (listener != null) {
                    // Only value 1 means recording started; any other value, such as 0, reports
                    // RECORDING_STOP.
                    listener.onStateChanged(result.info.value == 1 ? StateCode.RECORDING_START : StateCode.RECORDING_STOP);
                }
                return;
            case "mic":
                // Set before the listener check, so it tracks the mic even when nobody listens.
                YiZhiCamera.getInstance().detected = result.info.value == 1;
                if (listener != null) {
                    listener.onStateChanged(result.info.value == 1 ? StateCode.MIC_ON : StateCode.MIC_OFF);
                }
                return;
            default:
        }
    }

    private void dispatchNotify(NotifyResult result) {
        // Keeps listener work off the receive thread, so reading the socket goes on while
        // callbacks run.
        ThreadPoolHelper.getInstance().executeTask(() -> handleNotify(result));
    }

    public void stop() {
        if (receiveThread != null) {
            receiveThread.cancel();
        }
    }

    /**
     * MIC_ON is RECORDING_STOP + 2, so the values run 0, 1, 2, 4, 5, 6 and on to SD_ERROR at 14,
     * leaving 3 unused.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateCode {
        int CONNECTED = 0;//start3成功
        int RECORDING_START = CONNECTED + 1;
        int RECORDING_STOP = RECORDING_START + 1;
        int MIC_ON = RECORDING_STOP + 2;
        int MIC_OFF = MIC_ON + 1;
        int DISCONNECTED = MIC_OFF + 1;
        int STATE_7 = DISCONNECTED + 1;
        int STATE_8 = STATE_7 + 1;
        int STATE_9 = STATE_8 + 1;
        int STATE_10 = STATE_9 + 1;
        int SD_INSERTED = STATE_10 + 1;
        int STATE_12 = SD_INSERTED + 1;
        int SD_REMOVED = STATE_12 + 1;
        int SD_ERROR = SD_REMOVED + 1;
    }

    public interface StateListener {
        void onStateChanged(@StateCode int code);
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public void start3() {
        // Returns early only when the current thread is both flagged running and alive; a finished
        // or cancelled thread is replaced by a new one with a new socket.
        if (receiveThread != null && receiveThread.running && receiveThread.isAlive()) return;
        receiveThread = new ReceiveThread();
        receiveThread.start();
    }

    public class ReceiveThread extends Thread {
        private static final int TIMEOUT_MS = 5000;
        /**
         * Keeps the part before the first colon, so "host:port" gives "host"; the port comes from
         * the YiZhiCamera instance.
         */
        private final String host = YiZhiCamera.defaultIp.split(":")[0];
        public volatile boolean running = true;
        Socket socket;

        public ReceiveThread() {
            socket = new Socket();
            try {
                socket.setSoTimeout(TIMEOUT_MS);
            } catch (SocketException e) {
                running = false;
                e.printStackTrace();
            }
        }

        private void notifyConnected() {
            if (listener != null) {
                listener.onStateChanged(StateCode.CONNECTED);
            }
        }

        public void cancel() {
            // The running flag stops the loop at its next check, and interrupt sets the flag that
            // interrupted() tests there.
            running = false;
            interrupt();
        }

        @Override
        public void finalize() throws Throwable {
            running = false;
            if (socket != null) {
                socket.close();
            }
            socket = null;
        }

        @Override
        public void run() {
            super.run();
            try {
                socket.connect(new InetSocketAddress(host, YiZhiCamera.getInstance().port), TIMEOUT_MS);
                InputStream is = socket.getInputStream();
                if (is == null) {
                    running = false;
                    return;
                }
                // Posted to the main executor, so CONNECTED may reach the listener after the first
                // notices dispatched from the pool.
                ThreadPoolHelper.getMainExecutor().execute(this::notifyConnected);
                //读取通知
                while (running && !interrupted() && !socket.isClosed()) {
                    DataInputStream inputStream = new DataInputStream(is);
                    // available() does not block, so with no data the loop rechecks running and
                    // the interrupt flag right away.
                    int size = inputStream.available();
                    if (size == 0) continue;
                    byte[] buffer = new byte[size];
                    inputStream.read(buffer);
                    String msg = new String(buffer, "GBK");
                    Log.e("TAG113", "msg1: " + msg);
                    //解码
                    ByteArrayInputStream targetStream = null;
                    try {
                        targetStream = new ByteArrayInputStream(msg.getBytes("utf-8"));
                    } catch (UnsupportedEncodingException ex) {
                        ex.printStackTrace();
                    }
                    // one read may hold several notices, one JSON object after the other
                    JsonReader reader = new JsonReader(new InputStreamReader(targetStream));
                    // Lenient mode accepts several top-level objects in a row, so two sd notices
                    // in one chunk give two NotifyResults.
                    reader.setLenient(true);
                    // A parse error ends work on this chunk only; notices already parsed from it
                    // stay dispatched and polling resumes.
                    try {
                        while (reader.peek() != JsonToken.END_DOCUMENT) {
                            NotifyResult result = new Gson().fromJson(reader, NotifyResult.class);
                            Log.e("TAG113", "run: " + result);
                            if (result != null && !TextUtils.isEmpty(msg)) {
                                dispatchNotify(result);
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            } catch (Exception e) {
                // Reached on connect failure, connect timeout or a read error.
                running = false;
                e.printStackTrace();
            } finally {
                // Runs on every exit path, including cancel, so each started thread reports
                // DISCONNECTED once, on this thread.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    socket = null;
                }
                if (listener != null) {
                    listener.onStateChanged(StateCode.DISCONNECTED);
                }
            }
        }
    }


}
