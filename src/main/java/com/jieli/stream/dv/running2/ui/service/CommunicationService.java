/*
 * Drives the shared command channel for the whole app: start commands open or close the
 * connection, connection states become broadcasts, and each camera notice is first folded into the
 * state VLCApplication holds and then passed to CommandBus. Because keepState runs before
 * dispatch, anything CommandBus calls can already read the new values. Both listeners go onto the
 * one client from ClientManager in onCreate and come off in onDestroy. Every broadcast is limited
 * to this app's package.
 */
package com.jieli.stream.dv.running2.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.example.ipcamera.application.VLCApplication;
import com.jieli.lib.dv.control.Wire;
import com.jieli.lib.dv.control.connect.listener.OnConnectStateListener;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.utils.Constants;
import com.jieli.stream.dv.running2.bean.DeviceDesc;
import com.jieli.stream.dv.running2.bean.DeviceSettingInfo;
import com.jieli.stream.dv.running2.device.cmd.CommandBus;
import com.jieli.stream.dv.running2.util.AppUtils;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.jieli.stream.dv.running2.util.IActions;
import com.jieli.stream.dv.running2.util.IConstant;

import java.util.Map;

/**
 * The service that connects the command channel to the camera (start it with KEY_SERVICE_COMMAND and
 * KEY_CONNECT_IP), keeps what the camera's notices tell (VLCApplication's DeviceDesc, DeviceSettingInfo and
 * SD card state), hands every notice to CommandBus, and sends the com.jieli.dv.running2_* broadcasts.
 */
public class CommunicationService extends Service implements IActions, IConstant {

    /**
     * Connected becomes ACTION_CTP_CONNECTED; failed, disconnected and exception all become the
     * same ACTION_CONNECTION_TIMEOUT, and any other state sends nothing.
     */
    private final OnConnectStateListener connectStateListener = state -> {
        if (state == Constants.DEVICE_STATE_CONNECTED) {
            broadcast(new Intent(ACTION_CTP_CONNECTED));
        } else if (state == Constants.DEVICE_STATE_CONNECT_FAILED || state == Constants.DEVICE_STATE_DISCONNECTED
                || state == Constants.DEVICE_STATE_EXCEPTION) {
            broadcast(new Intent(ACTION_CONNECTION_TIMEOUT));
        }
    };

    private final OnNotifyListener notifyListener = info -> {
        // State is stored first so notice handlers behind CommandBus see it already updated.
        keepState(info);
        CommandBus.getInstance().dispatch(info);
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ClientManager.getClient().registerConnectStateListener(connectStateListener);
        ClientManager.getClient().registerNotifyListener(notifyListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand can be given a null intent, so it is checked before reading extras.
        if (intent != null) {
            switch (intent.getIntExtra(KEY_SERVICE_COMMAND, 0)) {
                case SERVICE_CMD_CONNECT:
                    // Opens the channel to the address from the intent on the command port.
                    ClientManager.getClient().create(intent.getStringExtra(KEY_CONNECT_IP), Wire.PORT_CTP);
                    break;
                case SERVICE_CMD_DISCONNECT:
                    ClientManager.getClient().close();
                    break;
                default:
                    break;
            }
        }
        // The service is not restarted after the system kills it, so the connection is not
        // reopened on its own.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removed here so a destroyed service no longer reacts to the client, which outlives it.
        ClientManager.getClient().unregisterConnectStateListener(connectStateListener);
        ClientManager.getClient().unregisterNotifyListener(notifyListener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void broadcast(Intent intent) {
        // Setting the package keeps the broadcast inside this app.
        sendBroadcast(intent.setPackage(getPackageName()));
    }

    /**
     * Turns one notice into stored state and broadcasts. APP_ACCESS is handled before the error
     * check because its error type is the answer itself (0 means allowed). Any other topic is
     * dropped on an error or a null topic; FORMAT_TF_CARD needs no params, and every later case
     * needs them.
     */
    private void keepState(NotifyInfo info) {
        String topic = info.getTopic();
        if ("APP_ACCESS".equals(topic)) {
            broadcast(new Intent(ACTION_DEV_ACCESS).putExtra(KEY_ALLOW_ACCESS, info.getErrorType() == 0));
            return;
        }
        Map<String, String> p = info.getParams();
        if (info.getErrorType() != 0 || topic == null) return;
        if ("FORMAT_TF_CARD".equals(topic)) {
            broadcast(new Intent(ACTION_FORMAT_SDCARD));
            return;
        }
        if (p == null) return;
        VLCApplication app = VLCApplication.getInstance();
        DeviceSettingInfo setting = app.getDeviceSettingInfo();
        switch (topic) {
            case "DEV_DESC":
                DeviceDesc desc = app.getDeviceDesc();
                // Numbers fall back to the value already stored when the key is missing or not
                // numeric, so a partial notice leaves other fields unchanged.
                desc.setNetMode(number(p, "net_mode", desc.getNetMode()));
                desc.setVideoType(number(p, "video_type", desc.getVideoType()));
                desc.setDevice_type(p.get("device_type"));
                desc.setFirmware_version(p.get("firmware_version"));
                // Support lists are split on ";", e.g. "VGA;720P" gives two names, which
                // getLiveResolutionLevels matches against VGA, 720P and 1080P.
                desc.setRecordFrontSupport(list(p.get("front_support")));
                desc.setRecordRearSupport(list(p.get("rear_support")));
                broadcast(new Intent(ACTION_LOAD_DEVICE_DES));
                break;
            case "SD_STATUS":
                // Only the exact text "1" means online; a missing or other value is offline.
                boolean online = "1".equals(p.get("online"));
                app.setSdCardOnline(online);
                // The same state goes out under two actions, each with KEY_TF_STATE.
                broadcast(new Intent(ACTION_SDCARD_STATE).putExtra(KEY_TF_STATE, online));
                broadcast(new Intent(ACTION_TF_STATUS).putExtra(KEY_TF_STATE, online));
                break;
            case "TF_CAP":
                // Unlike most cases the fallback here is 0, so a missing or non-numeric capacity
                // resets to 0 instead of keeping the old value.
                setting.setLeftStorage(number(p, "left", 0));
                setting.setTotalStorage(number(p, "total", 0));
                break;
            case "VIDEO_CTRL":
                // "1" stores 1 (recording); anything else, including a missing status, stores 2.
                setting.setRecordState("1".equals(p.get("status")) ? 1 : 2);
                break;
            case "VIDEO_MIC":
                setting.setVideoMic("1".equals(p.get("mic")));
                break;
            case "VIDEO_PARAM":
                // The reported height is turned into a level, e.g. h=720 gives 1, h=1088 gives 2,
                // and h below 480 or missing gives 0.
                setting.setFrontLevel(AppUtils.adjustRtsResolution(number(p, "w", 0), number(p, "h", 0)));
                setting.setFrontFormat(number(p, "format", setting.getFrontFormat()));
                setting.setFrontRate(number(p, "fps", setting.getFrontRate()));
                break;
            case "PULL_VIDEO_PARAM":
                setting.setRearLevel(AppUtils.adjustRtsResolution(number(p, "w", 0), number(p, "h", 0)));
                setting.setRearFormat(number(p, "format", setting.getRearFormat()));
                setting.setRearRate(number(p, "fps", setting.getRearRate()));
                break;
            case "PULL_VIDEO_STATUS":
                setting.setExistRearView("1".equals(p.get("status")));
                break;
            case "GRA_SEN":
                setting.setGravitySensor(number(p, "gra", setting.getGravitySensor()));
                break;
            case "VIDEO_PAR_CAR":
                setting.setVideoParCar(number(p, "par", setting.getVideoParCar()));
                break;
            case "VIDEO_DATE":
                setting.setVideoDate("1".equals(p.get("dat")));
                break;
            case "VIDEO_LOOP":
                setting.setVideoLoop(number(p, "cyc", setting.getVideoLoop()));
                break;
            case "LAPSE_RECORD":
                // Kept as the raw string, possibly null, since the time-lapse screen compares it
                // with "0" and "1".
                setting.setLapseRecord(p.get("lapse"));
                break;
            case "VIDEO_INV":
                setting.setVideoInv(number(p, "inv", setting.getVideoInv()));
                break;
            case "MONITOR_TIME":
                setting.setMonitorTime(number(p, "time", setting.getMonitorTime()));
                break;
            case "PHOTO_QUALITY":
                setting.setPhotoQualityIndex(number(p, "qua", setting.getPhotoQualityIndex()));
                break;
            case "RT_TALK_CTL":
                setting.setRTVoice("1".equals(p.get("status")));
                break;
            case "VIDEO_EXP":
                setting.setVideoExp(number(p, "exp", setting.getVideoExp()));
                break;
            case "PHOTO_EXP":
                setting.setPhotoExp(number(p, "exp", setting.getPhotoExp()));
                break;
            default:
                break;
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, so all
     * three give the fallback, e.g. "12" gives 12 and "abc" the fallback.
     */
    private static int number(Map<String, String> params, String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String[] list(String value) {
        // A missing or empty value gives a zero-length array, so callers get an array, e.g.
        // "VGA;720P;1080P" gives three entries.
        return TextUtils.isEmpty(value) ? new String[0] : value.split(";");
    }
}
