/*
 * The live stream of the stand-in HiSilicon camera (HisiCamera), for tests and the start example: one TCP port on
 * 127.0.0.1 that stands for the camera's address. A connection that sends a request is passed through to the
 * camera's CGI server (HisiCamera); a connection that sends nothing (the live view's player, which opens
 * rtsp://host/livestream/N) gets the camera's stream: blocks of H.264 data (an IDR slice) every 40 ms until it closes,
 * each naming in its sixth byte the camera it shows (the camera's previewCamId, which voswitch.cgi switches).
 * Point the app at it with the system property "hisi.camera.host" = host().
 */
package com.zaltabex.stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class HisiCameraStream {
    private final HisiCamera camera;
    private final ServerSocket server;
    /** The stream connections opened so far. */
    public final AtomicInteger streams = new AtomicInteger();

    public HisiCameraStream(HisiCamera camera) throws IOException {
        this.camera = camera;
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::acceptLoop, "HisiCameraStream");
        t.setDaemon(true);
        t.start();
    }

    /** host:port of the camera, for the "hisi.camera.host" setting. */
    public String host() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "HisiCameraStream-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            s.setSoTimeout(300);
            int first;
            try {
                first = in.read();
            } catch (SocketTimeoutException e) {
                stream(s.getOutputStream());
                return;
            }
            if (first < 0) {
                return;
            }
            s.setSoTimeout(0);
            String[] hostPort = camera.host().split(":");
            try (Socket cgi = new Socket(hostPort[0], Integer.parseInt(hostPort[1]))) {
                s.setTcpNoDelay(true);
                cgi.setTcpNoDelay(true);
                OutputStream toCgi = cgi.getOutputStream();
                toCgi.write(first);
                Thread up = new Thread(() -> {
                    pipe(in, toCgi);
                    try {
                        cgi.shutdownOutput();
                    } catch (IOException ignored) {
                    }
                }, "HisiCameraStream-up");
                up.setDaemon(true);
                up.start();
                pipe(cgi.getInputStream(), s.getOutputStream());
            }
        } catch (IOException ignored) {
        }
    }

    private static void pipe(InputStream in, OutputStream out) {
        byte[] buf = new byte[8192];
        try {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    private void stream(OutputStream out) throws IOException {
        streams.incrementAndGet();
        byte[] frame = new byte[1024];
        frame[3] = 1;
        frame[4] = 0x65;
        while (!server.isClosed()) {
            frame[5] = Byte.parseByte(camera.previewCamId);
            out.write(frame);
            out.flush();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
