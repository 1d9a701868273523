/*
 * Works out which brand of Wi-Fi camera the phone is attached to and reports the result to one
 * listener. start2 first registers the JieLi receivers. A worker thread then tries three things in
 * turn: the product saved for the current SSID, then the DHCP server address compared with known
 * camera hosts, then searchAllDevices. That search runs four probe threads that write a shared
 * searchResult under lock and wake the waiting caller. Results reach the handler as message codes,
 * which it maps to a different set of cameraType codes before saving a WifiRecord and calling the
 * listener.
 */
package com.zaltabex.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import camera.CameraCommands;
import session.CameraSession;
import camerasdk.GpCamCallbacks;
import wifientity.WifiRecord;

import com.zaltabex.camera.bean.CameraFactoryRtnMsg;
import com.zaltabex.camera.hisi.sdk.HisiCameraState;
import com.zaltabex.camera.hisi.sdk.HisiContract;
import com.zaltabex.camera.hisi.sdkrev200.CameraController;
import com.zaltabex.camera.hisi.preview.PreviewCommander;
import com.zaltabex.camera.hisi.sdkv200.CameraDevice;
import com.zaltabex.camera.lingtong.GpCamConnector;
import com.zaltabex.camera.mstar.CameraClient;
import com.zaltabex.camera.mstar.CameraConfig;
import com.zaltabex.camera.yizhi.YiZhiCamera;
import com.zaltabex.data.db.WifiDao;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.zaltabex.dlys.utils.WifiUtils;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.example.ipcamera.application.VLCApplication;
import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.utils.Constants;
import com.jieli.stream.dv.running2.interfaces.OnWifiCallBack;
import com.jieli.stream.dv.running2.ui.service.CommunicationService;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.jieli.stream.dv.running2.util.Dbug;
import com.jieli.stream.dv.running2.util.WifiHelper;
import com.garsavex.questionlibrary.PlatformEnum;
import com.garsavex.questionlibrary.utils.LogUtils;

import generalplus.com.GPCamLib.CamWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 同时兼容所有品牌摄像头
 */
public class CameraFactory extends CameraBase {
    /**
     * Last detected product, as one of the MSG_ product codes below. The handler sets it, and the
     * lingtong and YiZhi branches of connectByProduct also set it directly, before their posted
     * message is handled.
     */
    public static int cameraType;

    private static final String TAG = "CameraFactory";
    /**
     * Attempt count for the polling tasks hisiSearchTask and mstarSearchTask, with 2000 ms between
     * attempts.
     */
    private static final int MAX_RETRIES = 3;
    /**
     * These are product codes: they are stored in WifiRecord.product and switched on in
     * connectByProduct. The handler receives different numbers and translates them, for example
     * message 7 gives cameraType 6 and message 8 gives cameraType 7.
     */
    public static final int MSG_DEFAULT = 3;  // 默认摄像头
    public static final int MSG_LINGTONG = 4;  // 灵通摄像头
    public static final int MSG_SEARCH_FAILED = 5;
    public static final int MSG_HISI_SDK = 6;   // 海思摄像头
    public static final int MSG_MSTAR_SDK = 7;
    public static final int MSG_HISI_V200 = 8;   //海思摄像头v200
    public static final int MSG_YIZHI = 10;  //忆之摄像头
    public static final int MSG_HISI_REV200 = 11;   //海思摄像头rev200



    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile CameraFactory instance = null;

    /**
     * One instance of each SDK object is created inside getInstance alongside the singleton. Each
     * gets the current server IP pushed into it before connect is called.
     */
    private static HisiCameraState hisiSdk;
    private static GpCamCallbacks lingtongSdk;
    private static CameraDevice hisiSdkV200;
    private static CameraController hisiSdkRev200;


    public static final String KEY_LAST_SSID = "last_ssid";

    /**
     * The raw SSID read by the start2 worker, which may still carry the double quotes that
     * WifiInfo.getSSID adds. The handler strips them before storing.
     */
    private String ssid = "";


    /**
     * Set to true by every handler case that matches a code, including the search-failed code 5.
     */
    public boolean connected = false;
    /**
     * Filled only by readMstarCameraInfo, from the camera's own SSID reply line.
     */
    public String cameraSsid = "";


    private CameraFactory() {
    }


    /**
     * Holds a single listener and replaces any earlier one. The handler calls it once per posted
     * result.
     */
    public void setListener(final CameraFactory.CameraFactoryListener listener) {
        this.listener = listener;
    }

    private CameraFactoryListener listener;


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the singleton. The
     * first getInstance call must therefore run on a thread with a Looper. Results posted from
     * worker threads are handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int flag = msg.what;

            // Removes quotes so the stored SSID and the WifiRecord hold the bare network name.
            // Empty or null values are left as they are.
            String ssid = CameraFactory.this.ssid;
            if(!TextUtils.isEmpty(ssid)) {
                ssid = ssid.replaceAll("\"", "");
            }

            // Translates message code to cameraType: 6→4, 1→3, 5→5, 13→10, 8→7, 7→6, 9→8, 11→11.
            // Every case except 5 also stores the phone's current SSID as camera_ssid.
            switch (flag) {
                // Posted by the lingtong branch of connectByProduct when checkConnection succeeds.
                case 6://灵通
                    SharedPrefsUtils.putString(VLCApplication.getContext(), KEY_LAST_SSID, ssid);

                    SharedPrefsUtils.putString(ThreadUtils.getContext(), "camera_ssid", WifiUtils.getInstance().getSsid(ThreadUtils.getContext()));

                    cameraType = MSG_LINGTONG;
                    connected = true;
                    break;

                // Posted when checkWifi passes or Ethernet is up, from connectByProduct or
                // hisiSearchTask.
                case 1://默认摄像头
                    SharedPrefsUtils.putString(VLCApplication.getContext(), KEY_LAST_SSID, ssid);
                    cameraType = MSG_DEFAULT;

                    SharedPrefsUtils.putString(ThreadUtils.getContext(), "camera_ssid", WifiUtils.getInstance().getSsid(ThreadUtils.getContext()));

                    connected = true;
                    break;

                // Posted when mstarSearchTask finds a camera. The stored cameraType 5 makes a
                // later connectByProduct run a full search again.
                case MSG_SEARCH_FAILED:
                    SharedPrefsUtils.putString(VLCApplication.getContext(), KEY_LAST_SSID, ssid);

                    cameraType = MSG_SEARCH_FAILED;
                    connected = true;
                    break;

                // Posted by the YiZhi branch once checkCamera succeeds.
                case 13:
                    SharedPrefsUtils.putString(VLCApplication.getContext(), KEY_LAST_SSID, ssid);

                    SharedPrefsUtils.putString(ThreadUtils.getContext(), "camera_ssid", WifiUtils.getInstance().getSsid(ThreadUtils.getContext()));

                    cameraType = MSG_YIZHI;
                    connected = true;
                    break;
                // Posted by the JieLi paths, either connectDevice on an existing connection or
                // accessReceiver on granted access. The result is saved as cameraType 7, which
                // connectByProduct answers with a full search.
                case 8:
                    SharedPrefsUtils.putString(VLCApplication.getContext(), KEY_LAST_SSID, ssid);

                    SharedPrefsUtils.putString(ThreadUtils.getContext(), "camera_ssid", WifiUtils.getInstance().getSsid(ThreadUtils.getContext()));

                    cameraType = MSG_MSTAR_SDK;
                    connected = true;
                    break;
                // Posted when the older HiSilicon SDK connects, and saved as cameraType 6.
                case MSG_MSTAR_SDK:
                    SharedPrefsUtils.putString(VLCApplication.getContext(), KEY_LAST_SSID, ssid);

                    SharedPrefsUtils.putString(ThreadUtils.getContext(), "camera_ssid", WifiUtils.getInstance().getSsid(ThreadUtils.getContext()));

                    cameraType = MSG_HISI_SDK;
                    connected = true;
                    break;
                // Posted when the v200 connect succeeds, either in connectByProduct or in
                // hisiSdkSearchTask.
                case 9:
                    SharedPrefsUtils.putString(VLCApplication.getContext(), KEY_LAST_SSID, ssid);

                    SharedPrefsUtils.putString(ThreadUtils.getContext(), "camera_ssid", WifiUtils.getInstance().getSsid(ThreadUtils.getContext()));

                    cameraType = MSG_HISI_V200;
                    connected = true;
                    break;

                // The rev200 result uses the same number as a message and as a product.
                case MSG_HISI_REV200:
                    SharedPrefsUtils.putString(VLCApplication.getContext(), KEY_LAST_SSID, ssid);

                    SharedPrefsUtils.putString(ThreadUtils.getContext(), "camera_ssid", WifiUtils.getInstance().getSsid(ThreadUtils.getContext()));

                    cameraType = MSG_HISI_REV200;
                    connected = true;
                    break;
            }

            // Flag 0 means nothing was found: no case matched, cameraType is unchanged and no
            // record is written. Any other flag saves SSID, BSSID and product, which start2 looks
            // up on the next run.
            if (flag != 0) {
                WifiRecord record = new WifiRecord();
                record.ssid = ssid;
                record.bssid = WifiUtils.getInstance().getBssid(ThreadUtils.getContext());
                record.product = cameraType;
                new WifiDao().save(record);
            }

            // The listener receives the raw message code, not the translated cameraType.
            if (listener != null) {
                listener.onResult(new CameraFactoryRtnMsg(flag));
            }
        }
    };

    /**
     * Double-checked locking: the first caller builds the singleton, and with it the handler and
     * all four SDK objects, exactly once.
     */
    public static CameraFactory getInstance() {
        if (instance == null) {
            synchronized (CameraFactory.class) {
                if (instance == null) {
                    instance = new CameraFactory();

                    hisiSdk = new HisiCameraState();
                    lingtongSdk = new GpCamConnector();
                    hisiSdkV200 = new CameraDevice();
                    hisiSdkRev200 = new CameraController();
                }
            }
        }
        return instance;
    }

    //-----------------------------jl sdk--------------------------------------------------


    /**
     * 连接杰理设备，已连接时直接通知搜索结果
     *
     * @param newIP 设备网关地址
     */
    private void connectDevice(String newIP) {
        Log.e("杰理链接",newIP);
        LogUtils.logCommand(PlatformEnum.JIELI.name(), "connectDevice ip=" + newIP, "result:" + ClientManager.getClient().isConnected());
        // If the client is not connected, this asks the application to connect to the given IP and
        // waits for the state listener. Success then comes back later as a dev_access broadcast.
        // If the client is already connected, it writes result 8 at once.
        if (!ClientManager.getClient().isConnected()) {

            Log.e("9999","connectDevice deviceConnectStateListener");

            VLCApplication.getInstance().connectDevice(1, newIP);

            // Registered after the connect request. The listener reacts only to state 0, by asking
            // the device for access.
            ClientManager.getClient().registerConnectStateListener(deviceConnectStateListener);
        } else {
            Dbug.e(TAG, "startJieliPreview2");
            // Writing under lock and calling notifyAll wakes searchAllDevices from its timed wait.
            synchronized (lock) {
                searchResult = MSG_HISI_V200;
                lock.notifyAll();
            }
        }
    }

    /**
     * Starts CommunicationService and registers accessReceiver for seven JieLi actions. onReceive
     * acts only on dev_access and merely logs the others. It also hooks wifiCallback so a specific
     * Wi-Fi error retries the JieLi connection.
     */
    private void registerReceivers() {

        VLCApplication.getInstance().startService(new Intent(VLCApplication.getContext(), CommunicationService.class));

        IntentFilter intentFilter = new IntentFilter("com.jieli.dv.running2_tf_status");
        intentFilter.addAction("com.jieli.dv.running2_connection_timeout");
        intentFilter.addAction("com.jieli.dv.running2_ctp_connected");
        intentFilter.addAction("com.jieli.dv.running2_dev_access");
        intentFilter.addAction("com.jieli.dv.running2_account_change");
        intentFilter.addAction("com.jieli.dv.running2_language_change");
        intentFilter.addAction("com.jieli.dv.running2_heartbeat_timeout");

        // On API 26 and above the receiver is registered with the RECEIVER_NOT_EXPORTED flag.
        if (Build.VERSION.SDK_INT >= 26) {
            VLCApplication.getNetworkMonitor().registerReceiver(accessReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }else{
            VLCApplication.getNetworkMonitor().registerReceiver(accessReceiver, intentFilter);
        }

        //注册网络状态监听
        WifiHelper.getInstance(VLCApplication.getInstance()).registerOnWifiCallback(wifiCallback);
    }



    /**
     * Blocks its caller for up to 12 s, so it runs only on worker threads. The four probes race
     * and the first to write searchResult and notify ends the wait. The value found is then posted
     * and all probes are interrupted.
     */
    private void searchAllDevices() {

        // The IP is pushed into all three HiSilicon objects so the connect calls in
        // hisiSdkSearchTask reach the current DHCP server.
        final String serverIP = getServerIp();

        getHisiSdk().setServerIp(serverIP);
        getHisiSdkV200().setServerIp(serverIP);
        getHisiSdkRev200().setServerIp(serverIP);

        new HisiContract.HisiView();

        // Cleared so a result from an earlier search cannot leak in. If no probe writes anything,
        // 0 is posted.
        searchResult = 0;

        Runnable[] tasks = new Runnable[]{
                hisiSearchTask,
                hisiSdkSearchTask,  //海思摄像头 rev200, v200
                mstarSearchTask,  //摩尔摄像头
                jieliSearchTask,   //杰理摄像头
        };

        // A list already holding four threads means a search is under way. This call then returns
        // at once and posts nothing itself.
        if (threads.size() == tasks.length) return;

        for (Runnable task : tasks) {
            Thread t = new Thread(task);

            threads.add(t);
            t.start();
        }

        // Waits at most 60 × 200 = 12000 ms. There is no loop, so the first notifyAll ends the
        // wait. The value read afterwards is whatever searchResult holds once the lock is taken
        // back.
        synchronized (lock) {
            try {
                lock.wait(60L * 200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Reading and posting under lock keeps this read ordered with the probes' writes. The
        // interrupts stop the polling tasks at their next interrupt check or sleep.
        synchronized (lock) {
            int product =searchResult;
            LogUtils.e("searchall device end:product=%d", product);
            sendResultMessage(product);

            try {
                for (Thread t : threads) {
                    t.interrupt();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Emptying the list lets the next search pass the four-thread guard.
        threads.clear();

        // accessReceiver is unregistered only here. If it is not currently registered,
        // unregisterReceiver throws, and that exception is caught.
        try {
            VLCApplication.getNetworkMonitor().unregisterReceiver(accessReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The product comes from a saved WifiRecord or from start2's address matching. Each branch
     * tries a quick check for that camera and posts its message code, or falls back to a blocking
     * full search.
     */
    private void connectByProduct(int product) {
        switch (product) {
            case MSG_DEFAULT:
                // This branch never searches: it posts 1 when checkWifi passes or Ethernet is up,
                // otherwise 0.
                boolean result = WifiUtils.checkWifi(ThreadUtils.getContext(), 0);

                if (result)
                    sendResultMessage(1);
                else if (VLCApplication.getNetworkMonitor().isEthernetConnected()) {
                    sendResultMessage(1);
                }else {
                    sendResultMessage(0);
                }

                break;
            case MSG_LINGTONG://灵通
                // Posts 6, which the handler maps back to cameraType 4. Setting cameraType here as
                // well makes it correct before the message is handled.
                if (lingtongSdk.checkConnection()) {
                    sendResultMessage(MSG_HISI_SDK);

                    cameraType = MSG_LINGTONG;
                } else {
                    searchAllDevices();
                }
                break;
            case MSG_HISI_SDK:
                final String serverIP = getServerIp();

                getHisiSdk().setServerIp(serverIP);

                final HisiContract.HisiView hisiView = new HisiContract.HisiView();

                // A return of -1 means the connect failed; any other value counts as connected and
                // posts 7, which becomes cameraType 6.
                int isPass = getHisiSdk().connect(hisiView);
                if (-1 == isPass)
                    searchAllDevices();
                else
                    handler.sendEmptyMessage(MSG_MSTAR_SDK);
                break;

            // Codes 5 and 7 have no quick check of their own, so both go straight to a full
            // search.
            case MSG_SEARCH_FAILED:
            case MSG_MSTAR_SDK:
                searchAllDevices();
                break;
            case MSG_HISI_V200:
                final String serverIP2 = getServerIp();
                // The older SDK object also receives the address here, alongside the v200 object.
                getInstance().getHisiSdk().setServerIp(serverIP2);
                getHisiSdkV200().setServerIp(serverIP2);

                final HisiContract.HisiView hisiView2 = new HisiContract.HisiView();

                int isPass2 = getHisiSdkV200().connect(hisiView2);

                if (-1 == isPass2)
                    searchAllDevices();
                else
                    handler.sendEmptyMessage(9);
                break;
            case MSG_YIZHI:
                //yizhi
                boolean checkStamp = YiZhiCamera.getInstance().checkCamera();
                // On success this posts 13, which the handler maps to cameraType 10.
                if (checkStamp) {
                    sendResultMessage(13);

                    cameraType = MSG_YIZHI;
                } else {
                    searchAllDevices();
                }

                break;
            case MSG_HISI_REV200:
                final String serverIP3 = getServerIp();
                getHisiSdkRev200().setServerIp(serverIP3);

                final HisiContract.HisiView hisiView3 = new HisiContract.HisiView();

                // A successful rev200 connect posts 11, which the handler keeps as cameraType 11.
                int isPass3 = getHisiSdkRev200().connect(hisiView3);

                if (-1 == isPass3)
                    searchAllDevices();
                else
                    handler.sendEmptyMessage(CameraFactory.MSG_HISI_REV200);
                break;
        }

    }


    /**
     * 根据目标消息值异步设置主消息队列目标消息
     */
    private void sendResultMessage(int msg) {
        // Any still-queued message with the same code is removed first, so repeated results
        // collapse into one delivery. The send itself is asynchronous.
        handler.removeMessages(msg);
        handler.sendEmptyMessage(msg);
    }

    public CameraSession getCameraSession() {
        return null;
    }


    public void onActivityCreate(Activity activity) {

    }

    public void onActivityPause(Activity activity) {

    }


    public String getServerIp() {
        WifiManager wifiManager = (WifiManager) VLCApplication.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();

        if (dhcpInfo != null) {
            if (intToIp(dhcpInfo.serverAddress).isEmpty() || intToIp(dhcpInfo.serverAddress).equals("0.0.0.0")) {
                return intToIp(dhcpInfo.gateway);
            } else {
                return intToIp(dhcpInfo.serverAddress);
            }
        } else {
            return hostOf(CameraCommands.ipAddressAlt);
        }
    }




    // 获取摄像头实例
    public CameraDevice getHisiSdkV200() {
        return hisiSdkV200;
    }

    public HisiCameraState getHisiSdk() {
        return hisiSdk;
    }

    public CameraController getHisiSdkRev200(){
        return hisiSdkRev200;
    }

    /** The v200 camera (cameraType 8), for its file list. */
    public CameraDevice getCameraForProduct8() {
        return getHisiSdkV200();
    }

    /** The rev200 camera (cameraType 11), for its file list. */
    public CameraController getCameraForProduct11() {
        return getHisiSdkRev200();
    }

    /** The camera of the older HiSilicon SDK (cameraType 6). */
    public HisiCameraState getDefaultCamera() {
        return getHisiSdk();
    }

    /** The rev200 camera with what it read at connect (device attributes) and the preview's state. */
    public CameraController getCameraInfo() {
        return getHisiSdkRev200();
    }

    /** Builds the live stream URL of the HiSilicon camera in use. */
    public PreviewCommander getCommander() {
        // Each call builds a new PreviewCommander over the shared v200 and rev200 objects.
        return new PreviewCommander(getHisiSdkV200(), getHisiSdkRev200());
    }


    /**
     * The code passed in the result is the handler's message code.
     */
    public interface CameraFactoryListener {
        void onResult(CameraFactoryRtnMsg msg);
    }

    public String getSsid() {
        return ssid;
    }


    /**
     * Shared by searchAllDevices and its probes. searchResult is written only while holding lock,
     * and lock also carries the wait and notify between them.
     */
    private List<Thread> threads = new ArrayList<>();
    private final Object lock = new Object();
    private int searchResult = 0;

    /**
     * Polls checkWifi up to three times, 2000 ms apart, and writes 1 on the first success.
     */
    private Runnable hisiSearchTask = new Runnable() {
        @Override
        public void run() {
            int retries = 0;

            // Thread.interrupted clears the flag as it checks it. The interrupt from
            // searchAllDevices therefore ends the loop here, or makes the sleep throw and return.
            while (retries < MAX_RETRIES && !Thread.interrupted()) {
                try {

                    boolean result = WifiUtils.checkWifi(ThreadUtils.getContext(), 0);

                    if (result) {
                        synchronized (lock) {
                            searchResult = 1;
                            lock.notifyAll();
                        }

                        return;
                    }

                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException de) {
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // 出错时不计入重试次数
                    continue;
                }

                retries++;
            }
        }
    };



    private Runnable hisiSdkSearchTask = new Runnable() {
        @Override
        public void run() {
            // Tries rev200 first and v200 only if that fails, giving 11, 9 or 0. A 0 leaves
            // searchResult untouched, so the other probes or the timeout decide.
            int result = -1 != getHisiSdkRev200().connect(new HisiContract.HisiView()) ? MSG_HISI_REV200
                    : -1 != getHisiSdkV200().connect(new HisiContract.HisiView()) ? 9 : 0;
            if (result != 0) {
                synchronized (lock) {
                    searchResult = result;
                    lock.notifyAll();
                }
            }
        }
    };

    private Runnable mstarSearchTask = new Runnable() {
        @Override
        public void run() {
            LogUtils.i("searchMstar");
            int retries = 0;



            while (retries < MAX_RETRIES && !Thread.interrupted()) {
                // Sends the preview query up to three times, 2000 ms apart. An empty reply, or one
                // without the RTSP key, leads to another attempt.
                String rtn = com.zaltabex.camera.mstar.CameraClient.sendCommand(com.zaltabex.camera.mstar.CameraClient.previewCommand());

                LogUtils.logCommand(PlatformEnum.MSTAR.name(), com.zaltabex.camera.mstar.CameraClient.previewCommand().toString(), rtn);
                // 有返回数据，退出循环
                if (!TextUtils.isEmpty(rtn)) {

                    //根据摄像头返回结果设置拉流地址
                    if (rtn.contains("Camera.Preview.RTSP.av=")) {
                        // Takes the text after the key up to the line end. For example
                        // "Camera.Preview.RTSP.av=4/5" followed by a line break gives "4/5", which
                        // sets rtspUrl to av4 and rtspUrl2 to av5.
                        String av = rtn.split("Camera.Preview.RTSP.av=")[1].split(System.getProperty("line.separator"))[0];
                        switch (av) {
                            case "1":
                                CameraConfig.rtspUrl = "rtsp://" + CameraConfig.cameraIp + "/liveRTSP/av1";
                                break;
                            case "2":
                                CameraConfig.rtspUrl = "rtsp://" + CameraConfig.cameraIp + "/liveRTSP/v1";
                                break;
                            case "3":
                                CameraConfig.rtspUrl = "rtsp://" + CameraConfig.cameraIp + "/liveRTSP/av2";
                                break;
                            case "4":
                                CameraConfig.rtspUrl = "rtsp://" + CameraConfig.cameraIp + "/liveRTSP/av4";
                                break;
                            case "5":
                                CameraConfig.rtspUrl = "rtsp://" + CameraConfig.cameraIp + "/liveRTSP/av5";
                                break;
                            case "4/5":
                                CameraConfig.rtspUrl = "rtsp://" + CameraConfig.cameraIp + "/liveRTSP/av4";
                                CameraConfig.rtspUrl2 = "rtsp://" + CameraConfig.cameraIp + "/liveRTSP/av5";
                                break;
                            default:
                                CameraConfig.rtspUrl = "rtsp://" + CameraConfig.cameraIp + "/liveRTSP/av1";
                                break;
                        }


                        synchronized (lock) {
                            // Writes 5 under lock, which the handler records as cameraType 5.
                            searchResult = 5;
                            lock.notifyAll();
                        }

                        // On success the loop exits at once, without the 2000 ms sleep.
                        break;
                    }
                }
                // 没有返回数据，重试
                // 等待2秒后重试
                try {
                    Thread.sleep(2000);
                    retries++;
                } catch (InterruptedException e) {
                    // An interrupt during the sleep ends polling without writing a result.
                    e.printStackTrace();
                    break;
                }
            }
        }
    };



    private Runnable jieliSearchTask = new Runnable() {
        @Override
        public void run() {

            LogUtils.logCommand(PlatformEnum.JIELI.name(), "searchJieli","");

            try {
                // Waits 2000 ms before probing, and probes only when an active network exists. The
                // gateway of that network is used as the device address.
                Thread.sleep(2 * 1000);
                ConnectivityManager connectivityManager = (ConnectivityManager) VLCApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
                    String newIP = WifiHelper.getInstance(VLCApplication.getInstance()).getGateWay(VLCApplication.getInstance());
                    connectDevice(newIP);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private BroadcastReceiver accessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Null context or intent is ignored.
            if (context == null || intent == null) return;

            String action = intent.getAction();

            if (!TextUtils.isEmpty(action) && "com.jieli.dv.running2_dev_access".equals(action)) {
                // A grant records camera type 0 in the device settings and writes result 8. A
                // refusal calls onAccessDenied and writes no result.
                boolean isAllow = intent.getBooleanExtra("allow_access", false);

                if (isAllow) {
                    VLCApplication.getInstance().getDeviceSettingInfo().setCameraType(0);

                    synchronized (lock) {
                        searchResult = MSG_HISI_V200;
                        lock.notifyAll();
                    }

                } else {
                    VLCApplication.getInstance().onAccessDenied();
                }
            }

            // Every received action is logged, including the six this receiver otherwise ignores.
            LogUtils.logCommand(PlatformEnum.JIELI.name(), "jieliReceiver onReceive", String.format("jieliReceiver:action=%s, result=%s", action, intent.getData() != null?intent.getData().toString():""));
        }
    };

    private OnWifiCallBack wifiCallback = new OnWifiCallBack() {

        @Override
        public void onConnected(WifiInfo wifiInfo) {
            LogUtils.i("jieli onConnected:" + wifiInfo.toString());
        }

        @Override
        public void onError(int errorCode) {

            // Only this one error code triggers a reconnect, through the gateway, and only while a
            // network is active.
            if (errorCode == 0xEEF5) {
                ConnectivityManager connectivityManager = (ConnectivityManager) VLCApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
                    connectDevice(WifiHelper.getInstance(VLCApplication.getInstance()).getGateWay(VLCApplication.getInstance()));
                }
            }
        }
    };

    private final OnConnectStateListener deviceConnectStateListener = new OnConnectStateListener() {

        @Override
        public void onStateChanged(Integer state) {
            Dbug.e(TAG, "--onStateChanged-- " + Constants.getConnectDescription(state));

            // State 0 triggers an access request carrying the app version. A reply code other than
            // 0x01 is only logged. The grant itself arrives through accessReceiver.
            if (state == 0) {
                ClientManager.getClient().tryToAccessDevice(String.valueOf(VLCApplication.getInstance().getAppVersion()), new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 0x01) {
                            Dbug.e(TAG, "Send failed!!!");
                        }
                    }
                });
            }
        }
    };

    /**
     * Reads the preview mode, firmware fields and camera SSID from the MStar camera into
     * CameraConfig and the shared preferences. It returns false on an empty first reply or on any
     * exception, and true otherwise.
     */
    private boolean readMstarCameraInfo() {
        String rtn = com.zaltabex.camera.mstar.CameraClient.sendCommand(com.zaltabex.camera.mstar.CameraClient.previewCommand());

        if (!TextUtils.isEmpty(rtn)) {
            try {
                //根据摄像头返回结果设置拉流地址
                    String av = rtn.split("Camera.Preview.RTSP.av=")[1].split(System.getProperty("line.separator"))[0];
                    switch (av) {
                        case "1":
                            CameraConfig.rtspUrl = "rtsp://" + CameraConfig.cameraIp + "/liveRTSP/av1";
                            break;
                        case "2":
                            CameraConfig.rtspUrl = "rtsp://" + CameraConfig.cameraIp + "/liveRTSP/v1";
                            break;
                        case "3":
                            CameraConfig.rtspUrl = "rtsp://" + CameraConfig.cameraIp + "/liveRTSP/av2";
                            break;
                        case "4":
                            CameraConfig.rtspUrl = "rtsp://" + CameraConfig.cameraIp + "/liveRTSP/av4";
                            break;
                        case "4/5":
                            CameraConfig.rtspUrl = "rtsp://" + CameraConfig.cameraIp + "/liveRTSP/av4";
                            CameraConfig.rtspUrl2 = "rtsp://" + CameraConfig.cameraIp + "/liveRTSP/av5";
                            break;
                        default:
                            CameraConfig.rtspUrl = "rtsp://" + CameraConfig.cameraIp + "/liveRTSP/av1";
                            break;
                    }

                // The version string is split on ';', and positions 2, 5, 7 and 8 are stored as
                // model, type, firmware version and BSSID.
                String firmware = com.zaltabex.camera.mstar.CameraClient.sendCommand(CameraClient.firmwareVersionCommand());
                if(firmware.contains("OK") && firmware.contains("Camera.Menu.FWversion=")) {
                    String[] firmwareInfos = firmware.split("Camera.Menu.FWversion=");
                    String version = firmwareInfos[1];
                    if(version != null && firmwareInfos[0] != null) {
                        String[] infos = version.split(";");
                        if(infos.length >= 8) {
                            SharedPrefsUtils.putString(ThreadUtils.getContext(), "camera_product_model", infos[2]);
                            SharedPrefsUtils.putString(ThreadUtils.getContext(), "camera_type", infos[5]);


                            SharedPrefsUtils.putString(ThreadUtils.getContext(), "camera_firmware_version", infos[7]);
                            SharedPrefsUtils.putString(ThreadUtils.getContext(), "camera_bssid", infos[8]);
                        }
                    }
                }

                // Scans the reply lines for the SSID key, strips "key=" and stores the rest. It
                // returns true whether or not such a line exists.
                String ssidResult = com.zaltabex.camera.mstar.CameraClient.sendCommand(CameraClient.ssidCommand());
                if(!TextUtils.isEmpty(ssidResult)) {
                    for (String ssidResultInfo : ssidResult.split(System.getProperty("line.separator"))) {
                        if (ssidResultInfo.startsWith(CameraClient.ssidKey)) {
                            cameraSsid = ssidResultInfo.replace(CameraClient.ssidKey + "=", "");
                            SharedPrefsUtils.putString(ThreadUtils.getContext(), "camera_ssid", cameraSsid);
                            return true;
                        }
                    }

                    return true;
                }else {
                    // An empty reply falls back to the SSID the phone is currently joined to.
                    SharedPrefsUtils.putString(ThreadUtils.getContext(), "camera_ssid", WifiUtils.getInstance().getSsid(ThreadUtils.getContext()));
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Registers the receivers on the calling thread, then does all detection on a new thread,
     * because connectByProduct and searchAllDevices block.
     */
    public void start2() {
        registerReceivers();
        new Thread(new Runnable() {
            @Override
            public void run() {

                    WifiDao wifiDao = new WifiDao();

                    WifiManager wifiManager = (WifiManager) ThreadUtils.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();

                    if (wifiInfo != null) {
                        // The SSID is used raw, quotes included, for the WifiRecord lookup.
                        ssid = wifiInfo.getSSID();

                        if (!TextUtils.isEmpty(ssid)) {
                            WifiRecord record = wifiDao.queryBySsid(ssid);

                            if (record != null) {
                                int product = record.product;
                                // A saved product skips address matching entirely.
                                connectByProduct(product);
                                return;
                            }
                        }
                    }

                    String serverIp = getServerIp();

                    // Checks in order: the default camera host, then the two lingtong URL
                    // prefixes, then the YiZhi host. Anything else triggers a full search.
                    if (hostOf(CameraCommands.ipAddressAlt).equals(serverIp)) {
                        connectByProduct(MSG_DEFAULT);
                    } else if (serverIp.startsWith(CamWrapper.COMMAND_URL) || serverIp.startsWith(CamWrapper.COMMAND_URL_4247)) {
                        // The matched prefix is replaced with the full server address before the
                        // lingtong check runs.
                        CamWrapper.COMMAND_URL = serverIp;
                        connectByProduct(MSG_LINGTONG);
                    } else if (hostOf(YiZhiCamera.defaultIp).equals(serverIp)) {
                        connectByProduct(MSG_YIZHI);
                    } else {
                        searchAllDevices();
                    }
            }
        }).start();
    }

    /** The host of a camera host setting ("host" or "host:port"), the form the DHCP server address has. */
    private static String hostOf(String address) {
        int colon = address.indexOf(':');
        return colon < 0 ? address : address.substring(0, colon);
    }

    public String intToIp(int ipAddress) {
        return (ipAddress & 0xFF) + "." +
                ((ipAddress >> 8) & 0xFF) + "." +
                ((ipAddress >> 16) & 0xFF) + "." +
                (ipAddress >> 24 & 0xFF);
    }
}
