/*
 * Shows and edits a camera's settings screen: values come from a CameraSettingPresenter, switches
 * send new values back through settingPresenter.setValue, and rows open NovatekSubSettingActivity
 * with an item id. onCreate runs init, initView and then initEvent. Each presenter result comes
 * back through presenterListener, keyed by the same item id. The camera name (SSID) and password
 * skip the presenter: they go out as HTTP GET requests through CameraUtils, and settingCallback
 * parses the replies. The uiReady flag is shared by these paths and keeps switch listeners quiet
 * while the code itself sets switch states, so loading the screen never echoes values back to the
 * camera.
 */
package com.zaltabex.camera.novatek.settting;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.data.CameraDataUtil;
import com.zaltabex.camera.novatek.data.SettingsRepository;
import com.zaltabex.camera.novatek.settting.subsetting.NovatekSubSettingActivity;
import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.MainTabActivity;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.zaltabex.dlys.utils.WifiUtils;
import com.zaltabex.dlys.view.dialog.ConfirmDialog;
import com.zaltabex.dlys.view.dialog.InputDialog;
import com.zaltabex.dlys.view.dialog.NameInputDialog;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

import camera.CameraCommands;
import model.CameraResponse;

/**
 * Acts as the view in the settings contract and as one click listener for every row, telling rows
 * apart by view id in onClick.
 */
public class NovatekSettingActivity extends BaseActivity implements CameraSettingContract.CameraSettingView, View.OnClickListener {

    private TextView tvLightFrequency;
    private RelativeLayout rlLightFrequency;
    private TextView tvSetLanguage;
    private RelativeLayout rlSetLanguage;
    private TextView tvTVMode;
    private RelativeLayout rlTVMode;

    private TextView tvCameraName;
    private RelativeLayout rlCameraName;

    private TextView tvScreenTimeout;
    private RelativeLayout rlScreenTimeout;

    private TextView tvDiskAllSpace;
    private RelativeLayout rlDiskAllSpace;

    private TextView tvDiskFreeSpace;
    private RelativeLayout rlDiskFreeSpace;

    private TextView tvParkingMonitor;
    private RelativeLayout rlParkingMonitor;

    private TextView tvParkingRecord;
    private RelativeLayout rlParkingRecord;

    private TextView tvCyclicRecord;
    private RelativeLayout rlCyclicRecord;

    private TextView tvEv;
    private RelativeLayout rlEv;

    private TextView tvCameraQuality;
    private RelativeLayout rlCameraQuality;

    private RelativeLayout rlGsensorLevel;
    private TextView tvCamSensorLevel;

    private TextView tvMotionDetectionSensitivity;
    private RelativeLayout rlMotionDetectionSensitivity;

    private TextView tvMotionDetectionTime;
    private RelativeLayout rlMotionDetectionTime;

    private TextView tvPhotoResolution;
    private RelativeLayout rlPhotoResolution;

    private SwitchButton sbSensorMirror;
    private SwitchButton sbSoundRecording;
    private SwitchButton sbTimeWatermarkSwitch;
    private SwitchButton sbWdr;
    private SwitchButton sbMotionDetection;
    private SwitchButton sbAdas;
    private RelativeLayout rlMotionDetection;
    private RelativeLayout rlAdas;

    private RelativeLayout rlWdr;
    private RelativeLayout rlFormat;
    private RelativeLayout rlRecovery;

    private RelativeLayout xcCamera;

    private TextView tvCameraVersion;

    /**
     * Holds the SSID being sent until settingCallback handles the 3003 reply, which then stores it
     * in preferences.
     */
    private String newSsid;
    /**
     * Holds the password being sent until settingCallback handles the 3004 reply.
     */
    private String newPwd;

    /**
     * Created and attached in init and detached in onDestroy. It supplies values through getValue,
     * getDisplayName and isSupported, and accepts changes through setValue.
     */
    private CameraSettingContract.CameraSettingPresenter settingPresenter;

    /**
     * Receives the outcome of each settingPresenter.setValue call. For switch items, the returned
     * value sets the switch while uiReady is false. For example, turning sbSoundRecording on sends
     * setValue(2007, "1"); onSuccess(2007, "1") then calls setChecked(true), and the listener
     * skips it because uiReady is false.
     */
    private CameraSettingContract.CameraSettingPresenter.SettingCallback presenterListener = new CameraSettingContract.CameraSettingPresenter.SettingCallback() {

        @Override
        public void onSuccess(int settingItemId, String settingItemValue) {
            // Closes the progress dialog that the switch listeners, formatStorage and
            // restoreDefaults open before calling setValue.
            hideLoading();
            switch (settingItemId) {
                case 2006:
                    uiReady = false;
                    // Only an exact "0" turns the switch off; any other value, including null or
                    // an empty string, leaves it checked.
                    if ("0".equals(settingItemValue)) {
                        // Only a "0" value is written to the SettingsRepository cache; other
                        // values only change the switch.
                        SettingsRepository.getInstance().cacheName(settingItemId, settingItemValue);
                        sbMotionDetection.setChecked(false);
                    } else {
                        sbMotionDetection.setChecked(true);
                    }
                    setInteractive(true);
                    // Listeners are re-armed only after setChecked, so the state change just made
                    // is not sent back to the camera.
                    uiReady = true;
                    showToast(R.string.set_success);
                    break;
                // Item 3010 is the one formatStorage sends; no switch depends on it, so uiReady is
                // left as it is.
                case 3010:
                    showToast(R.string.completed);
                    break;
                // Item 3011 is the one restoreDefaults sends. After it, every cached value may
                // differ, so the whole state is reloaded with uiReady off. onStateLoaded sets it
                // back to true once the rows are filled.
                case 3011:
                    showToast(R.string.completed);
                    uiReady = false;
                    settingPresenter.loadState();
                    break;
                case 2007:
                    uiReady = false;
                    if ("0".equals(settingItemValue)) {
                        SettingsRepository.getInstance().cacheName(settingItemId, settingItemValue);
                        sbSoundRecording.setChecked(false);
                        showToast(R.string.sound_close_success);
                    } else {
                        sbSoundRecording.setChecked(true);
                        showToast(R.string.sound_open_success);
                    }
                    setInteractive(true);
                    uiReady = true;
                    break;
                case 2008:
                    uiReady = false;
                    if ("0".equals(settingItemValue)) {
                        SettingsRepository.getInstance().cacheName(settingItemId, settingItemValue);
                        sbTimeWatermarkSwitch.setChecked(false);
                        showToast(R.string.watermark_close_success);
                    } else {
                        sbTimeWatermarkSwitch.setChecked(true);
                        showToast(R.string.watermark_open_success);
                    }
                    setInteractive(true);
                    uiReady = true;
                    break;
                case 2004:
                    uiReady = false;
                    if ("0".equals(settingItemValue)) {
                        SettingsRepository.getInstance().cacheName(settingItemId, settingItemValue);
                        sbWdr.setChecked(false);
                    } else {
                        sbWdr.setChecked(true);
                    }
                    setInteractive(true);
                    uiReady = true;
                    showToast(R.string.set_success);
                    break;
                //adas
                case 8905:
                    uiReady = false;
                    if ("0".equals(settingItemValue)) {
                        SettingsRepository.getInstance().cacheName(settingItemId, settingItemValue);
                        sbAdas.setChecked(false);
                    } else {
                        sbAdas.setChecked(true);
                    }
                    setInteractive(true);
                    uiReady = true;
                    showToast(R.string.set_success);
                    break;

                case 8128:
                    uiReady = false;
                    if ("0".equals(settingItemValue)) {
                        SettingsRepository.getInstance().cacheName(settingItemId, settingItemValue);
                        sbSensorMirror.setChecked(false);
                    } else {
                        sbSensorMirror.setChecked(true);
                    }
                    setInteractive(true);
                    uiReady = true;
                    showToast(R.string.set_success);
                    break;
                // Covers ids with no switch here, for example any other id reported through this
                // callback. Only the toast and setInteractive run.
                default:
                    showToast(R.string.set_success);
                    setInteractive(true);
                    break;
            }
        }

        // No switch is reset here and uiReady is not changed, so a switch keeps the position the
        // user gave it.
        @Override
        public void onFailure(int settingItemId, String settingItemName, String settingItemValue) {
            hidepDialog();
            showToast(R.string.set_failure);
            setInteractive(true);
        }
    };

    /**
     * Starts false, so switch listeners ignore every setChecked call made while onStateLoaded
     * fills the screen. It becomes true at the end of onStateLoaded and after each switch result
     * in presenterListener.
     */
    private boolean uiReady;

    private void setInteractive(boolean enabled) {
        // No-op: the setting rows are not toggled.
    }

    /**
     * Writes the switch position to local shared preferences only; nothing is sent to the camera.
     * There is no uiReady check, so the setChecked calls from onStateLoaded-free paths, such as
     * presenterListener case 8128, also write here.
     */
    private void saveSensorMirror(CompoundButton view, boolean isChecked) {
        SharedPrefsUtils.putBoolean(this, "KEY_SENSOR_MIRROR", isChecked);
    }

    /**
     * Rejects names shorter than two characters with a toast. For example "A" is refused and "AB"
     * is sent as a 3003 request. The reply is handled by settingCallback.
     */
    private void setSsid(final String ssid) {
        if (TextUtils.isEmpty(ssid) || ssid.length() < 2) {
            Toast.makeText(mContext, mContext.getString(com.zaltabex.adlys.R.string.name_too_short), Toast.LENGTH_SHORT).show();
        } else {
            showpDialog();
            newSsid = ssid;
            // While the camera has an SD card, is in mode 1 and is recording, recording is stopped
            // through setRecordState(false) first. The name request is sent only from onReady; on
            // error the progress dialog is closed and a failure toast shown.
            if (CameraUtils.hasSdCard && CameraUtils.currentMode == 1 && CameraUtils.isRecording) {
                CameraUtils.setRecordState(false, new CameraUtils.RecordStateCallback() {
                    @Override
                    public void onReady() {
                        // Uri.encode percent-encodes the name so characters such as spaces or '&'
                        // do not break the query string. For example "My Cam" is appended as
                        // "My%20Cam".
                        CameraUtils.sendGetRequest(CameraCommands.cmd3003StrUrl + Uri.encode(ssid), settingCallback);
                    }

                    @Override
                    public void error(String msg) {
                        hidepDialog();
                        showToast(R.string.set_failure);
                    }
                });
            } else {
                CameraUtils.sendGetRequest(CameraCommands.cmd3003StrUrl + Uri.encode(ssid), settingCallback);
            }
        }
    }

    /**
     * Accepts only passwords of eight or more characters. For example "1234567" gets the too-short
     * toast and "12345678" is sent as a 3004 request, after stopping recording under the same
     * conditions as setSsid.
     */
    private void setPassword(final String password) {
        if (!TextUtils.isEmpty(password) && password.length() >= 8) {
            showpDialog();
            newPwd = password;
            if (CameraUtils.hasSdCard && CameraUtils.currentMode == 1 && CameraUtils.isRecording) {
                CameraUtils.setRecordState(false, new CameraUtils.RecordStateCallback() {
                    @Override
                    public void onReady() {
                        CameraUtils.sendGetRequest(CameraCommands.cmd3004StrUrl + Uri.encode(password), settingCallback);
                    }

                    @Override
                    public void error(String msg) {
                        hidepDialog();
                        showToast(R.string.set_failure);
                    }
                });
            } else {
                CameraUtils.sendGetRequest(CameraCommands.cmd3004StrUrl + Uri.encode(password), settingCallback);
            }
        } else {
            Toast.makeText(this, getString(R.string.password_too_short), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles replies to the 3003 and 3004 requests. The response text is turned into UTF-8 bytes
     * and parsed into a CameraResponse. A status of "0" counts as success, and the cmd field
     * decides which stored value is saved.
     */
    private CameraUtils.HttpCallback settingCallback = new CameraUtils.HttpCallback() {
        @Override
        public void onSuccess(String response) {
            try {
                ByteArrayInputStream inputStream = new ByteArrayInputStream(response.getBytes("utf-8"));
                CameraResponse cameraResponse = new org.videolan.vlc.util.CameraAnswerParser().parseResponse(inputStream);
                if (cameraResponse != null && cameraResponse.getStatus().equals("0")) {
                    // The cmd field comes back as text and is turned into an int here so it can
                    // pick a switch case.
                    int cmd = Integer.valueOf(cameraResponse.getCmd());
                    switch (cmd) {
                        case 3003:
                            SharedPrefsUtils.putString(NovatekSettingActivity.this, "SSID", newSsid);
                            // Sends 3018 with a null callback, so its result is not looked at.
                            CameraUtils.sendGetRequest(CameraCommands.cmd3018Url, null);
                            // Waits 500 ms on the UI thread before closing the progress dialog,
                            // showing success and starting MainTabActivity.
                            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hidepDialog();
                                    showToast(R.string.set_success);
                                    _startActivity(MainTabActivity.class);
                                }
                            }, 500);
                            break;
                        case 3004:
                            // The password is stored under the "pwd" key only after the camera
                            // accepts the 3004 request.
                            SharedPrefsUtils.putString(NovatekSettingActivity.this, "pwd", newPwd);
                            CameraUtils.sendGetRequest(CameraCommands.cmd3018Url, null);
                            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hidepDialog();
                                    showToast(R.string.set_success);
                                    _startActivity(MainTabActivity.class);
                                }
                            }, 500);
                            break;
                    }
                } else {
                    hidepDialog();
                    showToast(R.string.set_failure);
                }
            } catch (UnsupportedEncodingException exception) {
                exception.printStackTrace();
                hidepDialog();
                showToast(R.string.set_failure);
            }
        }

        @Override
        public void onFailure(Exception exception) {
            hidepDialog();
            showToast(R.string.set_failure);
        }
    };

    /**
     * Closes the confirm dialog before opening the "formatting" progress dialog, then sends item
     * 3010 with "1". The result arrives in presenterListener case 3010.
     */
    private void formatStorage(ConfirmDialog dialog) {
        dialog.dismiss();
        showpDialog(R.string.formatting);
        settingPresenter.setValue(3010, "1");
    }

    /**
     * Sends item 3011 with an empty value. presenterListener case 3011 then reloads every setting
     * from the camera.
     */
    private void restoreDefaults(ConfirmDialog dialog) {
        dialog.dismiss();
        showpDialog(getString(R.string.processing));
        settingPresenter.setValue(3011, "");
    }

    /**
     * Wires every control. The switch listeners call settingPresenter.setValue only while uiReady
     * is true, sending "1" for checked and "0" for unchecked. Rows are passed to onClick.
     */
    private void initEvent() {
        xcCamera.setOnClickListener(this);
        // This listener does not check uiReady, so every change, including ones made in code, is
        // saved through saveSensorMirror.
        sbSensorMirror.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                saveSensorMirror(view, isChecked);
            }
        });
        sbSoundRecording.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without this guard, each setChecked in onStateLoaded or presenterListener would
                // send the same value back to the camera.
                if (uiReady) {
                    setInteractive(false);
                    showpDialog();
                    settingPresenter.setValue(2007, isChecked ? "1" : "0");
                }
            }
        });
        sbTimeWatermarkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (uiReady) {
                    setInteractive(false);
                    showpDialog();
                    settingPresenter.setValue(2008, isChecked ? "1" : "0");
                }
            }
        });
        sbMotionDetection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (uiReady) {
                    showpDialog();
                    setInteractive(false);
                    settingPresenter.setValue(2006, isChecked ? "1" : "0");
                }
            }
        });
        sbAdas.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (uiReady) {
                    showpDialog();
                    setInteractive(false);
                    settingPresenter.setValue(8905, isChecked ? "1" : "0");
                }
            }
        });


        sbWdr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (uiReady) {
                    showpDialog();
                    setInteractive(false);
                    settingPresenter.setValue(2004, isChecked ? "1" : "0");
                }
            }
        });
        // Every row uses the activity as its listener; onClick tells them apart by view id.
        rlGsensorLevel.setOnClickListener(this);
        rlCyclicRecord.setOnClickListener(this);
        rlMotionDetectionTime.setOnClickListener(this);
        rlMotionDetectionSensitivity.setOnClickListener(this);
        rlCameraQuality.setOnClickListener(this);
        rlPhotoResolution.setOnClickListener(this);
        rlEv.setOnClickListener(this);
        rlFormat.setOnClickListener(this);
        rlRecovery.setOnClickListener(this);
        rlLightFrequency.setOnClickListener(this);
        rlSetLanguage.setOnClickListener(this);
        rlTVMode.setOnClickListener(this);
        rlParkingMonitor.setOnClickListener(this);
        rlParkingRecord.setOnClickListener(this);
        rlCameraName.setOnClickListener(this);
        rlScreenTimeout.setOnClickListener(this);
    }

    @Override
    public Context getAttachedContext() {
        return this;
    }

    @Override
    public void hideLoading() {
        hidepDialog();
    }

    /**
     * Runs from onCreate before initView, so the view fields are still unset here. attachView
     * comes before refreshCameraState so the presenter has a view to report to. presenterListener
     * is registered only after that call.
     */
    @Override
    protected void init() {
        super.init();
        settingPresenter = new CameraSettingPresenterImpl();
        settingPresenter.attachView(this);
        settingPresenter.refreshCameraState();
        settingPresenter.setCallback(presenterListener);
    }

    /**
     * Binds every row, text and switch from activity_novatek_setting. The camera name shown here
     * is the phone's current Wi-Fi SSID from WifiUtils, not a presenter value.
     */
    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.setting);
        rlLightFrequency = (RelativeLayout) findViewById(R.id.rl_light_frequency);
        tvLightFrequency = (TextView) findViewById(R.id.tv_light_frequency);
        rlSetLanguage = (RelativeLayout) findViewById(R.id.rl_set_language);
        tvSetLanguage = (TextView) findViewById(R.id.tv_set_language);
        rlTVMode = (RelativeLayout) findViewById(R.id.rl_tv_mode);
        tvTVMode = (TextView) findViewById(R.id.tv_tv_mode);
        rlParkingMonitor = (RelativeLayout) findViewById(R.id.rl_parking_monitor);
        tvParkingMonitor = (TextView) findViewById(R.id.tv_parking_monitor);
        rlParkingRecord = (RelativeLayout) findViewById(R.id.rl_parking_record);
        tvParkingRecord = (TextView) findViewById(R.id.tv_parking_record);
        rlDiskAllSpace = (RelativeLayout) findViewById(R.id.rl_disk_all_space);
        tvDiskAllSpace = (TextView) findViewById(R.id.tv_disk_all_space);
        rlDiskFreeSpace = (RelativeLayout) findViewById(R.id.rl_disk_free_space);
        tvDiskFreeSpace = (TextView) findViewById(R.id.tv_disk_free_space);
        xcCamera = (RelativeLayout) findViewById(R.id.xc_camera);
        rlCameraName = (RelativeLayout) findViewById(R.id.rl_camera_name);
        tvCameraName = (TextView) findViewById(R.id.tv_camera_name);
        sbSoundRecording = (SwitchButton) findViewById(R.id.sb_sound_recording);
        sbTimeWatermarkSwitch = (SwitchButton) findViewById(R.id.sb_time_watermark_switch);
        rlMotionDetection = (RelativeLayout) findViewById(R.id.rl_motion_detection);
        rlAdas = (RelativeLayout) findViewById(R.id.rl_adas);
        sbMotionDetection = (SwitchButton) findViewById(R.id.sb_motion_detection);
        sbAdas = (SwitchButton) findViewById(R.id.sb_adas);
        rlCyclicRecord = (RelativeLayout) findViewById(R.id.rl_cyclic_record);
        tvCyclicRecord = (TextView) findViewById(R.id.tv_cyclic_record);
        rlMotionDetectionTime = (RelativeLayout) findViewById(R.id.rl_motion_detection_time);
        tvMotionDetectionTime = (TextView) findViewById(R.id.tv_motion_detection_time);
        rlMotionDetectionSensitivity = (RelativeLayout) findViewById(R.id.rl_motion_detection_sensitivity);
        tvMotionDetectionSensitivity = (TextView) findViewById(R.id.tv_motion_detection_sensitivity);
        rlGsensorLevel = (RelativeLayout) findViewById(R.id.rl_gsensor_level);
        tvCamSensorLevel = (TextView) findViewById(R.id.tv_cam_sensor_level);
        rlCameraQuality = (RelativeLayout) findViewById(R.id.rl_camera_quality);
        tvCameraQuality = (TextView) findViewById(R.id.tv_camera_quality);
        rlPhotoResolution = (RelativeLayout) findViewById(R.id.rl_photo_resolution);
        tvPhotoResolution = (TextView) findViewById(R.id.tv_photo_resolution);
        rlEv = (RelativeLayout) findViewById(R.id.rl_ev);
        tvEv = (TextView) findViewById(R.id.tv_ev);
        sbWdr = (SwitchButton) findViewById(R.id.sb_wdr);
        rlWdr = (RelativeLayout) findViewById(R.id.rl_wdr);
        rlFormat = (RelativeLayout) findViewById(R.id.rl_format);
        rlRecovery = (RelativeLayout) findViewById(R.id.rl_recovery);
        tvCameraVersion = (TextView) findViewById(R.id.tv_camera_version);
        sbSensorMirror = (SwitchButton) findViewById(R.id.sb_sensor_mirror);
        rlScreenTimeout = (RelativeLayout) findViewById(R.id.rl_screen_timeout);
        tvScreenTimeout = (TextView) findViewById(R.id.tv_screen_timeout);

        String cameraName = WifiUtils.getInstance().getSsid(mContext);
        tvCameraName.setText(cameraName);
    }

    /**
     * Fills the screen from the presenter's loaded values. An empty value either hides its row or,
     * for switches, leaves the switch as it is. It also runs from onRestart, so the screen shows
     * changes made in a sub-setting screen.
     */
    @Override
    public void onStateLoaded() {
        // The firmware version is read from shared preferences with an empty default, so an
        // unknown version leaves the text blank.
        String camVersion = SharedPrefsUtils.getString(this, "camera_firmware_version", "");
        tvCameraVersion.setText(camVersion);

        String isRecVoice = settingPresenter.getValue(2007);
        if (!TextUtils.isEmpty(isRecVoice)) {
            // Same rule as presenterListener: any non-empty value other than "0" checks the
            // switch.
            sbSoundRecording.setChecked(!isRecVoice.equals("0"));
        }

        String isWatermarkOpen = settingPresenter.getValue(2008);
        if (!TextUtils.isEmpty(isWatermarkOpen)) {
            sbTimeWatermarkSwitch.setChecked(!isWatermarkOpen.equals("0"));
        }

        String gsensorLevel = settingPresenter.getDisplayName(2011);
        if (!TextUtils.isEmpty(gsensorLevel)) {
            rlGsensorLevel.setVisibility(View.VISIBLE);
            // G-sensor, cyclic record, parking monitor and screen timeout names go through
            // CameraDataUtil.translateGlobal; movie quality and EV are shown as given.
            tvCamSensorLevel.setText(CameraDataUtil.translateGlobal(gsensorLevel));
        } else {
            rlGsensorLevel.setVisibility(View.GONE);
        }

        // This row has no else branch. An empty value leaves it with whatever visibility it
        // already has, unlike the G-sensor or parking rows, which are hidden.
        String cyclicRecord = settingPresenter.getDisplayName(2003);
        if (!TextUtils.isEmpty(cyclicRecord)) {
            rlCyclicRecord.setVisibility(View.VISIBLE);
            tvCyclicRecord.setText(CameraDataUtil.translateGlobal(cyclicRecord));
        }

        String parkingMonitor = settingPresenter.getDisplayName(3038);
        if (!TextUtils.isEmpty(parkingMonitor)) {
            rlParkingMonitor.setVisibility(View.VISIBLE);
            tvParkingMonitor.setText(CameraDataUtil.translateGlobal(parkingMonitor));
        } else {
            rlParkingMonitor.setVisibility(View.GONE);
        }

        String movieQuality = settingPresenter.getDisplayName(2002);
        if (!TextUtils.isEmpty(movieQuality)) {
            rlCameraQuality.setVisibility(View.VISIBLE);
            tvCameraQuality.setText(movieQuality);
        } else {
            rlCameraQuality.setVisibility(View.GONE);
        }

        String screenTimeout = settingPresenter.getDisplayName(8040);
        if (!TextUtils.isEmpty(screenTimeout)) {
            rlScreenTimeout.setVisibility(View.VISIBLE);
            tvScreenTimeout.setText(CameraDataUtil.translateGlobal(screenTimeout));
        } else {
            rlScreenTimeout.setVisibility(View.GONE);
        }

        // The format row is only ever hidden here, when the presenter reports item 3010 as
        // unsupported; it is never made visible again.
        if (!settingPresenter.isSupported(3010)) {
            rlFormat.setVisibility(View.GONE);
        }

        String ev = settingPresenter.getDisplayName(2005);
        if (!TextUtils.isEmpty(ev)) {
            rlEv.setVisibility(View.VISIBLE);
            tvEv.setText(ev);
        }
        // The WDR row is only made visible and its switch set when a value exists; an empty value
        // leaves both unchanged.
        String wdr = settingPresenter.getValue(2004);
        if (!TextUtils.isEmpty(wdr)) {
            sbWdr.setChecked(!wdr.equals("0"));
            rlWdr.setVisibility(View.VISIBLE);
        }
        // Set last so that none of the setChecked calls above reach the camera through the switch
        // listeners.
        uiReady = true;
    }

    /**
     * Turns the listeners off before asking the presenter to load state, so the switch updates
     * made in onStateLoaded stay local.
     */
    @Override
    public void onCameraStateVerified() {
        uiReady = false;
        settingPresenter.loadState();
    }

    /**
     * Dispatches by view id. Most rows open NovatekSubSettingActivity with a title and the setting
     * item id to edit; the other rows open input or confirm dialogs.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_camera_name:
                // The dialog object comes from getInstance, so it is given the context and a fresh
                // callback before every showing. The entered text goes to setSsid for checking.
                NameInputDialog nameInputDialog = NameInputDialog.getInstance();
                nameInputDialog.init(mContext);
                nameInputDialog.setCallback(new NameInputDialog.InputDialogCallback() {
                    @Override
                    public void back(String text) {
                        setSsid(text);
                    }
                });
                nameInputDialog.showDialog();
                break;
            case R.id.xc_camera:
                // The xc_camera row edits the password: the text from this dialog goes to
                // setPassword, which enforces the eight-character minimum.
                InputDialog inputDialog = InputDialog.getInstance();
                inputDialog.init(mContext);
                inputDialog.setCallback(new InputDialog.InputDialogCallback() {
                    @Override
                    public void back(String text) {
                        setPassword(text);
                    }
                });
                inputDialog.showDialog();
                break;
            case R.id.rl_camera_quality:
                NovatekSubSettingActivity.launch(this, getString(R.string.camset_recquality), 2002);
                break;
            case R.id.rl_ev:
                NovatekSubSettingActivity.launch(this, getString(R.string.ev), 2005);
                break;
            case R.id.rl_cyclic_record:
                NovatekSubSettingActivity.launch(this, getString(R.string.cyclic_record_time), 2003);
                break;
            case R.id.rl_gsensor_level:
                NovatekSubSettingActivity.launch(this, getString(R.string.camset_gsensor_level), 2011);
                break;
            case R.id.rl_photo_resolution:
                NovatekSubSettingActivity.launch(this, getString(R.string.photo_resolution), 1002);
                break;
            case R.id.rl_format:
                // Format and restore both ask for confirmation in a dialog that cannot be
                // cancelled. Only the positive button's Runnable starts the request.
                final ConfirmDialog formatDialog = new ConfirmDialog(this);
                formatDialog.setMessage(R.string.set_isneedformat);
                formatDialog.setPositiveButton(getString(R.string.confirm), new Runnable() {
                    @Override
                    public void run() {
                        formatStorage(formatDialog);
                    }
                });
                formatDialog.setCancelable(false);
                formatDialog.show();
                break;
            case R.id.rl_recovery:
                final ConfirmDialog recoveryDialog = new ConfirmDialog(this);
                recoveryDialog.setMessage(R.string.camset_recovery_question);
                recoveryDialog.setPositiveButton(getString(R.string.confirm), new Runnable() {
                    @Override
                    public void run() {
                        restoreDefaults(recoveryDialog);
                    }
                });
                recoveryDialog.setCancelable(false);
                recoveryDialog.show();
                break;
            case R.id.rl_light_frequency:
                NovatekSubSettingActivity.launch(this, getString(R.string.light_frequency), 8114);
                break;
            case R.id.rl_set_language:
                NovatekSubSettingActivity.launch(this, getString(R.string.set_language), 3008);
                break;
            case R.id.rl_tv_mode:
                NovatekSubSettingActivity.launch(this, getString(R.string.tv_mode), 3009);
                break;
            case R.id.rl_parking_monitor:
                NovatekSubSettingActivity.launch(this, getString(R.string.parking_monitor), 3038);
                break;
            case R.id.rl_parking_record:
                NovatekSubSettingActivity.launch(this, getString(R.string.parking_record), 8903);
                break;
            case R.id.rl_motion_detection_time:
                NovatekSubSettingActivity.launch(this, getString(R.string.motion_detection_time), 8107);
                break;
            case R.id.rl_motion_detection_sensitivity:
                NovatekSubSettingActivity.launch(this, getString(R.string.motion_detection_sensitivity), 8108);
                break;
            case R.id.rl_screen_timeout:
                NovatekSubSettingActivity.launch(this, getString(R.string.screen_timeout), 8040);
                break;
        }
    }

    /**
     * The layout must be set before initView looks up views, and initView must run before
     * initEvent attaches listeners to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novatek_setting);
        init();
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity from the presenter so later presenter work no longer reaches this
        // view.
        super.onDestroy();
        settingPresenter.detachView();
    }

    /**
     * Redraws from the presenter's current values when returning, for example, from a
     * NovatekSubSettingActivity opened in onClick.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        onStateLoaded();
    }

    /**
     * The showLoading and showToast overrides connect the contract's calls to BaseActivity's
     * progress dialog and toast helpers.
     */
    @Override
    public void showLoading(String content) {
        showpDialog(content);
    }

    @Override
    public void showToast(String content) {
        super.showToast(content);
    }

    @Override
    public void showLoading(int resId) {
        showpDialog(resId);
    }

    @Override
    public void showToast(int resId) {
        super.showToast(resId);
    }

}
