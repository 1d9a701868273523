package com.zaltabex.dlys.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import camera.CameraCommands;

/**
 * The phone's Wi-Fi as the app sees it: the name and BSSID of the Wi-Fi it is on, whether it is connected,
 * the probe that tells whether a Novatek camera answers on it, and the system's Wi-Fi settings where the
 * user joins a camera's Wi-Fi (adding a device).
 */
public class WifiUtils {
    private static final int TIMEOUT_MS = 3000;
    private static final WifiUtils instance = new WifiUtils();

    /** Set while the app joins a camera and after it did; cleared when that fails or is refused. */
    private static volatile boolean connecting;
    private static volatile boolean checkingUpdate;

    private String lastSsid;
    private boolean wifiChanged;

    public static WifiUtils getInstance() {
        return instance;
    }

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /** The name of the Wi-Fi the phone is on, without quotes; "" when it is on none. */
    public String getSsid(Context context) {
        WifiInfo info = wifiManager(context).getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        return ssid.replace("\"", "");
    }

    /** The BSSID of the Wi-Fi the phone is on; "" when it is on none. */
    public String getBssid(Context context) {
        WifiInfo info = wifiManager(context).getConnectionInfo();
        return info == null || info.getBSSID() == null ? "" : info.getBSSID();
    }

    public boolean isWifiConnected() {
        return isWifiConnected(ThreadUtils.getContext());
    }

    private static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifi != null && wifi.isConnected();
    }

    /** Notes the Wi-Fi the phone is on now; when it is another one than before, isWifiChanged() says so once. */
    public synchronized void onWifiStateChanged(Context context) {
        String ssid = getSsid(context);
        if (lastSsid != null && !lastSsid.equals(ssid)) {
            wifiChanged = true;
        }
        lastSsid = ssid;
    }

    /** A screen back in front notes the Wi-Fi the phone is on, so that a change meanwhile is seen. */
    public static void checkConnection(Context context) {
        instance.onWifiStateChanged(context);
    }

    /** Whether the phone has gone to another Wi-Fi since the last call. */
    public synchronized boolean isWifiChanged() {
        onWifiStateChanged(ThreadUtils.getContext());
        boolean changed = wifiChanged;
        wifiChanged = false;
        return changed;
    }

    /** Forgets the Wi-Fi noted so far (the Jieli preview lets it go when it closes). */
    public synchronized void release(Context context) {
        lastSsid = null;
        wifiChanged = false;
    }

    /** Adding a device: the user joins the camera's Wi-Fi in the system's Wi-Fi settings, then comes back. */
    public void addDevice(Context context) {
        openWifiSettings(context);
    }

    public void openWifiSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void setConnecting(boolean value) {
        connecting = value;
    }

    public static boolean isConnected() {
        return connecting;
    }

    public static void setCheckingUpdate(boolean value) {
        checkingUpdate = value;
    }

    /** Whether the camera answers on the network of the mode given (0: the Wi-Fi). */
    public static boolean isDeviceConnected(Context context, int netModel) {
        return checkWifi(context, netModel);
    }

    /**
     * The Novatek probe: on the Wi-Fi (netModel 0) the phone must be connected to one; then the camera at the
     * Novatek address must answer its firmware version command (3012) with status 0.
     */
    public static boolean checkWifi(Context context, int netModel) {
        if (netModel == 0 && !isWifiConnected(context)) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(CameraCommands.cmd3012UrlAlt).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return out.toString("UTF-8").replaceAll("\\s", "").contains("<Status>0</Status>");
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
