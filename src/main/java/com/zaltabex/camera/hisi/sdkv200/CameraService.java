/*
 * Runs a TCP listener on port 9000 inside an Android service and turns each client's text into a
 * broadcast. onStartCommand starts the single accept thread, which binds the socket and hands
 * every accepted connection to its own MessageClientThread. That thread reads until the client
 * closes its side, then broadcasts the text as the "data" extra of ACTION_MESSAGE to
 * AppContext.appId. onDestroy sets the shared stopped flag and closes the shared server socket,
 * which makes the blocked accept fail and ends the loop.
 */
package com.zaltabex.camera.hisi.sdkv200;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.context.AppContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

public class CameraService extends Service {
    public static final String ACTION_MESSAGE = "com.hisilicon.CAMERA_DEVICE.MESSAGE_ACTION";
    private static final String TAG = "MessageService";

    private static final int PORT = 9000;
    private static final int ALT_PORT = 9002;

    private ServerSocket serverSocket = null;
    /**
     * Volatile because onStartCommand and onDestroy write it while the accept thread reads it.
     */
    private volatile boolean stopped = false;

    private final Thread serverThread = new Thread("messageServerThread") {
        @Override
        public void run() {
            // After any exception, including accept failing, the outer loop binds a fresh socket
            // unless stopped is set.
            do {
                try {
                    ServerSocket serverSocket = CameraService.this.serverSocket;
                    // Closes a socket left from an earlier pass so the port is freed before
                    // binding again.
                    if (serverSocket != null && !serverSocket.isClosed()) {
                        CameraService.this.serverSocket.close();
                    }
                    CameraService.this.serverSocket = new ServerSocket(9000);
                    CameraService.this.serverSocket.setReuseAddress(true);
                    while (!CameraService.this.stopped) {
                        Log.d(TAG, "Server begin accept");
                        Socket socket = CameraService.this.serverSocket.accept();
                        // A client silent for 3000 ms makes read throw; its handler then closes
                        // without broadcasting anything read so far.
                        socket.setSoTimeout(3000);
                        new MessageClientThread(CameraService.this, socket).start();
                    }
                    // The inner loop ends only once stopped is set, so this leads to the condition
                    // and ends the thread.
                    continue;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } while (!CameraService.this.stopped);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        // Set before closing the socket so the woken accept thread exits instead of binding again.
        stopped = true;
        try {
            ServerSocket serverSocket = this.serverSocket;
            if (serverSocket != null && !serverSocket.isClosed()) {
                this.serverSocket.close();
            }
            if (serverThread.isAlive()) {
                serverThread.interrupt();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        stopped = false;
        if (!serverThread.isAlive()) {
            serverThread.start();
        }
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    private static class MessageClientThread extends Thread {
        private static final int BUFFER_SIZE = 512;
        private Socket socket;
        private Context context;

        public MessageClientThread(Context context, Socket socket) {
            this.context = context;
            this.socket = socket;
        }

        @Override
        public void run() {
            // Doubles when full, for example 512 to 1024 bytes, so the whole message is kept
            // however long it is.
            byte[] buffer = new byte[BUFFER_SIZE];
            try {
                try {
                    int offset = 0;
                    InputStream inputStream = socket.getInputStream();
                    while (true) {
                        if (offset == buffer.length) {
                            buffer = Arrays.copyOf(buffer, buffer.length * 2);
                        }
                        int read = inputStream.read(buffer, offset, buffer.length - offset);
                        // read returns -1 only when the client closes its output, so one
                        // connection carries exactly one message.
                        if (read < 0) {
                            // A connection that sends no bytes produces no broadcast.
                            if (offset > 0) {
                                String message = new String(buffer, 0, offset);
                                Log.d(TAG, "Receive: " + message);
                                Intent intent = new Intent(ACTION_MESSAGE);
                                intent.putExtra("data", message);
                                // Restricts delivery to receivers in the package named by
                                // AppContext.appId.
                                intent.setPackage(AppContext.appId);
                                context.sendBroadcast(intent);
                            }
                            return;
                        }
                        offset += read;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } finally {
                // Runs on every path, including the early return and a read timeout.
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
