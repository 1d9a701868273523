package com.example.ipcamera.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.garsavex.questionlibrary.QuestionLib;
import com.jieli.stream.dv.running2.bean.DeviceDesc;
import com.jieli.stream.dv.running2.bean.DeviceSettingInfo;
import com.jieli.stream.dv.running2.ui.service.CommunicationService;
import com.jieli.stream.dv.running2.util.AppUtils;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.jieli.stream.dv.running2.util.IConstant;
import com.jieli.stream.dv.running2.util.WifiHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zaltabex.camera.mstar.CameraConfig;
import com.zaltabex.dlys.utils.AppDirectories;

import camera.CameraCommands;

import app.context.AppContext;

import java.util.Locale;

/**
 * The app's Application: holds the global context and the app's folders, and does the start-up.
 */
public class VLCApplication extends Application {
    public static final String APP_ID = "com.zaltabex.adlys";
    public static final String APP_VERSION = "1.2.8";

    private static VLCApplication instance;

    /** The app's folders: dlys root, localpicture, downloads, urgent, park, log, ota, temp, music, cutvideo, cache. */
    public static String rootPath, localPicturePath, downloadPath, urgentPath, parkPath, logPath, otaPath, tempPath,
            musicPath, clipVideoPath, cachePath;
    public static String basePath;
    public static String thumbnailDir;

    /** Keep downloading. */
    public static boolean keepDownloading = true;

    /** Jieli camera: the preview waits for the camera's description the first time; the file list is open. */
    public static boolean isFirstPreview = true;
    public static boolean isWaitingDeviceDesc;
    public static boolean isBrowsingFiles;
    private final DeviceSettingInfo deviceSettingInfo = new DeviceSettingInfo();
    private final DeviceDesc deviceDesc = new DeviceDesc();
    /**
     * Volatile, so a change written on one thread is seen by readers on other threads.
     */
    private volatile boolean sdCardOnline;
    private String cameraAddress;
    private int pageState;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the static getters return this application from here on; before onCreate
        // getContext returns null and getAppContext throws.
        instance = this;
        CameraConfig.load();
        AppContext.init(this, APP_ID);
        initDirectories();
        CameraCommands.load();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    private void initDirectories() {
        rootPath = getExternalFilesDir("dlys").getAbsolutePath();
        localPicturePath = rootPath + "/localpicture";
        downloadPath = rootPath + "/downloads";
        urgentPath = rootPath + "/urgent";
        parkPath = rootPath + "/park";
        logPath = rootPath + "/log";
        otaPath = rootPath + "/ota";
        tempPath = rootPath + "/temp";
        musicPath = rootPath + "/music";
        clipVideoPath = rootPath + "/cutvideo";
        cachePath = rootPath + "/cache";
        // Runs only after every path field above has been assigned.
        AppDirectories.INSTANCE.createDirectories();
        // Ends with "/", so a file name can be appended directly, e.g. basePath + "a.jpg".
        basePath = rootPath + "/";
        // Thumbnails share the cache folder; changing cachePath moves them too.
        thumbnailDir = cachePath;
    }

    /** The start-up that waits for the user's agreement: the log files. */
    public void initAfterAgreement() {
        QuestionLib.init(this, APP_ID, APP_VERSION);
    }

    public static VLCApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return instance;
    }

    public static VLCApplication getActiveInstance() {
        return instance;
    }

    /** The application watches the network: receivers of network and camera broadcasts register on it. */
    public static VLCApplication getNetworkMonitor() {
        return instance;
    }

    /** Whether the phone reaches the camera over Ethernet (a wired camera) rather than its Wi-Fi. */
    public boolean isEthernetConnected() {
        // On a device without Ethernet, getNetworkInfo gives null, which counts as not connected.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ethernet = manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        return ethernet != null && ethernet.isConnected();
    }

    //-------------------------- Jieli camera --------------------------

    /**
     * Has CommunicationService run the command (IConstant.SERVICE_CMD_CONNECT) to the camera at ip, the
     * Wi-Fi gateway; the camera's file URLs (CameraCommands.alternateBaseUrl) follow that address.
     */
    public void connectDevice(int command, String ip) {
        // Kept so resetConnection can reach the same camera again.
        cameraAddress = ip;
        // File URLs use port 8080 on the same address as the command connection.
        CameraCommands.alternateBaseUrl = AppUtils.formatUrl(ip, 8080, "");
        startService(new Intent(this, CommunicationService.class)
                .putExtra(IConstant.KEY_SERVICE_COMMAND, command)
                .putExtra(IConstant.KEY_CONNECT_IP, ip));
    }

    public void disconnectDevice() {
        ClientManager.getClient().close();
    }

    /** Closes the command channel and connects it again to the same camera. */
    public void resetConnection() {
        // The old channel is closed before the new connect command is sent.
        disconnectDevice();
        // Null until connectDevice has run once; in that case this only disconnects.
        if (cameraAddress != null) {
            connectDevice(IConstant.SERVICE_CMD_CONNECT, cameraAddress);
        }
    }

    public void onAccessDenied() {
        disconnectDevice();
    }

    public DeviceSettingInfo getDeviceSettingInfo() {
        return deviceSettingInfo;
    }

    public DeviceDesc getDeviceDesc() {
        return deviceDesc;
    }

    public boolean isSdCardOnline() {
        return sdCardOnline;
    }

    public void setSdCardOnline(boolean online) {
        sdCardOnline = online;
    }

    /** The folder under which each camera has its own (getDeviceName()) for thumbnails. */
    public String getStorageRoot() {
        return rootPath;
    }

    /** The camera's Wi-Fi name, or "jieli" while it is not known. */
    public String getDeviceName() {
        String ssid = WifiHelper.formatSSID(WifiHelper.getInstance(this).getWifiConnectionInfo().getSSID());
        // Android reports WifiManager.UNKNOWN_SSID when the SSID can't be read. In that case, and
        // when the SSID is empty, every camera shares the "jieli" folder.
        return TextUtils.isEmpty(ssid) || WifiManager.UNKNOWN_SSID.equals(ssid) ? "jieli" : ssid;
    }

    /** The language code the server takes, e.g. "en-US". */
    public String getLanguageCode() {
        Locale locale = getResources().getConfiguration().getLocales().get(0);
        // For example, "en" and "US" give "en-US". A locale with no country gives "en-".
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    public String getAppVersion() {
        return APP_VERSION;
    }

    /** The key the app asks the camera for access with: its version. */
    public String getDeviceKey() {
        // The key changes whenever APP_VERSION does, e.g. "1.2.8".
        return getAppVersion();
    }

    public void setPageState(int state) {
        pageState = state;
    }

    public void setBrowsingFiles(boolean browsing) {
        // This is a static field, so it is the one flag for the whole app.
        isBrowsingFiles = browsing;
    }
}
