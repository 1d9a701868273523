/*
 * Shows the dash recorder's name and connection state, and drives connecting to it and opening the
 * right preview screen. When the fragment becomes visible, the name comes from the current Wi-Fi
 * SSID, or else from the stored camera_ssid. If the shared CameraFactory connected flag is false,
 * a probe starts, and a successful probe clicks the connect button itself. Connecting asks for
 * permissions, then picks a vendor preview activity by CameraFactory.cameraType; type 7 first runs
 * a Jieli handshake of service, receiver, Wi-Fi callback and a 10-second timeout. A Wi-Fi state
 * receiver clears the connected flag and returns to MainTabActivity when the network drops.
 */
package com.zaltabex.dlys.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.bean.CameraFactoryRtnMsg;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.hisi.preview.HisiPreviewActivity;
import com.zaltabex.camera.lingtong.preview.GPPreviewActivity;
import com.zaltabex.camera.mstar.preview.MstarPreviewActivity;
import com.zaltabex.camera.novatek.preview.NovatekPreviewActivity;
import com.zaltabex.camera.yizhi.preview.YizhiPreviewActivity;
import com.zaltabex.camera.yizhi.CameraEventManager;
import com.zaltabex.data.contacts.ContactsManager;
import com.zaltabex.dlys.MainTabActivity;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.zaltabex.dlys.utils.ToastUtils;
import com.zaltabex.dlys.utils.PermissionHelper;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.dlys.utils.WifiConnector;
import com.zaltabex.dlys.utils.WifiUtils;
import com.zaltabex.dlys.widget.BannerLayout;
import com.example.ipcamera.application.VLCApplication;
import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.stream.dv.running2.interfaces.OnWifiCallBack;
import com.jieli.stream.dv.running2.ui.activity.JieliPreviewActivity2;
import com.jieli.stream.dv.running2.ui.service.CommunicationService;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.jieli.stream.dv.running2.util.ThumbLoader;
import com.jieli.stream.dv.running2.util.ThumbnailManager;
import com.jieli.stream.dv.running2.util.WifiHelper;
import com.garsavex.questionlibrary.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 设备信息
 */

public class DvrInfoFragment extends BaseDvrFragment implements OnWifiCallBack {

    private BannerLayout bannerLayout;
    private TextView dvrName;
    private TextView dvrState;
    private TextView connectButton;
    private ImageView addDeviceButton;
    /**
     * Application singleton, set in onCreateView; the Jieli path uses it to connect, to read the
     * device key and to disconnect.
     */
    VLCApplication app;

    public static DvrInfoFragment newInstance() {
        return new DvrInfoFragment();
    }

    /**
     * Runtime permissions asked for before connecting; onCreate replaces the storage pair with the
     * media-read pair on API 33 and above.
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Asks for the permissions, then in the grant callback opens the device and initialises
     * contacts with the application context. The lambda returns null because the callback's
     * declared return type needs a value.
     */
    private void requestPermissionsThenConnect() {

        PermissionHelper.INSTANCE.requestPermissions(getContext(), permissions, () -> {
            openCurrentDevice();
            ContactsManager.init(mContext.getApplicationContext());
            return null;
        }, true);
    }

    /**
     * Set when the user is sent to the add-device flow. The next onResume consumes it and runs the
     * full visibility refresh instead of the name-only path. The probe callback and onDestroy also
     * clear it.
     */
    private boolean addingDevice = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 替换 permissions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Replaced in onCreate, before any click can use the array, so on API 33+ the request
            // asks for image and video read access instead of external storage.
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
            };
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dvr_info, container, false);
        dvrName = (TextView) view.findViewById(R.id.dvr_name);
        dvrState = (TextView) view.findViewById(R.id.dvr_state);
        bannerLayout = (BannerLayout) view.findViewById(R.id.banner);

        // Three drawable resource IDs, given to the banner in this order.
        List<Integer> views = new ArrayList<>();
        views.add(R.drawable.banner1);
        views.add(R.drawable.banner2);
        views.add(R.drawable.banner3);
        bannerLayout.setViewRes(views);

        addDeviceButton = view.findViewById(R.id.iv_add_device);
        addDeviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flagged before leaving, so the onResume after the user comes back takes the
                // refresh branch.
                addingDevice = true;
                WifiUtils.getInstance().addDevice(getContext());
            }
        });

        connectButton = view.findViewById(R.id.connect);
        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissionsThenConnect();
            }
        });
        // Registered here and released in onDestroy; the receiver writes to dvrState and
        // connectButton, which exist only once this method has assigned them.
        registerWifiStateReceiver();
        app = VLCApplication.getInstance();
        // Kept for openJieliPreview, which reads the current network ID from it.
        wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(mContext.WIFI_SERVICE);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView. Resetting nameNeedsRefresh makes the next
        // onResume load the label again.
        unregisterWifiStateReceiver();
        addingDevice = false;
        nameNeedsRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After an add-device trip, or when WifiUtils reports a changed network, the full
        // visibility refresh runs: name, state labels and possibly a probe. The early return skips
        // the name-only path, which would just redo the name.
        if (addingDevice || WifiUtils.getInstance().isWifiChanged()) {
            setUserVisibleHint(true);
            addingDevice = false;
            return;
        }
        // Otherwise only the name is loaded, and only once: the live SSID wins, then the stored
        // camera_ssid; if both are empty the label is hidden. For example, an empty SSID with a
        // stored value shows the stored value.
        if (nameNeedsRefresh) {
            String name = WifiUtils.getInstance().getSsid(ThreadUtils.getContext());
            if (!TextUtils.isEmpty(name)) {
                dvrName.setText(name);
                dvrName.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.isEmpty(SharedPrefsUtils.getString(mContext, "camera_ssid", ""))) {
                    dvrName.setVisibility(View.GONE);
                } else {
                    dvrName.setText(SharedPrefsUtils.getString(mContext, "camera_ssid", ""));
                    dvrName.setVisibility(View.VISIBLE);
                }
            }
            // Cleared so later resumes leave the label alone until onDestroy sets the flag again.
            nameNeedsRefresh = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String name = WifiUtils.getInstance().getSsid(ThreadUtils.getContext());
        // Same name fallback as onResume; after that, the state labels follow the shared
        // CameraFactory connected flag.
        if (isVisibleToUser) {
            if (!TextUtils.isEmpty(name)) {
                dvrName.setText(name);
                dvrName.setVisibility(View.VISIBLE);
            } else {
                if (TextUtils.isEmpty(SharedPrefsUtils.getString(mContext, "camera_ssid", ""))) {
                    dvrName.setVisibility(View.GONE);
                } else {
                    dvrName.setText(SharedPrefsUtils.getString(mContext, "camera_ssid", ""));
                    dvrName.setVisibility(View.VISIBLE);
                }
            }
            Log.e("TAG112", "setUserVisibleHint: " + name + "***" + SharedPrefsUtils.getString(mContext, "camera_ssid", ""));
            // When connected, the button offers entering the recorder. When not, it offers
            // connecting and starts a probe, which returns at once if Wi-Fi is not connected.
            if (CameraFactory.getInstance().connected) {
                dvrState.setText(R.string.dvr_connected);
                connectButton.setText(R.string.enter_recorder);
            } else {
                dvrState.setText(R.string.recorder_offline);
                connectButton.setText(R.string.connect);
                connectToDvr();
            }
        }
    }

    /**
     * Listens for Wi-Fi network state changes. The flags form of registerReceiver exists from API
     * 26, so older systems use the two-argument form.
     */
    private void registerWifiStateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.registerReceiver(wifiStateReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(wifiStateReceiver, filter);
        }
    }

    private void unregisterWifiStateReceiver() {
        // Wrapped in try because unregisterReceiver throws IllegalArgumentException for a receiver
        // that is not registered.
        try {
            mContext.unregisterReceiver(wifiStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirming sends the user to add a device, and sets addingDevice the same way the add button
     * does.
     */
    private void showNotConnectNotice() {
        new AlertDialog.Builder(mContext).setMessage(R.string.not_connect_notice)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addingDevice = true;
                        WifiUtils.getInstance().addDevice(mContext);
                    }
                }).show();
    }

    /**
     * True until onResume has filled the name label once; onDestroy sets it back to true.
     */
    private boolean nameNeedsRefresh = true;

    private BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on a transition: the network is no longer CONNECTED while the shared flag
            // still says connected. Labels are reset, type 10 stops its heartbeat, and
            // MainTabActivity is started with CLEAR_TOP, which finishes any activities above it in
            // its task.
            Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                Timber.tag("TAG").d("isConnected:%s", isConnected);
                if (!isConnected && CameraFactory.getInstance().connected) {
                    // Cleared first, so later broadcasts about the same drop skip this block.
                    CameraFactory.getInstance().connected = false;

                    dvrState.setText(R.string.recorder_offline);
                    connectButton.setText(R.string.connect);
                    if (CameraFactory.cameraType == 10) {
                        CameraEventManager.getInstance().stopHeartBeat();
                    }
                    Intent intent2 = new Intent(DvrInfoFragment.this.mContext, MainTabActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent2);
                }
            }
        }
    };

    /**
     * Only a device already marked connected is opened; otherwise the user goes to add a device.
     * The target is the stored camera_bssid, or the current BSSID from WifiUtils when nothing is
     * stored.
     */
    public void openCurrentDevice() {
        if (CameraFactory.getInstance().connected) {
            String ssid = SharedPrefsUtils.getString(mContext, "camera_bssid", "");
            if (TextUtils.isEmpty(ssid)) {
                ssid = WifiUtils.getInstance().getBssid(mContext);
            }
            // The dialog stays up until the connector calls back.
            showpDialog();
            WifiUtils.setConnecting(true);
            WifiConnector.connect(ssid, new WifiConnector.ConnectCallback() {
                @Override
                public void onResult(int auth) {
                    hidepDialog();
                    // An auth value of 2 shows the unauthorized toast and stops; any other value
                    // goes on to the preview chosen by cameraType.
                    if (auth == 2) {
                        showToast(R.string.devices_unauthorized);
                        return;
                    }
                    // Types 3, 5, 6, 8, 11 and 10 open their preview directly. Type 4 starts the
                    // factory again and opens GPPreviewActivity only when ret is 6. Type 7 runs
                    // the Jieli handshake. Any other type only hides the dialog.
                    switch (CameraFactory.cameraType) {
                        case 3:
                            startActivity(new Intent(mContext, NovatekPreviewActivity.class));
                            break;
                        case 4:
                            showpDialog();
                            CameraFactory.CameraFactoryListener callback = new CameraFactory.CameraFactoryListener() {
                                @Override
                                public void onResult(CameraFactoryRtnMsg msg) {
                                    hidepDialog();
                                    int flag = msg.ret;
                                    if (flag == 6) {
                                        startActivity(new Intent(mContext, GPPreviewActivity.class));
                                    }
                                }
                            };
                            // Set before start2 so that the result of this start reaches this
                            // callback.
                            CameraFactory.getInstance().setListener(callback);
                            CameraFactory.getInstance().start2();
                            break;
                        case 5:
                            startActivity(new Intent(mContext, MstarPreviewActivity.class));
                            break;
                        case 6:
                        case 8:
                        case 11:
                            startActivity(new Intent(mContext, HisiPreviewActivity.class));
                            break;
                        case 7:
                            // This dialog stays up until the access broadcast, the timeout message
                            // or openJieliPreview hides it.
                            showpDialog();
                            initJieli();
                            break;
                        case 10:
                            startActivity(new Intent(mContext, YizhiPreviewActivity.class));
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            addingDevice = true;
            WifiUtils.getInstance().addDevice(getContext());
        }
    }

    /**
     * If the Jieli client is not connected, asks the application to connect to ip and registers
     * connectStateListener, whose state 0 sends the access request. If the client is already
     * connected, goes straight to the preview.
     */
    public void connectDevice(String ip) {
        if (!ClientManager.getClient().isConnected()) {
            Log.e("9999", "connectDevice deviceConnectStateListener");
            app.connectDevice(1, ip);
            ClientManager.getClient().registerConnectStateListener(connectStateListener);
        } else {
            openJieliPreview();
        }
    }

    //************* tong Jieli **************/
    boolean jieliRunning = false;
    /**
     * Message code for the timeout that initJieli posts with a 10-second delay; openJieliPreview
     * removes it.
     */
    private static final int MSG_CAMERA_UNCONNECT = 2;
    public WifiHelper wifiHelper;
    /**
     * Guards unregisterReceiver, so stopJieli and deinitJieli can both run without unregistering
     * the receiver twice.
     */
    private boolean receiverRegistered = false;

    @Override
    public void onConnected(WifiInfo info) {
        Log.e("9999", "onConnected");
    }

    @Override
    public void onError(int errorCode) {
        // mContext is checked with isFinishing, so error callbacks that arrive while the host
        // activity is finishing are dropped.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        switch (errorCode) {
            // Handles only 61173, the code tryEnterPreview raises. If any network is active, it
            // connects using the address from wifiHelper.getGateWay as the device IP.
            case 61173:
                ConnectivityManager connMgr = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connMgr != null && connMgr.getActiveNetworkInfo() != null) {
                    connectDevice(wifiHelper.getGateWay(mContext));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lets the host mark an add-device trip, so the next onResume takes the refresh branch.
     */
    public void setAddingDevice(boolean addingDevice) {
        this.addingDevice = addingDevice;
    }

    /**
     * Receives the Jieli broadcasts registered in registerJieliReceiver. Every non-null intent
     * hides the dialog, but only the access and connection-timeout actions do more.
     */
    private BroadcastReceiver jieliAccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null || intent == null) {
                return;
            }
            String action = intent.getAction();
            hidepDialog();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.jieli.dv.running2_dev_access".equals(action)) {
                // When access is granted, the device setting camera type is set to 0 and the
                // preview opens; when refused, a toast shows and the device is disconnected.
                boolean allow_access = intent.getBooleanExtra("allow_access", false);
                if (allow_access) {
                    app.getDeviceSettingInfo().setCameraType(0);
                    openJieliPreview();
                } else {
                    ToastUtils.show(R.string.dev_refused_access);
                    app.disconnectDevice();
                }
            } else if ("com.jieli.dv.running2_connection_timeout".equals(action)) {
                // Removing before sending means the pending 10-second message cannot fire a second
                // time after this immediate one.
                timeoutHandler.removeMessages(MSG_CAMERA_UNCONNECT);
                timeoutHandler.sendEmptyMessage(MSG_CAMERA_UNCONNECT);
                LogUtils.e("jieli ACTION_CONNECTION_TIMEOUT");
            }
        }
    };

    /**
     * On timeout, clears the shared connected flag and hides the dialog. It runs 10 seconds after
     * initJieli, or at once on a connection-timeout broadcast.
     */
    Handler timeoutHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CAMERA_UNCONNECT:
                    LogUtils.e("MSG_CAMERA_UNCONNECT");
                    CameraFactory.getInstance().connected = false;
                    hidepDialog();
                    break;
            }
        }
    };

    private void registerJieliReceiver() {
        // Flag set before registering. On API 26+ the receiver is registered not exported, so
        // broadcasts from other apps do not reach it.
        receiverRegistered = true;
        IntentFilter intentfilter = new IntentFilter("com.jieli.dv.running2_tf_status");
        intentfilter.addAction("com.jieli.dv.running2_connection_timeout"); // 连接断开
        intentfilter.addAction("com.jieli.dv.running2_ctp_connected");
        intentfilter.addAction("com.jieli.dv.running2_dev_access");
        intentfilter.addAction("com.jieli.dv.running2_account_change");
        intentfilter.addAction("com.jieli.dv.running2_language_change");
        intentfilter.addAction("com.jieli.dv.running2_heartbeat_timeout");
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.registerReceiver(jieliAccessReceiver, intentfilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(jieliAccessReceiver, intentfilter);
        }
    }

    /**
     * Arms the 10-second timeout, marks the path running, starts CommunicationService, registers
     * the receiver and Wi-Fi callback, then tries the preview. jieliRunning must be true before
     * tryEnterPreview, because openJieliPreview does nothing while it is false.
     */
    public void initJieli() {
        Log.e("9527", "initjieli");
        timeoutHandler.sendEmptyMessageDelayed(MSG_CAMERA_UNCONNECT, 10000);
        jieliRunning = true;
        // 启动后台服务
        mContext.startService(new Intent(mContext, CommunicationService.class));
        // 注册接收者
        registerJieliReceiver();
        // 动态检测当前wifi
        wifiHelper = WifiHelper.getInstance(mContext.getApplicationContext());
        wifiHelper.registerOnWifiCallback(this);
        tryEnterPreview();
    }

    /**
     * Undoes initJieli: stops the running flag, receiver, Wi-Fi callback and service, then
     * detaches the listener and releases the client, thumbnail manager and thumb loader.
     */
    public void deinitJieli() {
        Log.e("9527", "deinitjieli mReceiverTag = " + receiverRegistered);
        jieliRunning = false;
        if (receiverRegistered) {
            receiverRegistered = false;
            mContext.unregisterReceiver(jieliAccessReceiver);
        }
        // unregisterWifiState
        if (wifiHelper != null) {
            wifiHelper.unregisterOnWifiCallback(this);
        }
        // 关闭协议
        app.getApplicationContext().stopService(new Intent(getContext(), CommunicationService.class));
        ClientManager.getClient().unregisterConnectStateListener(connectStateListener);
        ClientManager.release();
        ThumbnailManager.release();
        ThumbLoader.getInstance().release();
    }

    /**
     * A lighter stop used when the preview opens: it ends the running flag and the receiver but
     * leaves the service, client and Wi-Fi callback in place.
     */
    public void stopJieli() {
        jieliRunning = false;
        if (receiverRegistered) {
            receiverRegistered = false;
            mContext.unregisterReceiver(jieliAccessReceiver);
        }
    }

    private WifiManager wifiManager;

    /**
     * When the client is not connected, raises error 61173 through wifiHelper; onError handles
     * that code by connecting to the gateway.
     */
    private void tryEnterPreview() {
        if (ClientManager.getClient().isConnected()) {
            openJieliPreview();
        } else {
            wifiHelper.notifyWifiError(61173);
        }
    }

    /**
     * On state 0, asks the device for access, passing the app's device key as a string.
     */
    private final OnConnectStateListener connectStateListener = new OnConnectStateListener() {
        @Override
        public void onStateChanged(Integer state) {
            if (state == 0) {
                ClientManager.getClient().tryToAccessDevice(String.valueOf(app.getDeviceKey()), new SendResponse() {
                    @Override
                    public void onResponse(final Integer status) {
                        status.intValue();
                    }
                });
            }
        }
    };

    /**
     * Cancels the timeout first, so it cannot clear the connected flag after the preview starts.
     * Only while jieliRunning does it stop the receiver, set type 7, store the network ID in
     * AppState.count, mark the device connected and start JieliPreviewActivity2.
     */
    private void openJieliPreview() {
        Log.e("9527", "tojieli = " + jieliRunning);
        timeoutHandler.removeMessages(MSG_CAMERA_UNCONNECT);
        if (jieliRunning) {
            hidepDialog();
            stopJieli();
            CameraFactory.cameraType = 7;
            AppState.count = wifiManager.getConnectionInfo().getNetworkId();
            CameraFactory.getInstance().connected = true;
            startActivity(new Intent(mContext, JieliPreviewActivity2.class));
        }
    }

    /**
     * Probes the device over the current Wi-Fi, and returns before showing the dialog if there is
     * none. ret 0 shows not connected. ret 1, 5, 6, 7, 8, 9, 11 or 13 shows connected and the
     * stored name. Other values only hide the dialog. In every case addingDevice is cleared
     * afterwards.
     */
    private void connectToDvr() {
        if (!WifiUtils.getInstance().isWifiConnected()) {
            return;
        }
        showpDialog();
        WifiUtils.setConnecting(true);
        CameraFactory.CameraFactoryListener callback = new CameraFactory.CameraFactoryListener() {
            @Override
            public void onResult(CameraFactoryRtnMsg msg) {
                hidepDialog();
                switch (msg.ret) {
                    case 0:
                        dvrState.setText(R.string.not_connected);
                        connectButton.setText(R.string.connect_dvr);
                        break;
                    case 1:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 11:
                    case 13:
                        dvrState.setText(R.string.dvr_connected);
                        connectButton.setText(R.string.enter_recorder);
                        if (TextUtils.isEmpty(SharedPrefsUtils.getString(mContext, "camera_ssid", ""))) {
                            dvrName.setVisibility(View.GONE);
                        } else {
                            dvrName.setText(SharedPrefsUtils.getString(mContext, "camera_ssid", ""));
                            dvrName.setVisibility(View.VISIBLE);
                        }
                        // The click runs at once, which starts the permission request and then
                        // openCurrentDevice.
                        connectButton.performClick();
                        break;
                    default:
                        break;
                }
                addingDevice = false;
            }
        };
        CameraFactory.getInstance().setListener(callback);
        CameraFactory.getInstance().start2();
    }
}
