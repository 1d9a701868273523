package com.zaltabex.camera.mstar;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Mstar camera's CGI client: GET http://&lt;CameraConfig.ipAddress&gt;/cgi-bin/Config.cgi?action=...
 * The camera answers a get with text lines ("0", "OK", "key=value") and a dir with an XML page.
 */
public class CameraClient {
    public static final String ssidKey = "Net.WIFI_AP.SSID";
    private static final String CGI_PATH = "/cgi-bin/Config.cgi";
    private static final int TIMEOUT_MS = 5000;
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public interface ResponseCallback {
        void onSuccess(String response);

        void onFailure(String response);
    }

    /** The camera host setting; unset, the address Mstar cameras give themselves on their Wi-Fi. */
    public static String getDefaultIp() {
        return System.getProperty(CameraConfig.HOST_PROPERTY, "192.72.1.1");
    }

    private static URL buildUrl(String query) {
        try {
            return new URL("http://" + CameraConfig.ipAddress + CGI_PATH + "?" + query);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /** Which live streams the camera has (Camera.Preview.RTSP.av=1..5 or 4/5). */
    public static URL previewCommand() {
        return buildUrl("action=get&property=Camera.Preview.RTSP.av");
    }

    public static URL firmwareVersionCommand() {
        return buildUrl("action=get&property=Camera.Menu.FWversion");
    }

    public static URL ssidCommand() {
        return buildUrl("action=get&property=" + ssidKey);
    }

    /** The camera's model and firmware. */
    public static URL getCameraInfoUrl() {
        return firmwareVersionCommand();
    }

    /** The question that tells whether the camera answers. */
    public static URL getConnectUrl() {
        return previewCommand();
    }

    /** Sends the request and returns the camera's answer; null when it does not answer. */
    public static String sendCommand(URL url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return out.toString("UTF-8");
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Sends the request in the background and reports the answer on the main thread. */
    public static void request(final URL url, final ResponseCallback callback) {
        executor.execute(() -> {
            final String response = url == null ? null : sendCommand(url);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailure("no answer from " + url);
                }
            });
        });
    }
}
