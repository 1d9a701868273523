/*
 * Drives a camera settings screen that shows values read from the connected camera and opens
 * per-setting editors. At creation it reads the photo-mode flag from the launching intent, picks a
 * presenter by CameraFactory.cameraType, looks up every row, asks the presenter to load values,
 * and only then attaches click and switch listeners. The presenter pushes values back through the
 * show and switch callbacks, which write text or checked state into the rows. Four switches send
 * their new state to presenter toggle setters unless eventsEnabled is false, and most row taps
 * open HisiSubSettingActivity with a title and a pair of key strings. Rows are hidden or shown
 * from the option fields of the active camera object, so the visible list depends on which camera
 * type is set.
 */
package com.zaltabex.camera.hisi.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.data.CameraDataUtil;
import com.zaltabex.camera.hisi.sdkrev200.CameraController;
import com.zaltabex.camera.hisi.sdkv200.CameraDevice;
import com.zaltabex.dlys.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Acts both as the screen and as the view half of SettingsContract, so the presenter attached in
 * init() calls back into the show, set and revert methods below.
 */
public class HisiSettingActivity extends BaseActivity implements View.OnClickListener, SettingsContract.SettingsView {

    /**
     * Intent extra key read in onCreate; when true the photo list is shown and the camera list
     * hidden, and the title becomes the capture-setting string.
     */
    public static final String PHOTO_MODE_EXTRA = "IS_PHOTO_MODE";
    private RelativeLayout autoRecordLayout;
    private RelativeLayout videoResolutionLayout;
    private RelativeLayout timeLapseVideoLayout;
    private RelativeLayout slowPhotographyLayout;
    private RelativeLayout loopRecordingLayout;
    private RelativeLayout lightSourceFrequencyLayout;
    private RelativeLayout microphoneLayout;
    private RelativeLayout wdrLayout;
    private RelativeLayout gyroscopeLayout;
    private RelativeLayout dateTagLayout;
    private RelativeLayout motionDetectionLayout;
    private RelativeLayout videoCodingFormatLayout;
    private RelativeLayout videoVolumeLayout;
    private RelativeLayout parkingMonitorLayout;

    private RelativeLayout photoResolutionLayout;
    private RelativeLayout timeTakingPicturesLayout;
    private RelativeLayout continuousShootingLayout;
    private RelativeLayout imageQualityLayout;
    private RelativeLayout antiShakeLayout;
    private RelativeLayout pipLayout;
    private RelativeLayout exposureCompensationLayout;
    private RelativeLayout whiteBalanceLayout;
    private RelativeLayout colorLayout;
    private RelativeLayout imagingFieldLayout;
    private RelativeLayout isoLayout;
    private RelativeLayout sharpnessLayout;
    private RelativeLayout gpsLayout;
    private RelativeLayout rotateLayout;
    private RelativeLayout underwaterModeLayout;
    private RelativeLayout screenProtectorLayout;
    private RelativeLayout timedShutdownLayout;
    private RelativeLayout tvFormatLayout;
    private RelativeLayout setTimeLayout;
    private RelativeLayout keySoundLayout;
    private RelativeLayout cameraLanguageLayout;
    private RelativeLayout cameraWifiSettingsLayout;
    private RelativeLayout formatCameraLayout;
    private RelativeLayout restoreSettingsLayout;
    private LinearLayout cameraVersionLayout;
    private RelativeLayout gsensorLevelLayout;
    private RelativeLayout videoPreviewDirectionLayout;
    private RelativeLayout lowPowerProtectLayout;

    private TextView videoResolutionText;
    private TextView timeLapseVideoText;
    private TextView slowPhotographyText;
    private TextView loopRecordingText;
    private TextView lightSourceFrequencyText;
    private TextView videoCodingFormatText;
    private TextView videoVolumeText;
    private TextView gsensorLevelText;
    private TextView parkingMonitorText;

    private SwitchButton autoRecordSwitch;
    private SwitchButton microphoneSwitch;
    private SwitchButton wdrSwitch;
    private SwitchButton gyroscopeSwitch;
    private SwitchButton dateTagSwitch;
    private SwitchButton antiShakeSwitch;
    private SwitchButton gpsSwitch;
    private SwitchButton rotateSwitch;
    private SwitchButton underwaterModeSwitch;
    private SwitchButton keySoundSwitch;
    private SwitchButton motionDetectionSwitch;
    private SwitchButton centerPhotometrySwitch;
    private SwitchButton ledStateSwitch;

    private TextView photoResolutionText;
    private TextView timeTakingPicturesText;
    private TextView continuousShootingText;
    private TextView imageQualityText;
    private TextView pipText;
    private TextView exposureCompensationText;
    private TextView whiteBalanceText;
    private TextView colorText;
    private TextView imagingFieldText;
    private TextView isoText;
    private TextView sharpnessText;
    private TextView screenProtectorText;
    private TextView screenBrightnessText;
    private TextView timedShutdownText;
    private TextView tvFormatText;
    private TextView setTimeText;
    private TextView cameraLanguageText;
    private TextView cameraVersionText;
    private TextView videoPreviewDirectionText;
    private TextView lowPowerProtectText;

    /**
     * Set from the intent before initView() runs, because initView() reads it to choose the title
     * and which of the two lists to hide.
     */
    private boolean isPhotoMode;
    private LinearLayout photoListLayout;
    private LinearLayout cameraListLayout;

    /**
     * Created in init() according to CameraFactory.cameraType; every listener and
     * refreshSettings() use it, so it must exist before either runs.
     */
    private SettingsContract.SettingsPresenter presenter;
    /**
     * Gate checked first by all four switch listeners; while false, a checked change, including
     * one made by setChecked from the callbacks below, reaches no presenter setter. Only
     * setControlsEnabled changes it.
     */
    private boolean eventsEnabled = true;

    /**
     * Registers the row click handler and the four switch listeners, then adjusts row visibility
     * from the active camera's option data. It runs after refreshSettings() in onCreate, so it
     * needs views from initView() and the presenter from init().
     */
    private void initEvent() {
        videoResolutionLayout.setOnClickListener(this);
        timeLapseVideoLayout.setOnClickListener(this);
        slowPhotographyLayout.setOnClickListener(this);
        loopRecordingLayout.setOnClickListener(this);
        lightSourceFrequencyLayout.setOnClickListener(this);

        photoResolutionLayout.setOnClickListener(this);
        timeTakingPicturesLayout.setOnClickListener(this);
        continuousShootingLayout.setOnClickListener(this);
        imageQualityLayout.setOnClickListener(this);
        pipLayout.setOnClickListener(this);
        exposureCompensationLayout.setOnClickListener(this);
        whiteBalanceLayout.setOnClickListener(this);
        colorLayout.setOnClickListener(this);
        imagingFieldLayout.setOnClickListener(this);
        isoLayout.setOnClickListener(this);
        sharpnessLayout.setOnClickListener(this);
        screenProtectorLayout.setOnClickListener(this);
        timedShutdownLayout.setOnClickListener(this);
        tvFormatLayout.setOnClickListener(this);
        setTimeLayout.setOnClickListener(this);
        cameraLanguageLayout.setOnClickListener(this);
        cameraWifiSettingsLayout.setOnClickListener(this);
        formatCameraLayout.setOnClickListener(this);
        restoreSettingsLayout.setOnClickListener(this);
        cameraVersionLayout.setOnClickListener(this);

        videoCodingFormatLayout.setOnClickListener(this);
        videoVolumeLayout.setOnClickListener(this);
        parkingMonitorLayout.setOnClickListener(this);
        gsensorLevelLayout.setOnClickListener(this);
        videoPreviewDirectionLayout.setOnClickListener(this);
        lowPowerProtectLayout.setOnClickListener(this);
        // Each switch maps to a numbered presenter setter: microphone to the fourth, date tag to
        // the first, rotate to the second, key sound to the third; the matching set and revert
        // callbacks below use the same pairing.
        microphoneSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Returning early keeps a change made while controls are disabled from being sent
                // to the camera as a user edit.
                if (!eventsEnabled) return;
                presenter.setFourthToggle(isChecked);
            }
        });
        dateTagSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!eventsEnabled) return;
                presenter.setFirstToggle(isChecked);
            }
        });
        rotateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!eventsEnabled) return;
                presenter.setSecondToggle(isChecked);
            }
        });
        keySoundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!eventsEnabled) return;
                presenter.setThirdToggle(isChecked);
            }
        });

        // For the type 8 camera, rows whose option lists are null are hidden so the user cannot
        // open an editor with nothing to choose from.
        if (CameraFactory.cameraType == 8) {
            CameraDevice cameraDevice = CameraFactory.getInstance().getHisiSdkV200();

            if (cameraDevice.modeSettings.normRecOptions == null) {
                videoResolutionLayout.setVisibility(View.GONE);
            }
            if (cameraDevice.modeSettings.loopTypeOptions == null) {
                loopRecordingLayout.setVisibility(View.GONE);
            }
            if (cameraDevice.modeSettings.singlePhotoOptions == null) {
                photoResolutionLayout.setVisibility(View.GONE);
            }
            // The screen-saver row is set explicitly either way, overriding whatever visibility it
            // had before this point.
            if (cameraDevice.powerSettings.screenDormantParam != null) {
                screenProtectorLayout.setVisibility(View.VISIBLE);
            } else {
                screenProtectorLayout.setVisibility(View.GONE);
            }
        }

        // For the type 11 camera, an int flag of -1 marks a feature the camera lacks; any other
        // value shows the row. For example keyToneEnabled of 0 still shows the key-sound row that
        // initView() hid.
        if (CameraFactory.cameraType == 11) {
            CameraController cameraController = CameraFactory.getInstance().getHisiSdkRev200();

            if (-1 != cameraController.cameraConfig.keyToneEnabled) {
                keySoundLayout.setVisibility(View.VISIBLE);
            } else {
                keySoundLayout.setVisibility(View.GONE);
            }
            if (-1 != cameraController.cameraConfig.flipEnabled) {
                rotateLayout.setVisibility(View.VISIBLE);
            } else {
                rotateLayout.setVisibility(View.GONE);
            }
            if (-1 != cameraController.cameraConfig.osdEnabled) {
                dateTagLayout.setVisibility(View.VISIBLE);
            } else {
                dateTagLayout.setVisibility(View.GONE);
            }
            if (-1 != cameraController.cameraConfig.audioEnabled) {
                microphoneLayout.setVisibility(View.VISIBLE);
            } else {
                microphoneLayout.setVisibility(View.GONE);
            }
            // The Wi-Fi row is forced visible only for this camera type; for others it keeps its
            // earlier visibility.
            cameraWifiSettingsLayout.setVisibility(View.VISIBLE);

            // These three rows and the G-sensor row below are only ever switched on here; a null
            // option list leaves them as they already were rather than hiding them.
            if (cameraController.systemSettings.gsrParkingOptions != null) {
                parkingMonitorLayout.setVisibility(View.VISIBLE);
            }
            if (cameraController.systemSettings.volumeOptions != null) {
                videoVolumeLayout.setVisibility(View.VISIBLE);
            }
            if (cameraController.recordSettings.payloadTypeOptions != null) {
                videoCodingFormatLayout.setVisibility(View.VISIBLE);
            }

            // Unlike the rows above, a null list here hides the row, so photo resolution, video
            // resolution and loop recording disappear when the camera reports no choices.
            if (cameraController.recordSettings.photoModeOptions == null) {
                photoResolutionLayout.setVisibility(View.GONE);
            }
            if (cameraController.systemSettings.gsrSensitivityOptions != null) {
                gsensorLevelLayout.setVisibility(View.VISIBLE);
            }
            if (cameraController.recordSettings.recordModeOptions == null) {
                videoResolutionLayout.setVisibility(View.GONE);
            }
            if (cameraController.recordSettings.splitTimeOptions == null) {
                loopRecordingLayout.setVisibility(View.GONE);
            }
            if (cameraController.systemSettings.screenDormantOptions != null) {
                screenProtectorLayout.setVisibility(View.VISIBLE);
            } else {
                screenProtectorLayout.setVisibility(View.GONE);
            }
            // Time-lapse needs both the option list and a current value; if either is null the row
            // is hidden.
            if (cameraController.systemSettings.lapseOptions == null
                    || cameraController.systemSettings.lapse == null) {
                timeLapseVideoLayout.setVisibility(View.GONE);
            } else {
                timeLapseVideoLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Asks the presenter to fetch current values; results arrive later through the show and switch
     * callbacks, not as a return value.
     */
    private void refreshSettings() {
        presenter.loadInfo();
    }

    /**
     * Chooses the presenter implementation and attaches this view to it; onCreate calls it before
     * initView(), and everything that touches presenter depends on that order.
     */
    @Override
    protected void init() {
        super.init();
        // 8: HiSilicon SDK v200 camera, 11: SDK rev200 camera
        if (CameraFactory.cameraType == 8) {
            presenter = new CameraSettingPresenter();
        } else if (CameraFactory.cameraType == 11) {
            presenter = new CameraSettingPresenter2();
        } else {
            presenter = new GeneralSettingPresenter();
        }
        presenter.attachView(this);
    }

    /**
     * Looks up every row, text and switch, sets the title, and applies the fixed visibility rules
     * that do not depend on camera data.
     */
    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.video_setting);
        // The second setTitle replaces the first, so photo mode ends up with the capture-setting
        // title.
        if (isPhotoMode) {
            setTitle(R.string.capture_setting);
        }

        photoListLayout = findViewById(R.id.ll_photo_list);
        cameraListLayout = findViewById(R.id.ll_camera_list);

        autoRecordLayout = findViewById(R.id.rl_aotu_record);
        videoResolutionLayout = findViewById(R.id.rl_video_resolution);
        timeLapseVideoLayout = findViewById(R.id.rl_time_lapse_video);
        slowPhotographyLayout = findViewById(R.id.rl_slow_photography);
        loopRecordingLayout = findViewById(R.id.rl_loop_recording);
        lightSourceFrequencyLayout = findViewById(R.id.rl_light_source_frequency);
        microphoneLayout = findViewById(R.id.rl_microphone);
        wdrLayout = findViewById(R.id.rl_wdr);
        gyroscopeLayout = findViewById(R.id.rl_gyroscope);
        dateTagLayout = findViewById(R.id.rl_date_tag);
        motionDetectionLayout = findViewById(R.id.rl_motiondetection);
        videoCodingFormatLayout = findViewById(R.id.rl_video_coding_format);
        videoVolumeLayout = findViewById(R.id.rl_video_volume);
        parkingMonitorLayout = findViewById(R.id.rl_parking_monitor);

        photoResolutionLayout = findViewById(R.id.rl_photo_resolution);
        timeTakingPicturesLayout = findViewById(R.id.rl_time_taking_pictures);
        continuousShootingLayout = findViewById(R.id.rl_continuous_shooting);
        imageQualityLayout = findViewById(R.id.rl_image_quality);
        antiShakeLayout = findViewById(R.id.rl_anti_shake);
        pipLayout = findViewById(R.id.rl_pip);
        exposureCompensationLayout = findViewById(R.id.rl_exposure_compensation);
        whiteBalanceLayout = findViewById(R.id.rl_white_balance);
        colorLayout = findViewById(R.id.rl_color);
        imagingFieldLayout = findViewById(R.id.rl_imaging_field);
        isoLayout = findViewById(R.id.rl_iso);
        sharpnessLayout = findViewById(R.id.rl_sharpness);
        gpsLayout = findViewById(R.id.rl_gps);
        rotateLayout = findViewById(R.id.rl_rotate);
        underwaterModeLayout = findViewById(R.id.rl_underwater_mode);
        screenProtectorLayout = findViewById(R.id.rl_screen_protector);
        timedShutdownLayout = findViewById(R.id.rl_timed_shutdown);
        tvFormatLayout = findViewById(R.id.rl_tv_format);
        setTimeLayout = findViewById(R.id.rl_set_time);

        keySoundLayout = findViewById(R.id.rl_key_sound);
        cameraLanguageLayout = findViewById(R.id.rl_camera_language);
        cameraWifiSettingsLayout = findViewById(R.id.rl_camera_wifi_settings);
        formatCameraLayout = findViewById(R.id.rl_format_camera);
        restoreSettingsLayout = findViewById(R.id.rl_restore_settings);
        cameraVersionLayout = findViewById(R.id.rl_camera_version);
        gsensorLevelLayout = findViewById(R.id.rl_camset_gsensor_level);
        videoPreviewDirectionLayout = findViewById(R.id.rl_video_preview_direction);
        lowPowerProtectLayout = findViewById(R.id.rl_low_power_protect);

        videoResolutionText = findViewById(R.id.tv_video_resolution);
        timeLapseVideoText = findViewById(R.id.tv_time_lapse_video);
        slowPhotographyText = findViewById(R.id.tv_slow_photography);
        loopRecordingText = findViewById(R.id.tv_loop_recording);
        lightSourceFrequencyText = findViewById(R.id.tv_light_source_frequency);
        videoCodingFormatText = findViewById(R.id.tv_video_coding_format);
        videoVolumeText = findViewById(R.id.tv_video_volume);
        gsensorLevelText = findViewById(R.id.tv_camset_gsensor_level);
        parkingMonitorText = findViewById(R.id.tv_parking_monitor);

        photoResolutionText = findViewById(R.id.tv_photo_resolution);
        timeTakingPicturesText = findViewById(R.id.tv_time_taking_pictures);
        continuousShootingText = findViewById(R.id.tv_continuous_shooting);
        imageQualityText = findViewById(R.id.tv_image_quality);
        pipText = findViewById(R.id.tv_pip);
        exposureCompensationText = findViewById(R.id.tv_exposure_compensation);
        whiteBalanceText = findViewById(R.id.tv_white_balance);
        colorText = findViewById(R.id.tv_color);
        imagingFieldText = findViewById(R.id.tv_imaging_field);
        isoText = findViewById(R.id.tv_iso);
        sharpnessText = findViewById(R.id.tv_sharpness);
        screenProtectorText = findViewById(R.id.tv_screen_protector);
        screenBrightnessText = findViewById(R.id.tv_screen_brightness);
        timedShutdownText = findViewById(R.id.tv_timed_shutdown);
        tvFormatText = findViewById(R.id.tv_tv_format);
        setTimeText = findViewById(R.id.tv_set_time);
        cameraLanguageText = findViewById(R.id.tv_camera_language);
        cameraVersionText = findViewById(R.id.tv_camera_version);
        videoPreviewDirectionText = findViewById(R.id.tv_video_preview_direction);
        lowPowerProtectText = findViewById(R.id.tv_low_power_protect);

        autoRecordSwitch = findViewById(R.id.sb_auto_record);
        microphoneSwitch = findViewById(R.id.sb_microphone);
        wdrSwitch = findViewById(R.id.sb_wdr);
        gyroscopeSwitch = findViewById(R.id.sb_gyroscope);
        dateTagSwitch = findViewById(R.id.sb_date_tag);
        antiShakeSwitch = findViewById(R.id.sb_anti_shake);
        gpsSwitch = findViewById(R.id.sb_gps);
        rotateSwitch = findViewById(R.id.sb_rotate);
        underwaterModeSwitch = findViewById(R.id.sb_underwater_mode);
        keySoundSwitch = findViewById(R.id.sb_key_sound);
        motionDetectionSwitch = findViewById(R.id.sb_motiondetection);
        centerPhotometrySwitch = findViewById(R.id.sb_center_photometry);
        ledStateSwitch = findViewById(R.id.sb_led_state);

        // These five rows start hidden for every camera; initEvent() may later show the key-sound
        // row for the type 11 camera.
        imagingFieldLayout.setVisibility(View.GONE);
        underwaterModeLayout.setVisibility(View.GONE);
        keySoundLayout.setVisibility(View.GONE);
        gyroscopeLayout.setVisibility(View.GONE);
        setTimeLayout.setVisibility(View.GONE);

        // Exactly one of the two lists stays visible, chosen by isPhotoMode.
        if (isPhotoMode) {
            cameraListLayout.setVisibility(View.GONE);

        } else {
            photoListLayout.setVisibility(View.GONE);
        }

        // The rotate row is always hidden for the type 8 camera; initEvent() never shows it again
        // for that type.
        if (CameraFactory.cameraType == 8) {
            rotateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter calls this to turn the switch-listener gate on or off; it changes no widget's
     * enabled state.
     */
    @Override
    public void setControlsEnabled(boolean enable) {
        eventsEnabled = enable;
    }

    /**
     * Each show callback runs the value through CameraDataUtil.translateGlobal and writes it into
     * a row text; the row it fills goes by this code, for example the bitrate value lands in the
     * parking-monitor text.
     */
    @Override
    public void showBitrate(String bitrates) {
        parkingMonitorText.setText(CameraDataUtil.translateGlobal(bitrates));
    }

    /**
     * The frame-rate value is written to the G-sensor level text.
     */
    @Override
    public void showFrameRate(String frameRate) {
        gsensorLevelText.setText(CameraDataUtil.translateGlobal(frameRate));
    }

    /**
     * The resolution value goes into the screen-saver row text.
     */
    @Override
    public void showResolution(String resolution) {
        screenProtectorText.setText(CameraDataUtil.translateGlobal(resolution));
    }

    /**
     * The encoder value is shown in the video volume row.
     */
    @Override
    public void showEncoder(String encoder) {
        videoVolumeText.setText(CameraDataUtil.translateGlobal(encoder));
    }

    /**
     * The duration value fills the photo resolution text.
     */
    @Override
    public void showDuration(String duration) {
        photoResolutionText.setText(CameraDataUtil.translateGlobal(duration));
    }

    /**
     * The loop-time value fills the video preview direction text.
     */
    @Override
    public void showLoopTime(String loopTime) {
        videoPreviewDirectionText.setText(CameraDataUtil.translateGlobal(loopTime));
    }

    /**
     * The capacity value fills the video resolution text.
     */
    @Override
    public void showCapacity(String capacity) {
        videoResolutionText.setText(CameraDataUtil.translateGlobal(capacity));
    }

    /**
     * The storage value fills the loop recording text.
     */
    @Override
    public void showStorage(String storage) {
        loopRecordingText.setText(CameraDataUtil.translateGlobal(storage));
    }

    /**
     * This one, showQuality and showFormat set the raw string with no translation step.
     */
    @Override
    public void showPhotoSize(String photoSize) {
        lowPowerProtectText.setText(photoSize);
    }

    @Override
    public void showQuality(String quality) {
        videoCodingFormatText.setText(quality);
    }

    @Override
    public void showFormat(String string) {
        cameraVersionText.setText(string);
    }

    /**
     * An empty or null source leaves the time-lapse text unchanged instead of clearing it.
     */
    @Override
    public void showAudioSource(String source) {
        String audioSource = source;
        if (TextUtils.isEmpty(source)) {
            return;
        }
        timeLapseVideoText.setText(CameraDataUtil.translateGlobal(audioSource));
    }

    @Override
    public void showBright(String bright) {
        // Written raw into the screen brightness text with no translation.
        screenBrightnessText.setText(bright);
    }

    /**
     * Sets the microphone switch; if eventsEnabled is true at this point, its listener forwards
     * the state to setFourthToggle.
     */
    @Override
    public void setSwitchOn(boolean checked) {
        microphoneSwitch.setChecked(checked);
    }

    @Override
    public void setFirstSwitch(boolean checked) {
        dateTagSwitch.setChecked(checked);
    }

    @Override
    public void setSecondSwitch(boolean checked) {
        rotateSwitch.setChecked(checked);
    }

    @Override
    public void setThirdSwitch(boolean checked) {
        keySoundSwitch.setChecked(checked);
    }

    /**
     * Each revert flips the switch's current checked state, so calling it twice restores the
     * original; revertFourthSwitch flips the microphone switch.
     */
    @Override
    public void revertFirstSwitch() {
        dateTagSwitch.setChecked(!dateTagSwitch.isChecked());
    }

    @Override
    public void revertSecondSwitch() {
        rotateSwitch.setChecked(!rotateSwitch.isChecked());
    }

    @Override
    public void revertThirdSwitch() {
        keySoundSwitch.setChecked(!keySoundSwitch.isChecked());
    }

    @Override
    public void revertFourthSwitch() {
        microphoneSwitch.setChecked(!microphoneSwitch.isChecked());
    }


    /**
     * The three loading overloads all forward to the base class progress dialog, and hideLoading
     * closes it.
     */
    @Override
    public void showLoading(String msg) {
        showpDialog(msg);
    }

    @Override
    public void showLoading(int resId) {
        showpDialog(resId);
    }

    @Override
    public void showLoading() {
        showpDialog();
    }

    @Override
    public void hideLoading() {
        hidepDialog();
    }

    /**
     * Both toast overloads only delegate to the base class so the presenter can reach them through
     * the view interface.
     */
    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showToast(int resId) {
        super.showToast(resId);
    }

    /**
     * Most rows open HisiSubSettingActivity with a numeric argument, a title and two key strings;
     * some pass an empty string as one of the keys. Tapping a row with no matching case, such as
     * any switch row, does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_video_resolution:
                HisiSubSettingActivity.start(this, 0,
                        getString(R.string.Video_resolution), "NORM_REC", "MEDIAMODE");
                break;
            case R.id.rl_time_lapse_video:
                HisiSubSettingActivity.start(this, 7,
                        getString(R.string.timelapse_record), "", "FH_LAPESE");
                break;
            case R.id.rl_loop_recording:
                // The type 11 camera uses a different key pair for loop recording than the other
                // camera types.
                if (CameraFactory.cameraType == 11) {
                    HisiSubSettingActivity.start(this, 0,
                            getString(R.string.cyclic_record), "NORM_REC", "Rec_Split_Time");
                } else {
                    HisiSubSettingActivity.start(this, 0,
                            getString(R.string.cyclic_record), "LOOP_REC", "LOOP_TYPE");
                }
                break;
            case R.id.rl_photo_resolution:
                // Photo resolution likewise uses a different first key for the type 11 camera.
                if (CameraFactory.cameraType == 11) {
                    HisiSubSettingActivity.start(this, 0,
                            getString(R.string.photo_resolution), "PHOTO", "MEDIAMODE");
                } else {
                    HisiSubSettingActivity.start(this, 0,
                            getString(R.string.photo_resolution), "SING_PHOTO", "MEDIAMODE");
                }
                break;
            case R.id.rl_screen_protector:
                HisiSubSettingActivity.start(this, 1,
                        getString(R.string.screensavers), "", "SCREEN_DORMANT");
                break;
            case R.id.rl_camera_wifi_settings:
                startActivity(new Intent(this, ModifyWifiActivity.class));
                break;
            case R.id.rl_format_camera:
                // Formatting only happens after the user confirms; cancel just closes the dialog.
                AlertDialog.Builder formatBuilder = new AlertDialog.Builder(this);
                formatBuilder.setMessage(getString(R.string.set_isneedformat));
                formatBuilder.setTitle(getString(R.string.wifi_stopwarning));
                formatBuilder.setPositiveButton(getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The dialog is dismissed before the presenter call, so any
                                // loading dialog the presenter shows is not stacked on the
                                // confirmation.
                                presenter.formatSd();
                            }
                        });
                formatBuilder.setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                formatBuilder.create().show();
                break;
            case R.id.rl_restore_settings:
                AlertDialog.Builder restoreBuilder = new AlertDialog.Builder(this);
                restoreBuilder.setMessage(getString(R.string.camset_recovery_question));
                restoreBuilder.setTitle(getString(R.string.notice));
                // Confirming asks the presenter to reboot the device.
                restoreBuilder.setPositiveButton(getString(R.string.confirm),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.rebootDevice();
                            }
                        });
                restoreBuilder.setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                restoreBuilder.create().show();
                break;

            case R.id.rl_video_coding_format:
                HisiSubSettingActivity.start(this, 2,
                        getString(R.string.video_coding_format), "NORM_REC", "ENC_PAYLOAD_TYPE");
                break;
            case R.id.rl_video_volume:
                HisiSubSettingActivity.start(this, 3,
                        getString(R.string.video_volume), "NORM_REC", "VOLUME");
                break;

            case R.id.rl_parking_monitor:
                HisiSubSettingActivity.start(this, 5,
                        getString(R.string.parking_monitor), "NORM_REC", "GSR_PARKING");
                break;
            case R.id.rl_camset_gsensor_level:
                HisiSubSettingActivity.start(this, 4,
                        getString(R.string.camset_gsensor_level), "NORM_REC", "GSR_SENSITIVITY");
                break;
            case R.id.rl_video_preview_direction:
                HisiSubSettingActivity.start(this, 6,
                        getString(R.string.shot_switching), "SHOT_SWITCHING", "");
                break;
            case R.id.rl_low_power_protect:
                HisiSubSettingActivity.start(this, 8,
                        getString(R.string.low_power_protect), "", "LOW_POWER_PROTECT");
                break;

        }
    }

    /**
     * The order of these calls matters: the extra is read before initView() uses it, init()
     * creates the presenter that refreshSettings() needs, and initView() fills the fields
     * initEvent() uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hisi_setting);

        isPhotoMode = getIntent().getBooleanExtra(PHOTO_MODE_EXTRA, false);
        init();
        initView();
        refreshSettings();
        // Listeners are attached after the load request, so switch states set during any
        // synchronous part of loadInfo are not sent back to the presenter.
        initEvent();
    }

    /**
     * Reloads values when the screen comes back after being stopped, for example on return from a
     * sub-setting or Wi-Fi screen, so edits made there show here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        refreshSettings();
    }

    /**
     * Lets the presenter open another screen by class through the base class starter.
     */
    @Override
    public void navigateTo(Class<?> destination) {
        super._startActivity(destination);
    }
}
