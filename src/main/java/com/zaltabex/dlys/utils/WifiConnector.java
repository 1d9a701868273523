/*
 * Keeps a per-camera Wi-Fi authorization status in a local table and refreshes it from a license
 * service. connect looks up the record for a camera and creates one with status 0 when none
 * exists. It starts a sync when the status is not 1 and passes the status it read straight to the
 * callback. syncPendingAuthorizations sends a license request for every stored record, through
 * NetworkApi when online and ServerApi otherwise. Each recognized response saves a record with
 * status 2 or 1.
 */
package com.zaltabex.dlys.utils;

import com.zaltabex.camera.bean.AuthenticationBean;
import com.zaltabex.data.bean.LicenseBean;
import com.zaltabex.data.contacts.ServerApi;
import com.zaltabex.data.db.AuthenticationDao;
import com.zaltabex.data.httputils.HttpClient;
import com.zaltabex.dlys.net.NetworkApi;
import com.example.ipcamera.application.VLCApplication;

import java.util.List;

public final class WifiConnector {
    /**
     * Same value as the application id literal passed in both license requests.
     */
    public static final String APP_ID = "com.zaltabex.adlys";

    public interface ConnectCallback {
        void onResult(int status);
    }

    /**
     * cameraName is used as the BSSID key; a new record takes its SSID from the camera_ssid
     * preference, empty when unset. The callback gets the status as read here, not a sync result.
     */
    public static void connect(String cameraName, ConnectCallback callback) {
        AuthenticationDao dao = new AuthenticationDao();
        AuthenticationBean bean = dao.findByBssid(cameraName);
        if (bean == null) {
            //表里面没有该wifi的授权，新建
            String ssidFixedLater = PreferenceUtils.getString(VLCApplication.getAppContext(), "camera_ssid", "");
            bean = new AuthenticationBean(ssidFixedLater, cameraName, 0);
            dao.save(bean);
        }

        if (bean.STATUS != 1) {
            //没有授权，进行后台授权操作
            syncPendingAuthorizations();
        }

        if (callback != null) {
            callback.onResult(bean.STATUS);
        }
    }

    /**
     * 对没有授权的wifi进行后台授权
     */
    public static void syncPendingAuthorizations() {
        AuthenticationDao dao = new AuthenticationDao();
        List<AuthenticationBean> beans = dao.getAll();
        if (beans == null || beans.size() == 0) {
            return;
        }

        DebugLog.log("开始后台授权");
        // A request goes out for every record, including those already at status 1 or 2, and
        // records change only inside the callbacks.
        for (AuthenticationBean auth : beans) {
            if (NetworkApi.isOnline()) {
                NetworkApi.getLicense(auth.SSID, auth.BSSID, "com.zaltabex.adlys", new HttpClient.Callback<LicenseBean>() {
                    @Override
                    public void onCallback(LicenseBean bean) {
                        // A null response or data field, or any status code other than the two
                        // checked, leaves the stored record as it is.
                        if (bean == null || bean.data == null) {
                            return;
                        }

                        if ("102".equals(bean.data.statusCode)) {
                            //没有权限
                            dao.save(new AuthenticationBean(auth.SSID, auth.BSSID, 2));
                        } else if ("101".equals(bean.data.statusCode)) {
                            //有权限
                            dao.save(new AuthenticationBean(auth.SSID, auth.BSSID, 1));
                        }


                    }
                });
            } else {
                ServerApi.getLicense(auth.SSID, auth.BSSID, "com.zaltabex.adlys", new HttpClient.Callback<LicenseBean>() {
                    @Override
                    public void onCallback(LicenseBean bean) {
                        if (bean == null || bean.data == null) {
                            return;
                        }

                        if ("102".equals(bean.data.statusCode)) {
                            //没有权限
                            dao.save(new AuthenticationBean(auth.SSID, auth.BSSID, 2));
                        } else if ("101".equals(bean.data.statusCode)) {
                            //有权限
                            dao.save(new AuthenticationBean(auth.SSID, auth.BSSID, 1));
                        }

                    }
                });
            }
        }
    }
}
