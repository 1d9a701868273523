/*
 * Jieli DV SDK replacement (the SDK is not served): receives the video covers the camera sends on its
 * thumbnail port (2226) after a MULTI_COVER_FIGURE request, and hands each, with its camera path, to the
 * frame listener on its receiving thread. Records are those of Wire.
 */
package com.jieli.lib.dv.control.player;

import com.jieli.lib.dv.control.Wire;
import com.jieli.lib.dv.control.model.PictureInfo;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class VideoThumbnail {
    private static final int CONNECT_TIMEOUT = 5000;

    private volatile Socket socket;
    private volatile OnFrameListener frameListener;

    public synchronized boolean create(int port, String ip) {
        if (socket != null) return false;
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
        } catch (IOException e) {
            closeQuietly(s);
            return false;
        }
        socket = s;
        new Thread(() -> {
            try {
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (socket == s) {
                    Wire.Record cover = Wire.readCover(in);
                    OnFrameListener listener;
                    synchronized (this) {
                        // the app sets its listener right after create
                        while (frameListener == null && socket == s) wait(100);
                        listener = frameListener;
                    }
                    if (listener != null) listener.onFrame(cover.data, new PictureInfo(cover.path));
                }
            } catch (IOException | InterruptedException ignored) {
                // the camera closes the port when it has sent all covers
            }
            synchronized (this) {
                if (socket == s) socket = null;
            }
            closeQuietly(s);
        }, "jieli-thumbnail").start();
        return true;
    }

    public boolean isReceiving() {
        return socket != null;
    }

    public synchronized void setOnFrameListener(OnFrameListener listener) {
        frameListener = listener;
        notifyAll();
    }

    /** Closes the port; true when it is closed. */
    public synchronized boolean close() {
        Socket s = socket;
        socket = null;
        if (s != null) closeQuietly(s);
        return true;
    }

    public void release() {
        close();
        frameListener = null;
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
