/*
 * Wraps the system WifiManager behind one lazily created instance built from the application
 * context. It reads the connection info, the Wi-Fi state and the DHCP gateway, and removes saved
 * networks by SSID. It also passes Wi-Fi error codes on to the registered OnWifiCallBack
 * listeners.
 */
package com.jieli.stream.dv.running2.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.jieli.stream.dv.running2.interfaces.OnWifiCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone's Wi-Fi: the connection, its gateway (the camera's address) and the callbacks told about it.
 */
public class WifiHelper {
    private static WifiHelper instance;

    private final WifiManager wifiManager;
    /**
     * The list is copy-on-write, so notifyWifiError can iterate while callbacks register or
     * unregister from other threads or from inside onError.
     */
    private final List<OnWifiCallBack> callbacks = new CopyOnWriteArrayList<>();

    private WifiHelper(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static synchronized WifiHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WifiHelper(context);
        }
        return instance;
    }

    /** The SSID without the quotes Android puts around it. */
    public static String formatSSID(String ssid) {
        // Strips only when both ends are quote characters, so a quoted name loses its quotes,
        // while an unquoted name or null is returned unchanged.
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public WifiInfo getWifiConnectionInfo() {
        return wifiManager.getConnectionInfo();
    }

    public int getWifiState() {
        return wifiManager.getWifiState();
    }

    /** The gateway of the Wi-Fi the phone is on, dotted: the camera's address. */
    public String getGateWay(Context context) {
        DhcpInfo dhcp = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
        int ip = dhcp == null ? 0 : dhcp.gateway;
        return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >>> 24);
    }

    public void removeSavedNetWork(String ssid) {
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs == null || ssid == null) return;
        for (WifiConfiguration config : configs) {
            if (ssid.equals(formatSSID(config.SSID))) {
                wifiManager.removeNetwork(config.networkId);
            }
        }
    }

    public void registerOnWifiCallback(OnWifiCallBack callback) {
        // Null and already registered callbacks are ignored, so each callback is told about each
        // error once.
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterOnWifiCallback(OnWifiCallBack callback) {
        callbacks.remove(callback);
    }

    public void notifyWifiError(int errorCode) {
        for (OnWifiCallBack callback : callbacks) {
            callback.onError(errorCode);
        }
    }
}
