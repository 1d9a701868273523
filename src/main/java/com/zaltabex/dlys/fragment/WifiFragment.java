/*
 * Drives the camera connection screen. Tapping the review area requests location and storage or
 * media permissions, then starts a CameraFactory connection. A result with ret 0 closes the
 * progress dialog and offers Wi-Fi settings. Any other result resolves the camera BSSID and looks
 * up its AuthenticationBean: STATUS 1 opens the connected view at once, otherwise a NetworkApi
 * license answer decides and is stored. Wi-Fi is switched on in onStart, and a receiver forwards
 * Wi-Fi state changes to WifiUtils from onCreateView until onDestroy.
 */
package com.zaltabex.dlys.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.annotation.Nullable;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.bean.AuthenticationBean;
import com.zaltabex.camera.bean.CameraFactoryRtnMsg;
import com.zaltabex.camera.novatek.preview.NovatekPreviewActivity;
import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.data.bean.LicenseBean;
import com.zaltabex.data.contacts.ContactsManager;
import com.zaltabex.data.db.AuthenticationDao;
import com.zaltabex.dlys.GuanyuActivity;
import com.zaltabex.dlys.net.NetworkApi;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.zaltabex.dlys.utils.PermissionHelper;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.dlys.utils.WifiUtils;
import com.example.ipcamera.application.VLCApplication;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WifiFragment extends BaseDvrFragment implements View.OnClickListener {
    TextView deviceName;
    private AlertDialog gpsDialog;
    RelativeLayout reviewLayout;
    /**
     * On API 33 and later, onClick replaces this with a media-permission set, and the field keeps
     * that set for later taps.
     */
    String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private WifiStateReceiver wifiReceiver;
    private WifiManager wifiManager;
    /**
     * Holds one AuthenticationBean per camera BSSID. Its STATUS drives the flow: 1 skips the
     * license call and connects, 2 refuses the connection.
     */
    AuthenticationDao authenticationDao = new AuthenticationDao();

    private class WifiStateReceiver extends BroadcastReceiver {
        private WifiStateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only network state change broadcasts reach WifiUtils; other actions are ignored.
            if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
                WifiUtils.getInstance().onWifiStateChanged(context);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_about) {
            startActivity(new Intent(this.mContext, GuanyuActivity.class));
        } else if (id == R.id.review) {
            if (Build.VERSION.SDK_INT >= 33) {
                this.permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
            }
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // The callback starts the camera connection and initialises ContactsManager with the
        // application context rather than the fragment's.
        PermissionHelper.INSTANCE.requestPermissions(getContext(), permissions, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                connectCamera();
                ContactsManager.init(WifiFragment.this.mContext.getApplicationContext());
                return null;
            }
        }, true);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_simple_application, viewGroup, false);
        this.deviceName = inflate.findViewById(R.id.dv_name);
        this.reviewLayout = inflate.findViewById(R.id.review);
        inflate.findViewById(R.id.iv_about).setOnClickListener(this);
        this.reviewLayout.setOnClickListener(this);
        // registerWifiReceiver skips the call when a receiver is already held, so a recreated view
        // does not add a second one.
        registerWifiReceiver();
        return inflate;
    }

    private void registerWifiReceiver() {
        if (this.mContext != null && this.wifiReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.wifi.STATE_CHANGE");
            this.wifiReceiver = new WifiStateReceiver();
            if (Build.VERSION.SDK_INT >= 26) {
                // 2 = Context.RECEIVER_EXPORTED
                this.mContext.registerReceiver(this.wifiReceiver, intentFilter, 2);
            } else {
                this.mContext.registerReceiver(this.wifiReceiver, intentFilter);
            }
        }
    }

    public void unregisterWifiReceiver() {
        if (this.mContext != null && this.wifiReceiver != null) {
            try {
                this.mContext.unregisterReceiver(this.wifiReceiver);
                // Clearing the field only after a successful unregister lets registerWifiReceiver
                // register again later. On failure the receiver stays referenced and the exception
                // is only printed.
                this.wifiReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterWifiReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The manager comes from the application context and is kept for the network id reads in
        // connectCamera and openPreview.
        this.wifiManager = (WifiManager) this.mContext.getApplicationContext().getSystemService("wifi");
        if (!this.wifiManager.isWifiEnabled()) {
            this.wifiManager.setWifiEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        init();
        // Makes the progress dialog non-cancelable before any connection attempt can show it.
        setpDialogCancelable(false);
        CameraUtils.applyProfile(0);
    }

    /**
     * Ends an attempt that CameraFactory reported with ret 0: it clears the connecting flag, drops
     * the progress dialog and shows the Wi-Fi settings prompt.
     */
    private void onDeviceUnauthorized() {
        WifiUtils.setConnecting(false);
        hidepDialog();
        showWifiCheckDialog();
    }

    /**
     * Applies a fresh license answer. Code "102" saves STATUS 2 and stops; "101" saves STATUS 1
     * and opens the connected view. Any other answer, including missing data, is refused only when
     * the bean already held STATUS 2. Otherwise STATUS is saved as 0 and the connected view still
     * opens.
     */
    private void checkLicense(AuthenticationBean authenticationBean, LicenseBean licenseBean) {
        hidepDialog();
        if (licenseBean.data != null && "102".equals(licenseBean.data.statusCode)) {
            WifiUtils.setConnecting(false);
            showToast(R.string.devices_unauthorized);
            authenticationBean.STATUS = 2;
            this.authenticationDao.save(authenticationBean);
        } else if (licenseBean.data != null && "101".equals(licenseBean.data.statusCode)) {
            authenticationBean.STATUS = 1;
            this.authenticationDao.save(authenticationBean);
            if (getParentFragment() instanceof DvrContainerFragment) {
                ((DvrContainerFragment) getParentFragment()).showConnectedFragment();
            }
        } else if (authenticationBean.STATUS == 2) {
            showToast(R.string.devices_unauthorized);
        } else {
            authenticationBean.STATUS = 0;
            this.authenticationDao.save(authenticationBean);
            if (getParentFragment() instanceof DvrContainerFragment) {
                ((DvrContainerFragment) getParentFragment()).showConnectedFragment();
            }
        }
    }

    /**
     * Only codes "102" and "101" change the bean, to STATUS 2 or 1, and it goes through update
     * because checkAuthentications passes beans taken from the stored list. Any other answer
     * leaves the bean untouched.
     */
    private void handleLicenseResult(AuthenticationBean authenticationBean, LicenseBean licenseBean) {
        hidepDialog();
        if (licenseBean.data != null && "102".equals(licenseBean.data.statusCode)) {
            WifiUtils.setConnecting(false);
            hidepDialog();
            showToast(R.string.devices_unauthorized);
            authenticationBean.STATUS = 2;
            this.authenticationDao.update(authenticationBean);
        } else if (licenseBean.data != null && "101".equals(licenseBean.data.statusCode)) {
            authenticationBean.STATUS = 1;
            this.authenticationDao.update(authenticationBean);
        }
    }

    private void showWifiCheckDialog() {
        new AlertDialog.Builder(this.mContext).setTitle(R.string.notice).setMessage(R.string.wifi_checkmessage)
                .setPositiveButton(R.string.connect, (dialogInterface, i) -> onConnectConfirm(dialogInterface, i)).setNegativeButton(R.string.cancel, null).create().show();
    }

    private void onConnectConfirm(DialogInterface dialogInterface, int i) {
        // Hands off to the system Wi-Fi settings through WifiUtils, then closes the prompt.
        WifiUtils.getInstance().openWifiSettings(this.mContext);
        dialogInterface.dismiss();
    }

    private void showGpsDialog() {
        // The dialog is built on the first call and reused afterwards.
        if (this.gpsDialog == null) {
            this.gpsDialog = new AlertDialog.Builder(this.mContext).setMessage(R.string.need_gps).setPositiveButton(R.string.to_set, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    WifiFragment.this.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                }
            }).setNegativeButton(R.string.cancel, null).create();
        }
        this.gpsDialog.show();
    }

    private void connectCamera() {
        // While AppState.isActive is set, a tap only shows the busy toast; no dialog, flag or
        // CameraFactory call follows.
        if (AppState.isActive) {
            showToast(R.string.camera_isbusy);
            return;
        }
        showpDialog();
        // onDeviceUnauthorized and the code-102 branch of checkLicense clear this flag again.
        WifiUtils.setConnecting(true);
        CameraFactory.getInstance().setListener(new CameraFactory.CameraFactoryListener() {
            @Override
            public void onResult(CameraFactoryRtnMsg cameraFactoryRtnMsg) {
                // ret 0 is treated as a failed connection; any other value continues to the
                // license check.
                if (cameraFactoryRtnMsg.ret == 0) {
                    WifiFragment.this.onDeviceUnauthorized();
                } else {
                    // The BSSID saved under "camera_bssid" takes priority; the current Wi-Fi BSSID
                    // is used only when nothing was saved.
                    String bssid = SharedPrefsUtils.getString(ThreadUtils.getContext(), "camera_bssid", "");
                    if (TextUtils.isEmpty(bssid)) {
                        bssid = WifiUtils.getInstance().getBssid(WifiFragment.this.mContext);
                    }
                    AuthenticationBean bean = WifiFragment.this.authenticationDao.findByBssid(bssid);
                    // An unknown camera gets a fresh bean carrying only the BSSID. checkLicense
                    // writes it after the license answer, in all but the already-refused case.
                    if (bean == null) {
                        bean = new AuthenticationBean();
                        bean.BSSID = bssid;
                    }
                    // A camera already at STATUS 1 skips the network call and goes straight to the
                    // connected view.
                    if (bean.STATUS == 1) {
                        WifiFragment.this.hidepDialog();
                        if (WifiFragment.this.getParentFragment() instanceof DvrContainerFragment) {
                            ((DvrContainerFragment) WifiFragment.this.getParentFragment()).showConnectedFragment();
                        }
                        return;
                    }
                    bean.PKG = "com.zaltabex.adlys";
                    AppState.count = WifiFragment.this.wifiManager.getConnectionInfo().getNetworkId();
                    // bean is reassigned above, so the lambda needs this effectively final copy.
                    AuthenticationBean authBean = bean;
                    NetworkApi.requestLicense(bean.SSID, bean.BSSID, "com.zaltabex.adlys", licenseBean -> checkLicense(authBean, licenseBean));
                }
            }
        });
        CameraFactory.getInstance().start2();
    }

    private void checkAuthentications() {
        // Re-queries every stored camera not at STATUS 1, and each answer arrives separately in
        // handleLicenseResult. A null or empty list sends no requests.
        List<AuthenticationBean> list = this.authenticationDao.getAll();
        if (list != null && list.size() > 0) {
            for (final AuthenticationBean bean : list) {
                if (bean.STATUS != 1) {
                    NetworkApi.queryLicense(bean.SSID, bean.BSSID, bean.PKG, licenseBean -> WifiFragment.this.handleLicenseResult(bean, licenseBean));
                }
            }
        }
    }

    private String getDeniedPermissionString(List<String> list) {
        // The set keeps each label once, so fine and coarse location, or several storage and media
        // permissions, collapse to one entry. The result is the set's toString: labels in
        // brackets, comma-separated, in HashSet order.
        Set<String> hashSet = new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            String permission = list.get(i);
            switch (permission) {
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION":
                    hashSet.add(getResources().getString(R.string.permission_location));
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_AUDIO":
                case "android.permission.READ_MEDIA_VIDEO":
                    hashSet.add(getResources().getString(R.string.permission_storage));
                    break;
            }
        }
        String deniedString = hashSet.toString();
        Log.e("TAG223", "deniedString = " + deniedString);
        return deniedString;
    }

    /**
     * Hides the progress dialog before leaving, and builds the preview intent against the
     * application instance rather than the fragment's context.
     */
    private void openPreview() {
        hidepDialog();
        CameraFactory.cameraType = 3;
        AppState.count = this.wifiManager.getConnectionInfo().getNetworkId();
        Intent intent = new Intent();
        intent.setClass(VLCApplication.getInstance(), NovatekPreviewActivity.class);
        startActivity(intent);
    }

    // The address is stored with its first octet in the lowest byte.
    public String intToIp(int i) {
        // Unsigned shifts keep each octet in 0..255 even when the top bit is set; for example,
        // 0x0100A8C0 gives 192.168.0.1.
        return (i & 255) + "." + ((i >>> 8) & 255) + "." + ((i >>> 16) & 255) + "." + (i >>> 24);
    }

    public String getServerIp() {
        // Reads the DHCP server address of the current Wi-Fi network, and returns null when the
        // manager reports no DHCP info.
        DhcpInfo dhcpInfo = ((WifiManager) VLCApplication.getInstance().getApplicationContext().getSystemService("wifi")).getDhcpInfo();
        if (dhcpInfo != null) {
            return intToIp(dhcpInfo.serverAddress);
        }
        return null;
    }
}
