package com.generalplus.ffmpegLib;

import android.opengl.GLSurfaceView;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GeneralPlus native ffmpeg player and renderer (libffmpeg of the GPCam SDK, not served and not
 * runnable here): naInitAndPlay really opens the stream URL's host and port over TCP (the system property
 * gp.stream.port, when set, stands for the port), as the MediaPlayLib stand-in does, and keeps the state of that
 * connection: playing once connected, ended when the camera closes it, failed when it cannot connect or breaks,
 * stopped after naStop. It has no decoder: the stream data is read and dropped, and the renderer draws nothing.
 */
public class ffmpegWrapper implements GLSurfaceView.Renderer {
    public static final int STATUS_STOPPED = 0, STATUS_PLAYING = 1, STATUS_ENDED = 2, STATUS_FAILED = 3;
    private static final ffmpegWrapper instance = new ffmpegWrapper();

    private volatile Socket socket;
    private volatile int status = STATUS_STOPPED;

    public static ffmpegWrapper getInstance() {
        return instance;
    }

    /** Opens the stream (options: the SDK's ffmpeg options, none apply here) on its own thread; 0. */
    public int naInitAndPlay(String url, String options) {
        naStop();
        Socket s = new Socket();
        socket = s;
        new Thread(() -> play(s, url), "ffmpegWrapper").start();
        return 0;
    }

    private void play(Socket s, String url) {
        try {
            URI uri = URI.create(url);
            s.connect(new InetSocketAddress(uri.getHost(), Integer.getInteger("gp.stream.port", uri.getPort() != -1 ? uri.getPort() : 80)), 3000);
            setStatus(s, STATUS_PLAYING);
            InputStream in = s.getInputStream();
            byte[] buf = new byte[64 * 1024];
            while (in.read(buf) != -1) {
            }
            setStatus(s, STATUS_ENDED);
        } catch (IOException | IllegalArgumentException e) {
            setStatus(s, STATUS_FAILED);
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    /** The state of the stream s, unless it was stopped or another one was opened since. */
    private synchronized void setStatus(Socket s, int status) {
        if (socket == s) {
            this.status = status;
        }
    }

    public int naStop() {
        Socket s;
        synchronized (this) {
            s = socket;
            socket = null;
            status = STATUS_STOPPED;
        }
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        return 0;
    }

    public int naStatus() {
        return status;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
