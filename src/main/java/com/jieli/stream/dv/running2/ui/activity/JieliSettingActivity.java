/*
 * Shows and edits a camera device's settings over the device client. Rows are shown or hidden, and
 * switches seeded, from the shared DeviceSettingInfo held by VLCApplication. Each change or action
 * (toggle, format, factory reset) is sent as a command whose SendResponse code 1 means success and
 * any other code means failure. While the screen is started it listens for device notifications,
 * asks for product info and the access point password, and updates the firmware, password and
 * storage texts from the replies. After a successful format, an extra put on the intent in the
 * format callback reaches the caller through goBack.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.MainTabActivity;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.utils.ToastUtils;
import com.zaltabex.dlys.utils.WifiUtils;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.dlys.view.dialog.ConfirmDialog;
import com.example.ipcamera.application.VLCApplication;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.json.bean.RequestCmd;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.utils.Code;
import com.jieli.stream.dv.running2.bean.DeviceSettingInfo;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.jieli.stream.dv.running2.util.DeviceClientEX;
import com.jieli.stream.dv.running2.util.PreferencesHelper;
import com.jieli.stream.dv.running2.util.WifiHelper;
import com.kyleduo.switchbutton.SwitchButton;
import com.garsavex.questionlibrary.utils.LogUtils;

/**
 * 设置页面
 */
public class JieliSettingActivity extends BaseActivity implements View.OnClickListener {

    //摄像头设置
    private RelativeLayout mXcCamera;
    //录音设置
    private SwitchButton mSbSoundRecording;
    //录像设置Rl
    private RelativeLayout mRlCameraQuality;
    //录像Tv
    private TextView mTvCameraQuality;
    //拍照设置Rl
    private RelativeLayout rl_photo_resolution;
    //拍照设置Tv
    private TextView tv_photo_resolution;
    //录像清晰度Rl
    private RelativeLayout mRlSharpness;
    //格式化内存Rl
    private RelativeLayout mRlFormat;
    //恢复出厂设置
    private RelativeLayout mRlRecovery;
    //摄像头WIFI
    private RelativeLayout rl_camera_ssid;
    //停车监控
    private RelativeLayout rl_parking_monitor;

    //WIFI信息
    private TextView tv_wifi_name;
    private TextView tv_wifi_password;
    //水印开关
    private SwitchButton mSbTimeWatermark;
    /**
     * Parking-monitor switch. Its row is hidden when the device reports -1, but initEvent still
     * seeds and wires the switch.
     */
    private SwitchButton mSbParkingMonitor;
    //重力感应sensor灵敏度
    private RelativeLayout rl_gsensor_level;
    //延时摄影
    private RelativeLayout rl_time_lapse_video;
    // 摄像头版本
    private TextView mTvFwversion;
    //延时帧率
    private RelativeLayout rl_time_lapse_video_frame_rate;
    //视频循环录制
    private RelativeLayout rl_video_loop;
    //延时停车监控
    private RelativeLayout rl_time_lapse_parking_monitor;
    //格式化剩余容量
    private TextView tv_format;

    /**
     * Taken from VLCApplication in onCreate before initEvent runs. It drives row visibility, the
     * initial switch states and the storage numbers shown in tv_format.
     */
    private DeviceSettingInfo mDeviceSettingInfo;

    /**
     * Log tag for the error descriptions written by the notify listener.
     */
    private String tag = "JieliSettingActivity";
    private boolean mIsSwitchWantSend;
    private RelativeLayout rl_sound_recording;
    private RelativeLayout rl_time_watermark;

    /**
     * Receives device notifications only between onStart and onStop, because onStart registers it
     * and onStop unregisters it. Replies to the GET requests sent in onStart arrive here, not in
     * their SendResponse callbacks.
     */
    private final OnNotifyListener onNotifyListener = new OnNotifyListener() {
        @Override
        public void onNotify(final NotifyInfo notifyInfo) {
            LogUtils.e("topic:%s, params:%s", notifyInfo.getTopic(), notifyInfo.getParams() == null ? "null" : notifyInfo.getParams().toString());
            // A nonzero error type shows a failure toast only for the five setting topics. Errors
            // on other topics are only logged. The return keeps failed notifications out of the
            // success handling below.
            if (notifyInfo.getErrorType() != 0) {
                Log.e(tag, Code.getCodeDescription(notifyInfo.getErrorType()));
                switch (notifyInfo.getTopic()) {
                    case "GRA_SEN": // 灵敏度
                    case "VIDEO_DATE":  // 显示日期
                    case "VIDEO_MIC":   //录音
                    case "VIDEO_PAR_CAR":  // 停车自动拍摄
                    case "BOARD_VOICE": //轻按提示音
                        ToastUtils.show(R.string.set_failure);
                        break;
                    default:
                        break;
                }
                return;
            }
            // A successful notification for the same five setting topics only confirms a change
            // already sent by a switch or a sub-screen.
            switch (notifyInfo.getTopic()) {
                case "BOARD_VOICE": //轻按提示音
                case "VIDEO_MIC":   //录音
                case "VIDEO_PAR_CAR":  // 停车自动拍摄
                case "VIDEO_DATE":  // 显示日期
                case "GRA_SEN": // 灵敏度
                    ToastUtils.show(R.string.set_success);
                    break;
                case "PRODUCT_INFO":
                    // Takes the first value of the params map as a semicolon-separated product
                    // string. The full string is kept on the settings object and in shared prefs.
                    // When there are at least eight fields, the eighth is stored and shown as the
                    // firmware version. For example, "a;b;c;d;e;f;g;v2" shows "v2", while a
                    // seven-field string updates only the stored product string.
                    if (notifyInfo.getParams() != null) {
                        LogUtils.e("PRODUCT_INFO::" + notifyInfo.getParams().keySet());
                        if (notifyInfo.getParams().keySet().size() > 0) {
                            String params = (String) notifyInfo.getParams().valueAt(0);
                            mDeviceSettingInfo.set_8567(params);
                            SharedPrefsUtils.putString(mContext, "camera_version_current", params);
                            String[] split = params.split(";");
                            if (split.length >= 8) {
                                SharedPrefsUtils.putString(mContext, "camera_firmware_version", split[7]);
                                mTvFwversion.setText(split[7]);
                            }
                        }
                    }
                    break;
                case "AP_SSID_INFO":
                    Log.e("TAG223", "onNotify: pwd received");
                    // The password reply is shown and saved under the SSID the phone is currently
                    // connected to. initEvent later reads the password back with that SSID as the
                    // key. An empty password leaves both the label and the stored value unchanged.
                    String pwd = (String) notifyInfo.getParams().get("pwd");
                    if (!TextUtils.isEmpty(pwd)) {
                        tv_wifi_password.setText(pwd);
                        PreferencesHelper.putStringValue(mContext, WifiUtils.getInstance().getSsid(mContext), pwd);
                    }
                    break;
                case "SD_STATUS":
                    // Any online value other than "1", including a missing one, resets the storage
                    // text to zero free and zero total. A value of "1" changes nothing here.
                    String onlineStatus = notifyInfo.getParams().get("online");
                    if (!"1".equals(onlineStatus)) {
                        //value设置为0
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_format.setText(getString(R.string.storage_format, 0.0, 0.0));
                            }
                        });
                    }
                    break;
                case "TF_CAP":
                    // Reads the free and total figures from the shared settings object, not from
                    // this notification's params, so it shows whatever that object holds when the
                    // notification arrives. Dividing by 1024.0 turns, for example, left 2048 and
                    // total 30720 into 2.0 and 30.0.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_format.setText(getString(R.string.storage_format, mDeviceSettingInfo.getLeftStorage() / 1024.0, mDeviceSettingInfo.getTotalStorage() / 1024.0));
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // Binds every view field and hides rows the device cannot use. initEvent depends on these
        // bindings, so this must run first.
        super.initView();
        setTitle(R.string.setting);
        this.mXcCamera = findViewById(R.id.xc_camera);

        this.mSbSoundRecording = findViewById(R.id.sb_sound_recording);
        this.mRlCameraQuality = findViewById(R.id.rl_camera_quality);
        this.mTvCameraQuality = findViewById(R.id.tv_camera_quality);
        this.rl_photo_resolution = findViewById(R.id.rl_photo_resolution);
        this.tv_photo_resolution = findViewById(R.id.tv_photo_resolution);
        this.mRlSharpness = findViewById(R.id.rl_sharpness);
        this.mRlFormat = findViewById(R.id.rl_format);
        this.mRlRecovery = findViewById(R.id.rl_recovery);
        this.rl_camera_ssid = findViewById(R.id.rl_camera_ssid);
        this.rl_parking_monitor = findViewById(R.id.rl_parking_monitor);
        this.tv_wifi_name = findViewById(R.id.tv_wifi_name);
        this.tv_wifi_password = findViewById(R.id.tv_wifi_password);
        this.mSbTimeWatermark = findViewById(R.id.sb_time_watermark_switch);
        this.mSbParkingMonitor = findViewById(R.id.sb_parking_monitor_switch);
        this.rl_gsensor_level = findViewById(R.id.rl_gsensor_level);
        this.rl_time_lapse_video = findViewById(R.id.rl_time_lapse_video);
        this.mTvFwversion = findViewById(R.id.tv_fwversion);
        this.rl_time_lapse_video_frame_rate = findViewById(R.id.rl_time_lapse_video_frame_rate);
        this.rl_video_loop = findViewById(R.id.rl_video_loop);
        rl_time_lapse_parking_monitor = findViewById(R.id.rl_time_lapse_parking_monitor);
        rl_sound_recording = findViewById(R.id.rl_sound_recording);
        rl_time_watermark = findViewById(R.id.rl_time_watermark);
        tv_format = findViewById(R.id.tv_format);

        // An empty lapse-record value on the application's settings hides the time-lapse row.
        if (TextUtils.isEmpty(VLCApplication.getInstance().getDeviceSettingInfo().getLapseRecord())) {
            rl_time_lapse_video.setVisibility(View.GONE);
        }
        // The firmware text is filled from the device description only when one exists and has a
        // non-empty version. Otherwise it keeps its layout text until a PRODUCT_INFO reply
        // arrives.
        if (VLCApplication.getInstance().getDeviceDesc() != null && !TextUtils.isEmpty(VLCApplication.getInstance().getDeviceDesc().getFirmware_version())) {
            mTvFwversion.setText(VLCApplication.getInstance().getDeviceDesc().getFirmware_version());
        }
    }


    @Override
    public void onClick(View v) {
        // One shared click handler for all rows; initEvent sets this activity as the listener on
        // each of them.
        switch (v.getId()) {
            case R.id.rl_camera_quality:
                //当前设备不支持录像类型
                if (VLCApplication.getInstance().getDeviceDesc() != null) {
                    String[] frontSupport = VLCApplication.getInstance().getDeviceDesc().getRecordFrontSupport();
                    String[] rearSupport = VLCApplication.getInstance().getDeviceDesc().getRecordRearSupport();
                    if ((frontSupport == null || frontSupport.length <= 0) && (rearSupport == null || rearSupport.length <= 0)) {
                        showToast(R.string.curr_dev_not_support);
                        break;
                    }
                }

                startActivity(new Intent(mContext, RecordQualityActivity.class));
                break;
            case R.id.rl_photo_resolution:
                startActivity(new Intent(mContext, DevicePhotoQualityActivity.class));
                break;

            //格式化
            case R.id.rl_format:
                // Formatting is refused before the dialog when the SD card is not online.
                if (!VLCApplication.getInstance().isSdCardOnline()) {
                    showToast(R.string.wifi_sdcard);
                    break;
                }
                ConfirmDialog mTfCardFormatDialog = new ConfirmDialog(this);
                mTfCardFormatDialog.setMessage(getString(R.string.set_isneedformat));
                // The format command is sent only from the confirm button. Cancel and outside
                // touches send nothing, because the dialog is made non-cancelable below.
                mTfCardFormatDialog.setPositiveButton(getString(R.string.confirm), () -> {
                    ClientManager.getClient().tryToFormatTFCard(new SendResponse() {
                        @Override
                        public void onResponse(Integer code) {
                            if (code != 1) {
                                ToastUtils.show(mContext, R.string.wifi_format_sd_failure);
                            } else {
                                ToastUtils.show(mContext, R.string.wifi_format_sd_success);

                                // A freshly formatted card is shown as fully free, so the total
                                // figure is passed for both the free and total placeholders.
                                tv_format.setText(getString(R.string.storage_format, mDeviceSettingInfo.getTotalStorage() / 1024.0, mDeviceSettingInfo.getTotalStorage() / 1024.0));

                                // The flag rides on this activity's own intent, which goBack
                                // returns to the caller as the result.
                                JieliSettingActivity.this.getIntent().putExtra("autoRec", true);
                            }
                        }
                    });
                });
                mTfCardFormatDialog.setCancelable(false);
                mTfCardFormatDialog.show();
                break;
            case R.id.rl_recovery:
                ConfirmDialog confirm = new ConfirmDialog(this);
                confirm.setMessage(getString(R.string.camset_recovery_question));
                confirm.setTitle(getString(R.string.notice));
                // The factory reset is sent only after confirmation in a non-cancelable dialog.
                confirm.setPositiveButton(getString(R.string.confirm), () -> {
                    tryToSendFactoryReset();
                });
                confirm.setCancelable(false);
                confirm.show();
                break;
            case R.id.rl_camera_ssid:
                startActivity(new Intent(mContext, JieliWifiNameActivity.class));
                break;
            case R.id.rl_gsensor_level:
                startActivity(new Intent(mContext, JieliGsensorLevelSettingActivity.class));
                break;
            case R.id.rl_time_lapse_video:
                //延时摄影
                startActivity(new Intent(mContext, JieliTimeLapselSettingActivity.class));
                break;
            case R.id.rl_time_lapse_video_frame_rate:
                startActivity(new Intent(mContext, JieliTimeLapselFrameRateSettingActivity.class));
                break;
            case R.id.rl_video_loop:
                startActivity(new Intent(mContext, JieliVideoLoopSettingActivity.class));
                break;

            case R.id.rl_time_lapse_parking_monitor:
                startActivity(new Intent(mContext, JieliTimeLapseParkingMonitorSettingActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jieli_setting);

        // The settings object must be fetched before initView and initEvent, because both read it.
        // The order init, initView, initEvent matters because initEvent uses the views that
        // initView binds.
        mDeviceSettingInfo = VLCApplication.getInstance().getDeviceSettingInfo();
        Log.e("9527", "mDeviceSettingInfo = " + mDeviceSettingInfo.toString());
        init();
        initView();
        initEvent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key V logs the current settings and their exposure values. Key W sends a video exposure
        // of 3, and key X sends a photo exposure of 3, each with a success or failure toast.
        if (keyCode == KeyEvent.KEYCODE_V) {
            DeviceSettingInfo serviceSetting = VLCApplication.getInstance().getDeviceSettingInfo();
            Log.e("9527", serviceSetting.toString());
            Log.e("9527", "videoExp= " + serviceSetting.getVideoExp());
            Log.e("9527", "photoExp= " + serviceSetting.getPhotoExp());
        } else if (keyCode == KeyEvent.KEYCODE_W) {
            DeviceClientEX.tryToSetVideoExp(3, new SendResponse() {
                @Override
                public void onResponse(Integer integer) {
                    if (integer == 1) {
                        ToastUtils.show(R.string.set_success);
                    } else {
                        ToastUtils.show(R.string.set_failure);
                    }
                }
            });
        } else if (keyCode == KeyEvent.KEYCODE_X) {
            DeviceClientEX.tryToSetPhotoExp(3, new SendResponse() {
                @Override
                public void onResponse(Integer code) {
                    if (code != 1) {
                        ToastUtils.show(mContext, R.string.set_failure);
                    } else {
                        ToastUtils.show(mContext, R.string.set_success);
                    }
                }
            });
        }

        // The key is always passed on to the base class, so default handling still happens after
        // these actions.
        return super.onKeyDown(keyCode, event);
    }

    private void initEvent() {
        //录像设置
        this.mRlCameraQuality.setOnClickListener(this);
        //格式化
        this.mRlFormat.setOnClickListener(this);
        //恢复出厂设置
        this.mRlRecovery.setOnClickListener(this);
        this.rl_camera_ssid.setOnClickListener(this);
        this.rl_photo_resolution.setOnClickListener(this);
        mXcCamera.setOnClickListener(this);

        this.rl_gsensor_level.setOnClickListener(this);
        this.rl_time_lapse_video.setOnClickListener(this);
        rl_video_loop.setOnClickListener(this);
        this.rl_time_lapse_video_frame_rate.setOnClickListener(this);
        rl_time_lapse_parking_monitor.setOnClickListener(this);

        // The Wi-Fi name is set only when the current SSID is non-empty. The password is looked up
        // with that SSID as the key, and a fixed default text is shown when nothing is stored.
        String ssid = WifiUtils.getInstance().getSsid(mContext);
        if (!TextUtils.isEmpty(ssid)) {
            tv_wifi_name.setText(ssid);
        }
        String password = PreferencesHelper.getSharedPreferences(this).getString(ssid, "");
        if (TextUtils.isEmpty(password)) {
            tv_wifi_password.setText("12345678");
        } else {
            tv_wifi_password.setText(password);
        }
        //重力感应sensor不支持，则不显示灵敏度设置。
        if (mDeviceSettingInfo.getGravitySensor() == -1) {
            rl_gsensor_level.setVisibility(View.GONE);
        }
        if (mDeviceSettingInfo.getVideoParCar() == -1) {
            rl_parking_monitor.setVisibility(View.GONE);
        }
        if (mDeviceSettingInfo.getVideoLoop() == -1) {
            rl_video_loop.setVisibility(View.GONE);
        }
        if (mDeviceSettingInfo.getVideoInv() == -1) {
            rl_time_lapse_video_frame_rate.setVisibility(View.GONE);
        }
        if (mDeviceSettingInfo.getMonitorTime() == -1) {
            rl_time_lapse_parking_monitor.setVisibility(View.GONE);
        }

        // The checked state is set before the listener is attached, so seeding the switch sends no
        // command. Each later toggle sends 1 or 0 for on or off.
        mSbParkingMonitor.setChecked(mDeviceSettingInfo.isVideoParCar());
        mSbParkingMonitor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClientManager.getClient().tryToSetVideoParkCar(isChecked ? 1 : 0, new SendResponse() {
                    @Override
                    public void onResponse(Integer code) {
                        if (code != 1) {
                            ToastUtils.show(VLCApplication.getInstance(), R.string.set_failure);
                        } else {
                            ToastUtils.show(VLCApplication.getInstance(), R.string.set_success);
                        }
                    }
                });
            }
        });

        // A null video-date value means the device does not report the watermark setting, so the
        // row is hidden and no listener is attached. Otherwise the Boolean is unboxed to seed the
        // switch before the listener is wired.
        if (mDeviceSettingInfo.isVideoDate() != null) {
            rl_time_watermark.setVisibility(View.VISIBLE);
            mSbTimeWatermark.setChecked(mDeviceSettingInfo.isVideoDate());
            mSbTimeWatermark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    ClientManager.getClient().tryToSetTimeWatermark(isChecked, new SendResponse() {
                        @Override
                        public void onResponse(Integer code) {
                            if (code != 1) {
                                ToastUtils.show(VLCApplication.getInstance(), R.string.set_failure);
                            } else {
                                ToastUtils.show(VLCApplication.getInstance(), R.string.set_success);
                            }
                        }
                    });

                }
            });
        } else {
            rl_time_watermark.setVisibility(View.GONE);
        }
        // The sound recording switch follows the same pattern: a null mic value hides the row, and
        // a non-null value seeds the switch before the listener that sends changes.
        if (mDeviceSettingInfo.videoMic() != null) {
            rl_sound_recording.setVisibility(View.VISIBLE);
            mSbSoundRecording.setChecked(mDeviceSettingInfo.videoMic());
            mSbSoundRecording.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    ClientManager.getClient().tryToSetVideoMic(isChecked, new SendResponse() {
                        @Override
                        public void onResponse(Integer code) {
                            if (code != 1) {
                                ToastUtils.show(VLCApplication.getInstance(), R.string.set_failure);
                            } else {
                                ToastUtils.show(VLCApplication.getInstance(), R.string.set_success);
                            }
                        }
                    });

                }
            });
        } else {
            rl_sound_recording.setVisibility(View.GONE);
        }

        // The initial storage text uses the values already in the settings object, divided by
        // 1024.0, in the same form as the TF_CAP update.
        tv_format.setText(getString(R.string.storage_format, mDeviceSettingInfo.getLeftStorage() / 1024.0, mDeviceSettingInfo.getTotalStorage() / 1024.0));

    }


    private void tryToSendFactoryReset() {
        // Only code 1 counts as success. On success, the saved Wi-Fi data for the device is
        // cleared before the main tab screen opens.
        ClientManager.getClient().tryToFactoryReset(new SendResponse() {
            @Override
            public void onResponse(Integer code) {
                if (code != 1) {
                    ToastUtils.show(mContext, R.string.set_failure);
                } else {
                    ToastUtils.show(mContext, R.string.set_success);
                    //恢复出厂全部设置后        清除手机连接memory里面的手机wifi信息
                    removeDeviceWifiMsg();
                    startActivity(new Intent(mContext, MainTabActivity.class));
                }
            }
        });
    }

    private void removeDeviceWifiMsg() {
        // The SSID to clear comes from the "current_wifi_ssid" pref. With none stored, nothing is
        // removed.
        String connectSsid = PreferencesHelper.getSharedPreferences(VLCApplication.getInstance()).getString("current_wifi_ssid", null);
        if (!TextUtils.isEmpty(connectSsid)) {
            if (!TextUtils.isEmpty(connectSsid)) {
                //清除该wifi下保存的旧memory密码
                WifiHelper.getInstance(VLCApplication.getInstance()).removeSavedNetWork(connectSsid);
            }
            //清除该wifi在sharepre中保存的memory密码
            PreferencesHelper.remove(VLCApplication.getInstance(), connectSsid);
            //清除sharepre中保存的wifiSsid
            PreferencesHelper.remove(VLCApplication.getInstance(), "current_wifi_ssid");
        }
    }

    @Override
    protected void goBack() {
        // Returns this activity's intent as the result, so the "autoRec" extra added after a
        // successful format reaches the caller.
        setResult(RESULT_OK, getIntent());
        super.goBack();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is registered before the GET requests are sent, so their replies are not
        // missed. The SendResponse here only logs whether the request was sent, and the data
        // arrives through onNotify.
        ClientManager.getClient().registerNotifyListener(onNotifyListener);
        RequestCmd requestCmd = new RequestCmd();
        requestCmd.setTopic("PRODUCT_INFO");
        requestCmd.setOperation("GET");
        ClientManager.getClient().tryToGet(requestCmd, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                if (integer != 1) {
                    LogUtils.e("get TOPIC_PRODUCT error");
                } else {
                    LogUtils.e("get TOPIC_PRODUCT success");
                }
            }
        });

        // The access point password is requested the same way, and its reply is handled by the
        // AP_SSID_INFO branch.
        RequestCmd requestCmd1 = new RequestCmd();
        requestCmd1.setTopic("AP_SSID_INFO");
        requestCmd1.setOperation("GET");
        ClientManager.getClient().tryToGet(requestCmd1, new SendResponse() {
            @Override
            public void onResponse(Integer integer) {
                if (integer != 1) {
                    LogUtils.e("get TOPIC_PRODUCT error");
                } else {
                    LogUtils.e("get TOPIC_PRODUCT success");
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops notification delivery while the screen is hidden, which balances the registration
        // made in onStart.
        ClientManager.getClient().unregisterNotifyListener(onNotifyListener);
    }
}
