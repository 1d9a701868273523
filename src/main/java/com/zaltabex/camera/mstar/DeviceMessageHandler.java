/*
 * Connects over TCP to the camera host on a fixed port, reads short text messages of the form
 * KEY=VALUE, and turns them into integer command codes for a single registered listener.
 * startReceiver starts a SocketReceiver thread that connects, reports CMD_NONE once connected,
 * then polls for available bytes, decodes them as GBK and passes each chunk containing "=" to an
 * I/O executor, where handleMessage parses it. A VideoRecord message also updates the shared
 * CameraConfig.isVideoRecording flag. When the thread's run ends, it closes the socket and reports
 * DISCONNECTED.
 */
package com.zaltabex.camera.mstar;

import android.text.TextUtils;

import com.zaltabex.dlys.executor.ThreadPoolHelper;
import com.zaltabex.dlys.utils.DebugLog;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public class DeviceMessageHandler {


    public interface Listener {
        void onCommand( int command);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageCode {
        int CMD_NONE = 0;
        int VIDEO_RECORD_ON = 1;
        int VIDEO_RECORD_OFF = 2;
        int SOUND_RECORD_ON = 4;
        int SOUND_RECORD_OFF = 5;
        int DISCONNECTED = 6;
        int VOICE_CONTROL_ON = 7;
        int VOICE_CONTROL_OFF = 8;
        int WIFI = 9;
        int POWER = 10;
        int CMD_RESERVED = 12;
    }

    private SocketReceiver receiver;

    private Listener listener;

    /**
     * Splits on "=" and compares the key case-sensitively. For the ON/OFF keys the value is
     * compared ignoring case, so "VideoRecord=on" yields VIDEO_RECORD_ON. Unknown keys or values
     * produce no callback. POWER and WIFI ignore the value.
     */
    private void handleMessage(String msg){
        String[] msgArrays = msg.split("=");
        if ("POWER".equals(msgArrays[0])){
            if (listener != null){
                listener.onCommand(MessageCode.POWER);
            }
        }else if ("WIFI".equals(msgArrays[0])) {
            if (listener != null){
                listener.onCommand(MessageCode.WIFI);
            }
        }else if ("VideoRecord".equals(msgArrays[0])) {
            if ("ON".equalsIgnoreCase(msgArrays[1])) {
                // The shared flag is set before the listener is called, so the listener already
                // sees the new recording state.
                CameraConfig.isVideoRecording = true;
                if (listener != null) {
                    listener.onCommand(MessageCode.VIDEO_RECORD_ON);
                }
            } else if ("OFF".equalsIgnoreCase(msgArrays[1])) {
                CameraConfig.isVideoRecording = false;
                if (listener != null) {
                    listener.onCommand(MessageCode.VIDEO_RECORD_OFF);
                }
            }
        } else if ("SoundRecord".equals(msgArrays[0])) {
            if ("ON".equalsIgnoreCase(msgArrays[1])) {
                if (listener != null) {
                    listener.onCommand(MessageCode.SOUND_RECORD_ON);
                }
            } else if ("OFF".equalsIgnoreCase(msgArrays[1])) {
                if (listener != null) {
                    listener.onCommand(MessageCode.SOUND_RECORD_OFF);
                }
            }
        } else if ("VoiceControl".equals(msgArrays[0])) {
            if ("ON".equalsIgnoreCase(msgArrays[1])) {
                if (listener != null) {
                    listener.onCommand(MessageCode.VOICE_CONTROL_ON);
                }
            } else if ("OFF".equalsIgnoreCase(msgArrays[1])) {
                if (listener != null) {
                    listener.onCommand(MessageCode.VOICE_CONTROL_OFF);
                }
            }
        }
    }

    private void dispatchMessage(final String msg) {
        // Parsing and the listener callback run on the I/O executor rather than the receiver
        // thread, so a slow listener does not hold up reading.
        ThreadPoolHelper.getIoExecutor().execute(() -> handleMessage(msg));
    }

    /**
     * Only signals the thread. The thread itself closes the socket and reports DISCONNECTED.
     * Clearing the reference lets the next startReceiver build a fresh thread.
     */
    public void stopReceiver() {
        if (receiver != null) {
            receiver.shutdown();
            receiver = null;
        }
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A live receiver is kept. A finished one is replaced, because a Thread object can only be
     * started once.
     */
    public void startReceiver() {
        if (receiver != null && receiver.isAlive()) {
            return;
        }
        receiver = new SocketReceiver();
        receiver.start();
    }

    public class SocketReceiver extends Thread {
        private static final int TIMEOUT_MS = 5000;
        private static final int PORT = 2020;
        /**
         * Volatile so that a shutdown called from another thread is seen by the read loop.
         */
        public volatile boolean running = true;
        Socket socket;
        /**
         * The host is read when the receiver is constructed, so later changes to CameraConfig.host
         * only affect the next receiver.
         */
        private final String host = CameraConfig.host;

        public SocketReceiver() {
            socket = new Socket();
            try {
                // This timeout applies to blocking reads. The connect call below passes its own
                // timeout.
                socket.setSoTimeout(TIMEOUT_MS);
            } catch (SocketException e) {
                running = false;
                e.printStackTrace();
            }
        }

        /**
         * CMD_NONE serves as the "connected" signal to the listener.
         */
        private void notifyConnected() {
            if (listener != null) {
                listener.onCommand(MessageCode.CMD_NONE);
            }
        }

        public void shutdown() {
            running = false;
            interrupt();
        }

        @Override
        public void finalize() throws Throwable {
            running = false;
            if (socket != null)
                socket.close();
            socket = null;
        }

        @Override
        public void run() {
            super.run();

            try {
                socket.connect(new InetSocketAddress(host, PORT), TIMEOUT_MS);
                InputStream inputStream = socket.getInputStream();
                if (inputStream == null) {
                    running = false;
                    return;
                }
                ThreadPoolHelper.getIoExecutor().execute(this::notifyConnected);
                // Polls the socket for available bytes until stopped or closed.
                while (running && !Thread.interrupted() && !socket.isClosed()) {
                    DataInputStream input = new DataInputStream(inputStream);
                    final String msg;
                    // available() gives the bytes readable without blocking. With 7 bytes waiting,
                    // the buffer holds 7 and the whole chunk is treated as one message. With none,
                    // the loop simply checks again.
                    byte[] buffer = new byte[input.available()];
                    if (buffer.length != 0) {
                        int len = input.read(buffer);
                        // A negative count means the stream has ended.
                        if (len < 0) {
                            running = false;
                            break;
                        }
                        msg = new String(buffer, "GBK");
                        DebugLog.log("msg1 = " + msg);
                        if (!TextUtils.isEmpty(msg) && msg.contains("=")){
                            dispatchMessage(msg);
                        }
                    }
                }

            } catch (Exception e) {
                running = false;
                e.printStackTrace();
            } finally {
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    socket = null;
                }
                // Unlike the other callbacks, DISCONNECTED is delivered directly on the receiver
                // thread.
                if (listener != null) {
                    listener.onCommand(MessageCode.DISCONNECTED);
                }
            }
        }
    }
}
