/*
 * Answers whether the phone has a working connection and asks a server for a licence. isOnline
 * returns isAvailable's answer. Each of the four licence methods hands the SSID, BSSID, package
 * and callback unchanged to ServerApi.getLicense, so they differ only in name, and the result
 * comes back only through the callback.
 */
package com.zaltabex.dlys.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.ipcamera.application.VLCApplication;
import com.zaltabex.data.bean.LicenseBean;
import com.zaltabex.data.contacts.ServerApi;
import com.zaltabex.data.httputils.HttpClient;

/**
 * The licence check sent over the phone's internet connection (away from the camera Wi-Fi), with its network state.
 */
public class NetworkApi {

    /** Whether the phone has a connected network. */
    public static boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) VLCApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, so the null check
        // yields false in that case.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline() {
        return isAvailable();
    }

    public static void getLicense(String ssid, String bssid, String pkg, HttpClient.Callback<LicenseBean> callback) {
        ServerApi.getLicense(ssid, bssid, pkg, callback);
    }

    public static void checkLicense(String ssid, String bssid, String pkg, HttpClient.Callback<LicenseBean> callback) {
        getLicense(ssid, bssid, pkg, callback);
    }

    public static void queryLicense(String ssid, String bssid, String pkg, HttpClient.Callback<LicenseBean> callback) {
        getLicense(ssid, bssid, pkg, callback);
    }

    public static void requestLicense(String ssid, String bssid, String pkg, HttpClient.Callback<LicenseBean> callback) {
        getLicense(ssid, bssid, pkg, callback);
    }
}
