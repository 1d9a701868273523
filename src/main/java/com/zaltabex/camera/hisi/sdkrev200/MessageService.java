/*
 * Runs an Android service that listens on TCP port 9002, reads each connection's bytes until the
 * peer closes it, and broadcasts the text as an intent limited to the app's own package.
 * onStartCommand starts one server thread. That thread accepts connections and gives each one to
 * its own reader thread. The volatile stopping flag is set by onDestroy and cleared by
 * onStartCommand, and it ends the accept loop. onCreate also starts a handler thread and registers
 * a lifecycle listener that posts SDK calls to that thread when the app goes to the front or back.
 */
package com.zaltabex.camera.hisi.sdkrev200;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import app.context.AppContext;

import com.zaltabex.camera.CameraFactory;
import com.zaltabex.dlys.utils.AppLifecycleMonitor;
import com.garsavex.questionlibrary.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class MessageService extends Service {
    private static final int PORT = 9002;
    public static final String ACTION_MESSAGE = "com.hisilicon.CAMERA_DEVICE.MESSAGE_ACTION";
    private static final String TAG = "MessageService";
    private ServerSocket serverSocket = null;
    /**
     * Volatile because the main thread writes it and the server thread reads it.
     */
    private volatile boolean stopping = false;
    private LocalBinder binder = new LocalBinder();
    private Timer timer = new Timer();
    private TimerTask cleanupTask;
    /**
     * Holds only the most recently accepted connection; each accept overwrites it.
     */
    private Socket clientSocket;
    private OutputStream outputStream;
    private  HandlerThread workerThread;
    private  Handler workerHandler;
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        workerThread = new HandlerThread("Thread for PHOTO/RECORD CGI");
        workerThread.start();
        // The handler uses the worker looper, so the posted SDK calls run off the main thread, one
        // at a time, in the order they were posted.
        workerHandler = new Handler(workerThread.getLooper());
        AppLifecycleMonitor.getInstance().setListener(new AppLifecycleMonitor.AppLifecycleListener() {
            @Override
            public void onFront() {
                workerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        CameraFactory.getInstance().getHisiSdkRev200().getStatusCode();
                    }
                });
            }

            @Override
            public void onBack() {
                workerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        CameraFactory.getInstance().getHisiSdkRev200().applyMode();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        LogUtils.e("onDestroy");
        // The listener is cleared first, so no new runnables are posted to a thread that is about
        // to quit.
        AppLifecycleMonitor.getInstance().setListener(null);
        // Set before the server socket is closed, so the server thread sees it and breaks out
        // instead of reopening the socket.
        stopping = true;
        try {
            workerThread.quit();
            workerHandler.removeCallbacksAndMessages(null);
            if (cleanupTask != null) {
                cleanupTask.cancel();
                cleanupTask = null;
            }
            if (timer != null) {
                timer.purge();
                timer.cancel();
                timer = null;
            }

            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                outputStream = null;
            }

            if (serverSocket != null && !serverSocket.isClosed()) {
                // Closing the socket makes a blocked accept throw, which is caught in the server
                // thread; the stopping check then ends the thread.
                serverSocket.close();
            }
            if (serverThread.isAlive()) {
                serverThread.interrupt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e("onStartCommand");
        stopping = false;
        // The isAlive check keeps repeated start commands from starting the thread a second time
        // while it runs.
        if (!serverThread.isAlive()) {
            serverThread.start();
        }
        return START_STICKY;
    }

    private final Thread serverThread = new Thread("messageServerThread") {
        @Override
        public void run() {
            // On any exception, such as a failed bind, the socket is reopened at once unless
            // stopping is set.
            while (true) {
                try {
                    if (serverSocket != null && !serverSocket.isClosed()) {
                        serverSocket.close();
                    }
                    serverSocket = new ServerSocket(PORT);
                    serverSocket.setReuseAddress(true);
                    while (!stopping) {
                        LogUtils.e("Serverbegin  accept");
                        clientSocket = serverSocket.accept();
                        // If the peer sends nothing for 3000 ms, the reader thread's read throws.
                        // The socket is then closed, and nothing is broadcast, even for bytes
                        // already received.
                        clientSocket.setSoTimeout(3000);
                        new SocketReaderThread(MessageService.this, clientSocket).start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(e.getClass().getSimpleName());
                }
                if (stopping) break;
            }
        }
    };

    private static class SocketReaderThread extends Thread {
        private Context context;
        private Socket socket;
        private static final int BUFFER_SIZE = 512;

        public SocketReaderThread(Context context, Socket socket) {
            this.context = context;
            this.socket = socket;
        }

        @Override
        public void run() {
            byte buf[] = new byte[BUFFER_SIZE];
            try {
                InputStream is = socket.getInputStream();
                int len = 0;
                int read;
                // read until the peer closes the connection
                while ((read = is.read(buf, len, buf.length - len)) >= 0) {
                    len += read;
                    // Keeps len below buf.length before each read, so every read asks for at least
                    // one byte. For example, after 512 bytes the buffer grows to 1024, and the
                    // next read may fill offsets 512 to 1023.
                    if (len == buf.length) {
                        buf = Arrays.copyOf(buf, buf.length * 2);
                    }
                }
                if (len > 0) {
                    // Decoded with the platform default charset.
                    String data = new String(buf, 0, len);
                    LogUtils.e("Receive = " + data);
                    Intent intent = new Intent(ACTION_MESSAGE);
                    intent.putExtra("data", data);
                    intent.setPackage(AppContext.appId);
                    context.sendBroadcast(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e.getClass().getSimpleName());
            } finally {
                try {
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Lets clients in the same process get the service instance directly through onBind.
     */
    public class LocalBinder extends Binder {
        public MessageService getService() {
            return MessageService.this;
        }
    }
}
