/*
 * Jieli DV SDK replacement (the SDK is not served): receives the camera's live stream and hands each frame
 * to its listeners, on its receiving thread. create(port, ip) connects over TCP to the camera (net mode 0);
 * create(port) listens for the camera's UDP datagrams on the phone's port (net mode 1). Frames are those of Wire.
 */
package com.jieli.lib.dv.control.player;

import com.jieli.lib.dv.control.Wire;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealtimeStream {
    public static final int STATE_CLOSED = 0;
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_STREAMING = 2;
    public static final int ERROR_TIMEOUT = 1;
    public static final int ERROR_IO = 2;

    private static final int CONNECT_TIMEOUT = 5000;

    private final List<OnRealTimeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Closeable socket;
    private volatile int soTimeout;
    private volatile boolean deviceTimestamp;

    public synchronized boolean create(int port, String ip) {
        if (socket != null) return false;
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
            s.setSoTimeout(soTimeout);
        } catch (IOException e) {
            closeQuietly(s);
            return false;
        }
        start(s, () -> new DataInputStream(s.getInputStream()));
        return true;
    }

    public synchronized boolean create(int port) {
        if (socket != null) return false;
        DatagramSocket s;
        try {
            s = new DatagramSocket(port);
            s.setSoTimeout(soTimeout);
        } catch (IOException e) {
            return false;
        }
        DatagramPacket packet = new DatagramPacket(new byte[65536], 65536);
        start(s, () -> {
            s.receive(packet);
            return new DataInputStream(new ByteArrayInputStream(packet.getData(), 0, packet.getLength()));
        });
        return true;
    }

    private interface FrameSource {
        DataInputStream next() throws IOException;
    }

    private void start(Closeable s, FrameSource source) {
        socket = s;
        for (OnRealTimeListener listener : listeners) listener.onStateChanged(STATE_CONNECTED);
        new Thread(() -> {
            boolean streaming = false;
            long last = -1;
            try {
                while (socket == s) {
                    Wire.Record frame = Wire.readFrame(source.next());
                    long time = deviceTimestamp ? frame.timestamp : System.currentTimeMillis();
                    long duration = last < 0 ? 0 : time - last;
                    last = time;
                    if (!streaming) {
                        streaming = true;
                        for (OnRealTimeListener listener : listeners) listener.onStateChanged(STATE_STREAMING);
                    }
                    for (OnRealTimeListener listener : listeners) {
                        if (frame.type == Wire.FRAME_AUDIO) {
                            listener.onAudio(frame.type, frame.index, frame.data, time, duration);
                        } else {
                            listener.onVideo(frame.type, frame.index, frame.data, time, duration);
                        }
                    }
                }
            } catch (IOException e) {
                if (socket == s) {
                    close();
                    for (OnRealTimeListener listener : listeners) {
                        listener.onError(e instanceof SocketTimeoutException ? ERROR_TIMEOUT : ERROR_IO, String.valueOf(e.getMessage()));
                    }
                }
            }
        }, "jieli-stream").start();
    }

    public boolean isReceiving() {
        return socket != null;
    }

    public void registerStreamListener(OnRealTimeListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterStreamListener(OnRealTimeListener listener) {
        listeners.remove(listener);
    }

    /** Read timeout in ms (0 = none); a timeout ends the stream with onError. */
    public void setSoTimeout(int timeout) {
        soTimeout = timeout;
        Closeable s = socket;
        try {
            if (s instanceof Socket) ((Socket) s).setSoTimeout(timeout);
            if (s instanceof DatagramSocket) ((DatagramSocket) s).setSoTimeout(timeout);
        } catch (IOException ignored) {
        }
    }

    /** true: frames carry the camera's timestamps; false: the time they arrive. */
    public void useDeviceTimestamp(boolean use) {
        deviceTimestamp = use;
    }

    /** The app always passes (6666, 1234); what the two values set is not known, and this stream needs neither. */
    public void configure(int first, int second) {
    }

    public synchronized void close() {
        Closeable s = socket;
        if (s == null) return;
        socket = null;
        closeQuietly(s);
        for (OnRealTimeListener listener : listeners) listener.onStateChanged(STATE_CLOSED);
    }

    public void release() {
        close();
        listeners.clear();
    }

    private static void closeQuietly(Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
