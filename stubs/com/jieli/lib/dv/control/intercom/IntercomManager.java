/*
 * Jieli DV SDK replacement (the SDK is not served): sends the phone's microphone audio (PCM) to the camera
 * for two-way talk, as UDP datagrams to the camera's intercom port (Wire.PORT_INTERCOM), from its own thread.
 */
package com.jieli.lib.dv.control.intercom;

import com.jieli.lib.dv.control.Wire;
import com.jieli.lib.dv.control.projection.OnSendStateListener;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class IntercomManager {
    private static IntercomManager instance;

    private final String ip;
    private final BlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    private volatile Thread sendThread;
    private volatile DatagramSocket socket;
    private OnSendStateListener sendStateListener;

    private IntercomManager(String ip) {
        this.ip = ip;
    }

    public static synchronized IntercomManager getInstance(String ip) {
        if (instance == null || !instance.ip.equals(ip)) {
            if (instance != null) instance.closeClient();
            instance = new IntercomManager(ip);
        }
        return instance;
    }

    public void setOnSendStateListener(OnSendStateListener listener) {
        sendStateListener = listener;
    }

    public synchronized void initSendThread() {
        if (sendThread != null) return;
        queue.clear();
        Thread thread = new Thread(() -> {
            try {
                if (socket == null) socket = new DatagramSocket();
                InetAddress address = InetAddress.getByName(ip);
                while (sendThread == Thread.currentThread()) {
                    byte[] pcm = queue.take();
                    socket.send(new DatagramPacket(pcm, pcm.length, address, Wire.PORT_INTERCOM));
                }
            } catch (InterruptedException ignored) {
            } catch (IOException e) {
                OnSendStateListener listener = sendStateListener;
                if (listener != null) listener.onState(-1, e.getMessage());
            }
        }, "jieli-intercom");
        sendThread = thread;
        thread.start();
    }

    public void send(byte[] pcm) {
        if (sendThread != null) queue.offer(pcm);
    }

    public synchronized void stopSendDataThread() {
        Thread thread = sendThread;
        sendThread = null;
        if (thread != null) thread.interrupt();
    }

    public synchronized void closeClient() {
        stopSendDataThread();
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
