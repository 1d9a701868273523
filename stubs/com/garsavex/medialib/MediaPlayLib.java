/*
 * Stand-in for the closed native player MediaPlayLib (libmedialib, not served): it really opens the stream
 * URL's host and port over TCP (bound to the local IP when one is set) and reports from that connection:
 * play (loaded) once connected, stop (ended) when the source closes it, error when it breaks. It has no video
 * decoder, so each block of stream data read is reported as one blank (black) frame of the stated size.
 */
package com.garsavex.medialib;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.Arrays;

public class MediaPlayLib {
    public static final int FRAME_WIDTH = 1920;
    public static final int FRAME_HEIGHT = 1080;
    private static final int STATE_STOP = 0, STATE_PLAY = 1, STATE_PAUSE = 2, STATE_ERROR = 3;

    private MediaInfoListener listener;
    private volatile byte[] frameBuffer;
    private String url;
    private String localIp;
    private volatile Socket socket;
    private volatile int state = STATE_STOP;
    private long startTime;

    public interface MediaInfoListener {
        void onUpdateAudioFrame(byte[] buffer, int length);

        void onScreenshotData(byte[] buffer, int frameWidth, int frameHeight, String path);

        void onUpdateFrame(int status, int frameWidth, int frameHeight, int length);

        void onInfoUpdate(int status, String msg);
    }

    public void init() {
    }

    public void nativeSetListener(MediaInfoListener listener) {
        this.listener = listener;
    }

    public void nativeSetFrameBuffer(byte[] buffer) {
        int y = FRAME_WIDTH * FRAME_HEIGHT;
        Arrays.fill(buffer, 0, y, (byte) 16);
        Arrays.fill(buffer, y, y * 3 / 2, (byte) 128);
        frameBuffer = buffer;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** decoder choice: there is no decoder here */
    public void ChangeDecodec(int decodec) {
    }

    /** RTP over udp/tcp: the stand-in reads the stream over its TCP connection either way */
    public void setRtspTransport(String transport) {
    }

    public void setLocalIp(String localIp) {
        this.localIp = localIp;
    }

    /** @return the media info (little-endian ints: width at 0, height at 4), or null when the stream cannot be opened */
    public byte[] nativeStartPlay(int playType) {
        Socket s = new Socket();
        try {
            URI uri = URI.create(url);
            int port = uri.getPort() != -1 ? uri.getPort() : "rtsp".equals(uri.getScheme()) ? 554 : 80;
            if (localIp != null) {
                s.bind(new InetSocketAddress(localIp, 0));
            }
            s.connect(new InetSocketAddress(uri.getHost(), port), 3000);
        } catch (IOException | IllegalArgumentException e) {
            closeQuietly(s);
            state = STATE_ERROR;
            return null;
        }
        socket = s;
        state = STATE_PLAY;
        startTime = System.currentTimeMillis();
        new Thread(() -> read(s), "MediaPlayLib").start();
        byte[] info = new byte[40];
        putInt(info, 0, FRAME_WIDTH);
        putInt(info, 4, FRAME_HEIGHT);
        return info;
    }

    private void read(Socket s) {
        report(STATE_PLAY, "play");
        byte[] buf = new byte[64 * 1024];
        try {
            InputStream in = s.getInputStream();
            while (in.read(buf) != -1) {
                MediaInfoListener l = listener;
                if (state == STATE_PLAY && frameBuffer != null && l != null) {
                    l.onUpdateFrame(STATE_PLAY, FRAME_WIDTH, FRAME_HEIGHT, FRAME_WIDTH * FRAME_HEIGHT * 3 / 2);
                }
            }
            if (socket == s) {
                state = STATE_STOP;
                report(STATE_STOP, "end of stream");
            }
        } catch (IOException e) {
            if (socket == s) {
                state = STATE_ERROR;
                report(STATE_ERROR, e.getMessage());
            }
        }
        closeQuietly(s);
    }

    private void report(int status, String msg) {
        MediaInfoListener l = listener;
        if (l != null) {
            l.onInfoUpdate(status, msg);
        }
    }

    public void nativeStopPlay() {
        Socket s = socket;
        socket = null;
        state = STATE_STOP;
        closeQuietly(s);
    }

    public void closeInput() {
        nativeStopPlay();
    }

    public void release() {
        nativeStopPlay();
        listener = null;
        frameBuffer = null;
    }

    /** no audio decoder here: there is no sound to switch */
    public void openVoice(boolean open) {
    }

    public void nativePause() {
        if (state == STATE_PLAY) {
            state = STATE_PAUSE;
        }
    }

    public void nativeResume() {
        if (state == STATE_PAUSE) {
            state = STATE_PLAY;
        }
    }

    /** a live stream cannot seek */
    public void nativeSeek(int seconds) {
    }

    public int nativeCurrent() {
        return state == STATE_STOP || state == STATE_ERROR ? 0 : (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    /** a live stream has no duration */
    public int nativeDuration() {
        return 0;
    }

    public int getCurrentState() {
        return state;
    }

    private static void putInt(byte[] b, int off, int v) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) (v >> (8 * i));
        }
    }

    private static void closeQuietly(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
