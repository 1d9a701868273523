/*
 * Binds the whole process to the first network that matches the choice: any Wi-Fi network when
 * wifi is true, otherwise a non-Wi-Fi network with internet capability.
 */
package com.garsavex.questionlibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Chooses the network the app's connections use: the Wi-Fi (the camera) or another one with internet.
 */
public class WifiUtil {

    public static void setDefaultNetwork(Context context, boolean wifi) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Network chosen = null;
        for (Network network : manager.getAllNetworks()) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == wifi
                    && (wifi || capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))) {
                chosen = network;
                break;
            }
        }
        // If nothing matched, chosen stays null, which clears the binding and lets the system
        // default network carry traffic again.
        manager.bindProcessToNetwork(chosen);
    }
}
