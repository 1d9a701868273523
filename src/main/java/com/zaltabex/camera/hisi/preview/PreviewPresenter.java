/*
 * Runs the live-preview screen for a networked camera. It reads and changes the shared device
 * object from CameraFactory and sends start/stop and setting commands to it on background
 * AsyncTasks. Command results and pushed broadcast events become view calls. The device's mode and
 * workState strings are the shared state. Command results, broadcast events and the first state
 * load all rewrite workState and then call refreshState, which redraws the setting label, the
 * option list and the record button on the UI thread. A one-second RecordCountdownTimer shows
 * elapsed recording time or the photo delay. initConnection must run before onStart and
 * startPreview, because it sets context and the command thread.
 */
package com.zaltabex.camera.hisi.preview;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.hisi.sdk.HisiContract;
import com.zaltabex.camera.hisi.sdkv200.CameraCommands;
import com.zaltabex.camera.hisi.sdkv200.CameraCommands.CommandResult;
import com.zaltabex.camera.hisi.sdkv200.CameraDevice;
import com.zaltabex.camera.hisi.sdkv200.CameraEvent;
import com.zaltabex.camera.hisi.sdkv200.CameraService;
import com.zaltabex.camera.hisi.sdkv200.MessageParser;
import com.zaltabex.camera.hisi.sdkrev200.HisiSettingApi;
import com.zaltabex.camera.hisi.setting.HisiSettingActivity;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.dlys.executor.ThreadPoolHelper;
import com.example.ipcamera.application.VLCApplication;
import com.garsavex.questionlibrary.utils.LogUtils;
import preview.PreviewImages;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PreviewPresenter extends PreviewContract.Presenter {

    /**
     * Background thread whose looper runs the bindDevice call posted in initConnection, so the
     * network work stays off the main thread; detachView quits it.
     */
    private HandlerThread cgiThread;
    private Handler cgiHandler;
    /**
     * State load started in onStart; cancelLoad aborts it if it is still running when the view
     * detaches.
     */
    private LoadStateTask loadTask;
    private Context context;
    /**
     * The one running timer, or null. startCountdown replaces it, and stopCountdown clears it and
     * resets the time label.
     */
    private RecordCountdownTimer countdownTimer;
    /**
     * True unless the configuration reports landscape, so an undefined orientation counts as
     * portrait.
     */
    private boolean portrait = true;
    /**
     * Number of preview-source switches made after play errors. onSettingsLoaded resets it to 0,
     * and onPlayError gives up once it reaches PreviewImages.urls.length.
     */
    private int retryCount;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the presenter; it
     * runs the delayed resetRunnable posts.
     */
    private Handler mainHandler = new Handler();
    /**
     * Set by SetParamTask when it had to stop a busy device before changing a setting.
     * onSettingsLoaded then restarts recording through startRecordingCheck and clears the flag.
     */
    private boolean retryPending = false;
    /**
     * Preferences key holding which entry of PreviewImages.urls to use; onPlayError advances it
     * and saveCurrentIndex overwrites it.
     */
    private static final String PREVIEW_INDEX_KEY = "hisi_preview_index";
    private int sourceMode;
    /**
     * The phone's Wi-Fi address in dotted form, passed to bindDevice on connect and to
     * unregisterClient on detach.
     */
    private String clientIp;

    /**
     * Records the new mode on the device, sets workState from the event id, then starts or stops
     * the timer to match. The one call, from handleStateEvent, passes STATEMNG_SWITCH_WORKMODE as
     * the event, so that path sets STATEMNG_STOP and stops the timer.
     */
    private void handleWorkModeEvent(String newWorkMode, String event) {
        LogUtils.e("newWorkMode=" + newWorkMode + ",eventId=" + event);
        CameraDevice sdk = CameraFactory.getInstance().getHisiSdkV200();
        if ("STATEMNG_START".equals(event)) {
            sdk.workState = "STATEMNG_START";
        } else {
            sdk.workState = "STATEMNG_STOP";
        }
        sdk.mode = newWorkMode;
        if ("LPSE_REC".equals(newWorkMode)) {
            if (!"STATEMNG_START".equals(event)) {

            }
        }

        if ("STATEMNG_START".equals(event)) {
            startCountdown(0);
        } else {
            stopCountdown();
        }
        // Posts the redraw to the UI thread, so this method can run on any thread.
        refreshState();
    }

    /**
     * The five recording modes show the recording layout and set the record button from whether
     * workState is STATEMNG_START. The four photo modes show the photo layout whatever the state.
     * A mode matching no case leaves the view unchanged.
     */
    private void updateModeUi() {
        CameraDevice sdk = CameraFactory.getInstance().getHisiSdkV200();
        switch (sdk.mode) {
            case "NORM_REC":
            case "LOOP_REC":
            case "SLOW_REC":
            case "LPSE_REC":
            case "RECSNAP":
                if ("STATEMNG_START".equals(sdk.workState)) {
                    mView.modeChange(false);
                    mView.setRecording(true);
                } else {
                    mView.modeChange(false);
                    mView.setRecording(false);
                }
                break;
            case "DLAY_PHOTO":
                if ("STATEMNG_START".equals(sdk.workState)) {
                    mView.modeChange(true);
                } else {
                    mView.modeChange(true);
                }
                break;
            case "LPSE_PHOTO":
                if ("STATEMNG_START".equals(sdk.workState)) {
                    mView.modeChange(true);
                } else {
                    mView.modeChange(true);

                }
                break;
            case "SING_PHOTO":
                mView.modeChange(true);
                break;
            case "BURST":
                mView.modeChange(true);
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds. For example, 3725 gives 1 hour and a
     * remainder of 125, which is 2 minutes and 5 seconds, so "01:02:05". Hours are not wrapped, so
     * 90000 gives "25:00:00".
     */
    public static String formatDuration(int seconds) {
        int hours = seconds / 3600;
        int remainder = seconds % 3600;
        int minutes = remainder / 60;
        int secs = remainder % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, secs);
    }

    /**
     * First warns about storage when currentStatus is 1, 2 or 3. It then picks the current mode's
     * selected value and its comma-separated option list from modeSettings. Both start empty, so
     * an unknown mode sets an empty label.
     */
    private void refreshSettingsLabel() {
        String name = "";
        String items = "";
        CameraDevice sdk = CameraFactory.getInstance().getHisiSdkV200();

        if (sdk.currentStatus != null) {
            switch (sdk.currentStatus.status) {
                case 2:
                case 3:
                    mView.showToast(R.string.wifi_sdcard);
                    break;
                case 1:
                    mView.showToast(R.string.wifi_camera_storage);
                    break;
            }
        }
        switch (sdk.mode) {
            case "NORM_REC":
                name = sdk.modeSettings.normRecValue;
                items = sdk.modeSettings.normRecOptions;
                break;
            case "LOOP_REC":
                name = sdk.modeSettings.loopRecValue;
                items = sdk.modeSettings.loopRecOptions;
                break;
            case "LPSE_REC":
                name = sdk.modeSettings.lapseRecValue;
                items = sdk.modeSettings.lapseRecOptions;
                break;
            case "BURST":
                name = sdk.modeSettings.burstValue;
                items = sdk.modeSettings.burstOptions;
                break;
            case "RECSNAP":
                name = sdk.modeSettings.recSnapValue;
                items = sdk.modeSettings.recSnapOptions;
                break;
            case "DLAY_PHOTO":
                name = sdk.modeSettings.delayPhotoValue;
                items = sdk.modeSettings.delayPhotoOptions;
                break;
            case "LPSE_PHOTO":
                name = sdk.modeSettings.lapsePhotoValue;
                items = sdk.modeSettings.lapsePhotoOptions;
                break;
            case "SING_PHOTO":
                name = sdk.modeSettings.singlePhotoValue;
                items = sdk.modeSettings.singlePhotoOptions;
                break;
            case "SLOW_REC":
                name = sdk.modeSettings.slowRecValue;
                items = sdk.modeSettings.slowRecOptions;
                break;
        }

        mView.setSettingLabel(name);

        // A null or empty option string skips setSettingOptions, leaving the previous options on
        // screen. Otherwise "a,b,c" becomes a fixed-size three-item list backed by the split
        // array.
        if (!TextUtils.isEmpty(items)) {
            String[] split = items.split(",");
            List<String> menuItems = Arrays.asList(split);

            mView.setSettingOptions(menuItems);
        }
    }

    /**
     * Both steps touch views, so they are posted to the UI thread. This lets the timer, the tasks
     * and the receiver all call it.
     */
    @Override
    public void refreshState() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshSettingsLabel();
                updateModeUi();
            }
        });
    }

    /**
     * Codes are matched exactly against the device's error codes. Any code not listed, 0 included,
     * falls back to the generic set_failure text.
     */
    private String getErrorText(int code) {
        int resId = R.string.set_failure;
        switch (code) {
            case -1560182784:
                resId = R.string.wifi_sdcard;
                break;
            case -1560182783:
            case -1560182781:
            case -1560182780:
            case -1560182779:
                resId = R.string.wifi_camera_storage;
                break;
            case -1560182782:
                resId = R.string.error_sd_error;
                break;
            case -1560182775:
                resId = R.string.error_stop_channel_fail;
                break;
            case -1560182776:
                resId = R.string.error_start_channel_fail;
                break;
            case -1560182777:
                resId = R.string.error_channel_busy;
                break;
            case -1560182778:
                resId = R.string.error_get_channel_state_fail;
                break;
            case -1560182774:
                resId = R.string.error_snapshot_param_error;
                break;
        }

        return ThreadUtils.getString(resId);
    }

    /**
     * Sends one numeric command off the UI thread. Controls are disabled before the send. The
     * result goes through handleCommandResult, and controls come back only 1000 ms later, so taps
     * in that second are ignored.
     */
    @SuppressLint("StaticFieldLeak")
    private class ApplyModeTask extends AsyncTask<Integer, Void, CommandResult> {

        @Override
        protected CommandResult doInBackground(Integer... voids) {
            // The single argument is the command code chosen by dispatchWorkCommand.
            return CameraFactory.getInstance().getHisiSdkV200().sendCommand(voids[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.setControlsEnabled(false);
        }

        @Override
        protected void onPostExecute(CommandResult commandResult) {
            super.onPostExecute(commandResult);
            handleCommandResult(commandResult);
            mView.hideLoading();
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.setControlsEnabled(true);
                }
            }, 1000);
        }
    }

    private void runCommand(int action) {
        new ApplyModeTask().execute(Integer.valueOf(action));
    }

    // Picks the start or stop command for the current work mode depending on its state
    private void dispatchWorkCommand() {
        CameraDevice sdk = CameraFactory.getInstance().getHisiSdkV200();
        // Example: LOOP_REC while STATEMNG_START sends 13, and while stopped sends 12. BURST and
        // SING_PHOTO always send their single code. handleCommandResult treats the even code of
        // each pair as a start and the odd code as a stop.
        int cmd = -1;
        switch (sdk.mode) {
            case "NORM_REC":
                if ("STATEMNG_START".equals(sdk.workState))
                    cmd = 1;
                else
                    cmd = 0;
                break;
            case "LOOP_REC":
                if ("STATEMNG_START".equals(sdk.workState))
                    cmd = 13;
                else
                    cmd = 12;
                break;
            case "LPSE_REC":
                if ("STATEMNG_START".equals(sdk.workState))
                    cmd = 15;
                else
                    cmd = 14;
                break;
            case "BURST":
                cmd = 3;
                break;
            case "RECSNAP":
                if ("STATEMNG_START".equals(sdk.workState))
                    cmd = 17;
                else
                    cmd = 16;
                break;
            case "LPSE_PHOTO":
                if ("STATEMNG_START".equals(sdk.workState))
                    cmd = 5;
                else
                    cmd = 4;
                break;
            case "SING_PHOTO":
                cmd = 2;
                break;
            case "DLAY_PHOTO":
                if (!"STATEMNG_START".equals(sdk.workState)) {
                    cmd = 6;
                } else {
                    cmd = 7;
                }
                break;
            case "SLOW_REC":
                if ("STATEMNG_START".equals(sdk.workState)) {
                    cmd = 19;
                } else {
                    cmd = 18;
                }
                break;
        }
        runCommand(cmd);
    }

    /**
     * A result code of -1 only shows the translated error and redraws, leaving workState as it
     * was. Otherwise result.command says which command succeeded, and the switch moves workState
     * and the timer to match before the final redraw. Command 3 has no case, so it just redraws.
     */
    private void handleCommandResult(CommandResult result) {
        if (result.code == -1) {
            mView.showToast(getErrorText(result.errorCode));
            refreshState();
            return;
        }

        CameraDevice sdk = CameraFactory.getInstance().getHisiSdkV200();

        switch (result.command) {
            case 2:
                mView.showToast(R.string.takephoto_sucess);
                break;
            case 4:

                sdk.workState = "STATEMNG_START";
                startCountdown(0);
                break;
            // Command 11 is the stop that SetParamTask sends when the device is busy.
            case 11:
                sdk.workState = "STATEMNG_STOP";
                stopCountdown();
                break;
            case 6:

                sdk.workState = "STATEMNG_START";
                // Removes the last character when the text contains S, then stores the result
                // back, so later calls find no S and parse it directly. For example, "10S" becomes
                // "10" and the countdown starts at 10 seconds.
                if (sdk.timeParams.delayTime.contains("S")) {
                    sdk.timeParams.delayTime = sdk.timeParams.delayTime.substring(0, sdk.timeParams.delayTime.length() - 1);
                }
                startCountdown(Integer.parseInt(sdk.timeParams.delayTime));
                break;
            case 5:

                stopCountdown();
                // WORK_STATE_IDLE is neither start nor stop here. updateModeUi and
                // dispatchWorkCommand treat any state other than STATEMNG_START as stopped.
                sdk.workState = "WORK_STATE_IDLE";

                if (sdk.timeParams.lapseInterval.contains("S")) {
                    sdk.timeParams.lapseInterval = sdk.timeParams.lapseInterval.substring(0, sdk.timeParams.lapseInterval.length() - 1);
                }
                break;
            case 7:

                stopCountdown();
                sdk.workState = "WORK_STATE_IDLE";
                break;
            case 14:
                sdk.workState = "STATEMNG_START";
                startCountdown(0);
                break;
            case 15:

                stopCountdown();
                sdk.workState = "STATEMNG_STOP";

                break;
            case 16:
            case 10:
            case 0:
            case 18:
            case 12:
                sdk.workState = "STATEMNG_START";
                startCountdown(0);
                break;
            case 1:
            case 13:
            case 19:
            case 17:
                stopCountdown();
                sdk.workState = "STATEMNG_STOP";

                break;
        }

        // Runs for every successful command, including photo commands that change no state.
        refreshState();
    }

    /**
     * Applies a camera event pushed through MessageReceiver. The if blocks are independent, so
     * more than one may run; their start/stop handling mirrors handleCommandResult. Switches to
     * modes without live preview, and power-off, return before the work-mode and settings
     * handling.
     */
    private void handleStateEvent(CameraEvent event) {

        String newstate = event.eventId;
        String newmode = event.workMode;
        String key = event.key;
        String value = event.value;
        LogUtils.e(event.toString());
        CameraDevice sdk = CameraFactory.getInstance().getHisiSdkV200();

        // Any of the five recording modes starting restarts the elapsed-time display from zero.
        if ("STATEMNG_START".equals(newstate) && "NORM_REC".equals(newmode) ||
                "STATEMNG_START".equals(newstate) && "LOOP_REC".equals(newmode) ||
                "STATEMNG_START".equals(newstate) && "LPSE_REC".equals(newmode) ||
                "STATEMNG_START".equals(newstate) && "RECSNAP".equals(newmode) ||
                "STATEMNG_START".equals(newstate) && "SLOW_REC".equals(newmode)) {

            sdk.workState = "STATEMNG_START";
            startCountdown(0);
            refreshState();
        }

        if ("STATEMNG_STOP".equals(newstate) && "NORM_REC".equals(newmode) ||
                "STATEMNG_STOP".equals(newstate) && "LOOP_REC".equals(newmode) ||
                "STATEMNG_STOP".equals(newstate) && "LPSE_REC".equals(newmode) ||
                "STATEMNG_STOP".equals(newstate) && "RECSNAP".equals(newmode) ||
                "STATEMNG_STOP".equals(newstate) && "SLOW_REC".equals(newmode)) {

            stopCountdown();
            sdk.workState = "STATEMNG_STOP";
            refreshState();
        }

        // A single photo only shows a toast; workState is not changed for it.
        if ("STATEMNG_START".equals(newstate) && "SING_PHOTO".equals(newmode)) {
            mView.showToast(R.string.takephoto_sucess);
        }

        // The delay countdown starts from delayTime seconds after the same S-stripping as in
        // handleCommandResult.
        if ("STATEMNG_START".equals(newstate) && "DLAY_PHOTO".equals(newmode)) {

            sdk.workState = "STATEMNG_START";
            if (sdk.timeParams.delayTime.contains("S")) {
                sdk.timeParams.delayTime = sdk.timeParams.delayTime.substring(0, sdk.timeParams.delayTime.length() - 1);
            }
            startCountdown(Integer.parseInt(sdk.timeParams.delayTime));
        }
        if ("STATEMNG_STOP".equals(newstate) && "DLAY_PHOTO".equals(newmode)) {

            stopCountdown();
            sdk.workState = "STATEMNG_STOP";
        }

        if ("STATEMNG_START".equals(newstate) && "BURST".equals(newmode)) {
            mView.showToast(R.string.takephoto_sucess);
            refreshState();
        }

        if ("STATEMNG_START".equals(newstate) && "LPSE_PHOTO".equals(newmode)) {

            sdk.workState = "STATEMNG_START";
            startCountdown(0);
            refreshState();
        }
        if ("STATEMNG_STOP".equals(newstate) && "LPSE_PHOTO".equals(newmode)) {

            stopCountdown();
            sdk.workState = "STATEMNG_STOP";
            refreshState();
        }

        // HDMI_PLAYBACK and STATEMNG_POWEROFF return with no toast; the other three show a
        // mode-specific message first.
        if ("STATEMNG_SWITCH_WORKMODE".equals(newstate) && "PLAYBACK".equals(newmode) ||
                "STATEMNG_SWITCH_WORKMODE".equals(newstate) && "UVC".equals(newmode) ||
                "STATEMNG_SWITCH_WORKMODE".equals(newstate) && "USB_STORAGE".equals(newmode) ||
                "STATEMNG_SWITCH_WORKMODE".equals(newstate) && "HDMI_PLAYBACK".equals(newmode) ||
                "STATEMNG_POWEROFF".equals(newstate)) {
            if ("PLAYBACK".equals(newmode)) {
                mView.showToast(R.string.playback_mode_no_live_play);
            }
            if ("UVC".equals(newmode)) {
                mView.showToast(R.string.uvc_mode_no_live_play);
            }
            if ("USB_STORAGE".equals(newmode)) {
                mView.showToast(R.string.storage_mode_no_live_play);
            }
            return;
        }

        if ("STATEMNG_SWITCH_WORKMODE".equals(newstate)) {
            handleWorkModeEvent(newmode, newstate);
        }

        // Runs for every event that gets past the early return, including the start/stop events
        // handled above, which match no case here.
        switch (newstate) {
            case "STATEMNG_SETTING":
                // For BURST, DLAY_PHOTO and LPSE_PHOTO the value is stored only when the key is
                // MEDIAMODE. The label is still set to the value in every case, including a mode
                // not listed here.
                if (newmode != null) {
                    switch (newmode) {
                        case "NORM_REC":
                            sdk.modeSettings.normRecValue = value;
                            break;
                        case "LOOP_REC":
                            sdk.modeSettings.loopRecValue = value;
                            break;
                        case "LPSE_REC":
                            sdk.modeSettings.lapseRecValue = value;
                            break;
                        case "BURST":
                            if ("MEDIAMODE".equals(key)) {
                                sdk.modeSettings.burstValue = value;
                            }
                            break;
                        case "RECSNAP":
                            sdk.modeSettings.recSnapValue = value;
                            break;
                        case "DLAY_PHOTO":
                            if ("MEDIAMODE".equals(key)) {
                                sdk.modeSettings.delayPhotoValue = value;
                            }
                            break;
                        case "LPSE_PHOTO":
                            if ("MEDIAMODE".equals(key)) {
                                sdk.modeSettings.lapsePhotoValue = value;
                            }
                            break;
                        case "SING_PHOTO":
                            sdk.modeSettings.singlePhotoValue = value;
                            break;
                        case "SLOW_REC":
                            sdk.modeSettings.slowRecValue = value;
                            break;
                    }
                    mView.setSettingLabel(value);
                }
                break;

            case "STORAGEMNG_DEV_CONNECTING":
            case "STORAGEMNG_FS_CHECKING":
                mView.showToast(R.string.event_sdcard_preparing);
                break;

            // Clearing currentStatus stops refreshSettingsLabel, startRecordingCheck and openPage
            // from acting on a stale storage state. onReceive runs on the main thread, so calling
            // refreshSettingsLabel directly is on the UI thread.
            case "STORAGEMNG_DEV_UNPLUGED":
                mView.showToast(R.string.error_no_sd);
                sdk.currentStatus = null;
                refreshSettingsLabel();
                break;

            case "STORAGEMNG_DEV_ERROR":
            case "STORAGEMNG_FS_EXCEPTION":
            case "STORAGEMNG_FS_CHECK_FAILED":
            case "STORAGEMNG_MOUNT_FAILED":
                mView.showToast(R.string.event_sdcard_error);
                sdk.currentStatus = null;
                refreshSettingsLabel();
                break;
        }
    }

    /**
     * Changes the current mode's setting on the camera. If the device is busy, it first sends
     * command 11, which handleCommandResult maps to STATEMNG_STOP, and gives up with -1 if that
     * fails. Only NORM_REC, LOOP_REC and SING_PHOTO take a setting here; every other mode returns
     * -1.
     */
    @SuppressLint("StaticFieldLeak")
    private class SetParamTask extends AsyncTask<Void, Void, Integer> {
        private final String settingValue;

        public SetParamTask(String menuItem) {
            this.settingValue = menuItem;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            if (isDeviceBusy()) {
                CommandResult result = CameraFactory.getInstance().getHisiSdkV200().sendCommand(11);
                // Result handling touches views and the timer, so it is posted to the UI thread
                // rather than run on this background thread.
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleCommandResult(result);
                    }
                });

                if (result.code == -1) {
                    return -1;
                }
                // Written here on the background thread and read later on the UI thread by
                // onSettingsLoaded, which restarts the stopped recording.
                retryPending = true;
            } else {
                retryPending = false;
            }

            String ASetMediaMode = CameraFactory.getInstance().getHisiSdkV200().mode;
            int setModeCode = -1;
            // setModeCode is only a local selector for the switch below, not a device command
            // code.
            switch (ASetMediaMode) {
                case "LOOP_REC":
                    setModeCode = 1;
                    break;
                case "SING_PHOTO":
                    setModeCode = 2;
                    break;
                case "NORM_REC":
                    setModeCode = 0;
                    break;
            }
            switch (setModeCode) {
                case 0: {
                    // The local copy in modeSettings changes only when setParam does not return
                    // -1, so a failed set leaves the old label.
                    int resultCode = CameraFactory.getInstance().getHisiSdkV200().setParam(ASetMediaMode, "MEDIAMODE", settingValue);
                    if (-1 != resultCode) {
                        CameraFactory.getInstance().getHisiSdkV200().modeSettings.normRecValue = settingValue;
                    }
                    return resultCode;
                }
                case 1: {
                    int resultCode = CameraFactory.getInstance().getHisiSdkV200().setParam(ASetMediaMode, "LOOP_TYPE", settingValue);
                    if (-1 != resultCode) {
                        CameraFactory.getInstance().getHisiSdkV200().modeSettings.loopRecValue = settingValue;
                    }
                    return resultCode;
                }
                case 2: {
                    int resultCode = CameraFactory.getInstance().getHisiSdkV200().setParam(ASetMediaMode, "MEDIAMODE", settingValue);
                    if (-1 != resultCode) {
                        CameraFactory.getInstance().getHisiSdkV200().modeSettings.singlePhotoValue = settingValue;
                    }
                    return resultCode;
                }
            }

            return -1;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Playback is paused while the setting changes and restarted in onPostExecute whatever
            // the outcome.
            mView.stopPlayback();
            mView.showLoading();
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
            super.onPostExecute(resultCode);
            mView.startPlayback();
            mView.hideLoading();
            if (-1 != resultCode) {
                mView.showToast(R.string.set_success);
                refreshSettingsLabel();
            } else {
                mView.showToast(R.string.set_failure);
            }

        }
    }

    /**
     * Asks the device to switch to the given mode through setDeviceName. On success it records
     * that mode locally, then restarts playback at once through scheduleRefresh and redraws. On
     * failure it restarts playback and shows a toast.
     */
    @SuppressLint("StaticFieldLeak")
    private class SwitchModeTask extends AsyncTask<String, Void, Integer> {
        private String lastmode;

        @Override
        protected Integer doInBackground(String... integers) {
            // The target mode is kept on the task so onPostExecute, which gets only the result
            // code, can store it.
            lastmode = integers[0];
            return CameraFactory.getInstance().getHisiSdkV200().setDeviceName(integers[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.stopPlayback();
            mView.showLoading();
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            mView.hideLoading();
            if (-1 == integer) {
                mView.startPlayback();
                mView.showToast(R.string.set_failure);
            } else {

                CameraFactory.getInstance().getHisiSdkV200().mode = lastmode;
                scheduleRefresh(0);
                refreshState();
            }
        }
    }

    @Override
    public void startPreview() {
        // Uses the context set in initConnection, so that must run first.
        mView.showLoading();
        mView.startPlayback();
        context.startService(new Intent(context, CameraService.class));
    }

    /**
     * Cancels the state load and stops the service, then unregisters this client with the camera
     * on the IO executor to keep network work off the main thread. Finally it drops pending
     * playback restarts and shuts down the command thread.
     */
    @Override
    public void detachView() {
        super.detachView();
        cancelLoad();
        context.stopService(new Intent(context, CameraService.class));

        ThreadPoolHelper.getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HisiSettingApi.unregisterClient(CameraFactory.getInstance().getHisiSdkV200().getHost(), clientIp);
            }
        });
        mainHandler.removeCallbacksAndMessages(null);
        cgiThread.quit();
        cgiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * A single shared instance, so removeCallbacks in scheduleRefresh can cancel an earlier
     * pending restart.
     */
    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            mView.startPlayback();
        }
    };

    @Override
    public void checkCameraConnection() {
        new ConnectCameraTask().execute();
    }

    /**
     * Each play error moves the saved preview index to the next URL and retries after 300 ms. For
     * example, with 3 URLs a saved index of 2 becomes (2+1)%3 = 0. Calls 1 to 3 retry, and the
     * fourth, with no onSettingsLoaded reset between, hides loading and exits.
     */
    @Override
    public void onPlayError() {
        LogUtils.e("onPlayError retryCount = " + retryCount);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (retryCount < PreviewImages.urls.length) {
                    int savedIndex = SharedPrefsUtils.getInt(context, PREVIEW_INDEX_KEY, 0);
                    int newindex = (savedIndex + 1) % PreviewImages.urls.length;
                    SharedPrefsUtils.putInt(context, PREVIEW_INDEX_KEY, newindex);
                    retryCount++;
                    scheduleRefresh(300);
                } else {
                    mView.hideLoading();
                    mView.showToast(R.string.Abnormal_play);
                    mView.exit();
                }
            }
        });
    }

    @Override
    public boolean isDeviceBusy() {
        return CameraFactory.getInstance().getHisiSdkV200().isRecording();
    }

    /**
     * Only the four photo modes return true; every recording mode and any other value returns
     * false.
     */
    @Override
    public boolean isPhotoMode() {
        CameraDevice sdk = CameraFactory.getInstance().getHisiSdkV200();
        switch (sdk.mode) {
            case "DLAY_PHOTO":
            case "LPSE_PHOTO":
            case "BURST":
            case "SING_PHOTO": return true;
            default:
                return false;
        }
    }

    /**
     * Formatter.formatIpAddress turns the int Wi-Fi address into dotted form. bindDevice is posted
     * to the new command thread rather than run here on the caller's thread.
     */
    @Override
    public void initConnection() {
        WifiManager wifiService = (WifiManager) mView.getAttachedContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiService.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        CameraDevice sdk = CameraFactory.getInstance().getHisiSdkV200();
        clientIp = Formatter.formatIpAddress(ipAddress);
        cgiThread = new HandlerThread("Thread for PHOTO/RECORD CGI");
        cgiThread.start();
        cgiHandler = new Handler(cgiThread.getLooper());
        cgiHandler.post(new Runnable() {
            @Override
            public void run() {
                CameraFactory.getInstance().getHisiSdkV200().bindDevice(clientIp);
            }
        });
        context = mView.getAttachedContext();
    }

    /**
     * Like onConfigurationChanged, but it reads the application's current configuration instead of
     * a passed one.
     */
    @Override
    public void updateOrientation() {
        portrait = VLCApplication.getInstance().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        mView.changeOrientation(portrait);
    }

    /**
     * Controls stay disabled until LoadStateTask has read the camera's state and re-enables them
     * in onPostExecute.
     */
    @Override
    public void onStart() {
        registerReceiver(context);
        mView.showLoading();
        mView.setControlsEnabled(false);
        loadTask = new LoadStateTask();
        loadTask.execute();
    }

    // The screen's calls, answered with this presenter's steps.
    @Override
    public void initData() {
        initConnection();
    }

    @Override
    public void prepareView() {
        updateOrientation();
    }

    @Override
    public void loadViewData() {
        startPreview();
    }

    @Override
    public void onPlayLoaded() {
        onSettingsLoaded();
    }

    @Override
    public void onPlayEnd() {
        onPlayAbnormal();
    }

    @Override
    public void toggleRecord(boolean auto) {
        checkSdBeforeRecord();
    }

    /**
     * The int is passed through, where 20 selects NORM_REC and any other value SING_PHOTO.
     */
    @Override
    public void switchMode(int mode) {
        onRecordOrPhoto(mode);
    }

    @Override
    public void selectResolution(String value) {
        setSetting(value);
    }

    @Override
    public boolean isRecording() {
        return isDeviceBusy();
    }

    /**
     * Removes before posting, so at most one restart is pending. Calling it with 300 and then 0
     * runs only the second post.
     */
    public void scheduleRefresh(int delayMillis) {
        mainHandler.removeCallbacks(resetRunnable);
        mainHandler.postDelayed(resetRunnable, delayMillis);
    }

    @Override
    public void onResumeEmpty() {
    }

    /**
     * Acts as a toggle. An idle recording mode switches to SING_PHOTO, while an active recording
     * only shows a toast. Any other mode keeps the default target and switches back to NORM_REC.
     */
    @Override
    public void takePhoto() {
        CameraDevice sdk = CameraFactory.getInstance().getHisiSdkV200();
        String targetMode = "NORM_REC";
        switch (sdk.mode) {
            case "NORM_REC":
            case "LOOP_REC":
            case "SLOW_REC":
            case "LPSE_REC":
            case "RECSNAP":
                if ("STATEMNG_START".equals(sdk.workState)) {
                    mView.showToast(R.string.wifi_stoprecordingbef);
                    return;
                }
                targetMode = "SING_PHOTO";
                break;
            default:
                break;
        }
        new SwitchModeTask().execute(targetMode);

    }

    @Override
    public void onVideoStateChanged(boolean up) {
    }

    /**
     * The mode switch is hidden only in landscape while a recording mode is active.
     */
    @Override
    public void onConfigurationChanged(Configuration config) {
        portrait = config.orientation != Configuration.ORIENTATION_LANDSCAPE;
        mView.changeOrientation(portrait);
        mView.setModeSwitchVisible(isPhotoMode() || portrait);
    }

    @Override
    public void onLoadingDismissed() {
        mView.exit();
    }

    /**
     * Loads the camera's work info, configuration and record settings off the UI thread.
     * onPostExecute then rebuilds workState and the timer from runInfo, where selected means the
     * labelled mode is running.
     */
    @SuppressLint("StaticFieldLeak")
    private class LoadStateTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {

            CameraDevice sdk = CameraFactory.getInstance().getHisiSdkV200();
            // loadWorkInfo is handed sdk.runInfo, which onPostExecute then reads.
            sdk.loadWorkInfo(sdk.runInfo);
            sdk.loadCameraConfig();
            sdk.loadRecordSettings();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mView.setControlsEnabled(true);
            CameraDevice sdk = CameraFactory.getInstance().getHisiSdkV200();
            if (sdk.runInfo.selected && "NORM_REC".equals(sdk.runInfo.label) ||
                    sdk.runInfo.selected && "LOOP_REC".equals(sdk.runInfo.label) ||
                    sdk.runInfo.selected && "LPSE_REC".equals(sdk.runInfo.label) ||
                    sdk.runInfo.selected && "RECSNAP".equals(sdk.runInfo.label) ||
                    sdk.runInfo.selected && "SLOW_REC".equals(sdk.runInfo.label)) {

                sdk.workState = "STATEMNG_START";
                int elapsedSec = 0;

                try {
                    // The hint is divided by 1000 before use. For example, "65000" gives 65, so
                    // the timer resumes at 00:01:05. A non-numeric hint leaves it at 0.
                    int startTime = Integer.parseInt(sdk.runInfo.hint) / 1000;
                    elapsedSec = startTime;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                startCountdown(elapsedSec);
            }

            if (!sdk.runInfo.selected && "NORM_REC".equals(sdk.runInfo.label) ||
                    !sdk.runInfo.selected && "LOOP_REC".equals(sdk.runInfo.label) ||
                    !sdk.runInfo.selected && "LPSE_REC".equals(sdk.runInfo.label) ||
                    !sdk.runInfo.selected && "RECSNAP".equals(sdk.runInfo.label) ||
                    !sdk.runInfo.selected && "SLOW_REC".equals(sdk.runInfo.label)) {
                sdk.workState = "STATEMNG_STOP";
                stopCountdown();
            }

            if (sdk.runInfo.selected && "DLAY_PHOTO".equals(sdk.runInfo.label)) {
                sdk.workState = "STATEMNG_START";
                // Same S-stripping as in handleCommandResult before the countdown start value is
                // parsed.
                if (sdk.timeParams.delayTime.contains("S")) {
                    sdk.timeParams.delayTime = sdk.timeParams.delayTime.substring(0, sdk.timeParams.delayTime.length() - 1);
                }
                int startTime = Integer.parseInt(sdk.timeParams.delayTime);
                startCountdown(startTime);
            }
            if (!sdk.runInfo.selected && "DLAY_PHOTO".equals(sdk.runInfo.label)) {
                sdk.workState = "STATEMNG_STOP";
                stopCountdown();
            }

            if (sdk.runInfo.selected && "LPSE_PHOTO".equals(sdk.runInfo.label)) {
                sdk.workState = "STATEMNG_START";
                startCountdown(0);
            }
            if (!sdk.runInfo.selected && "LPSE_PHOTO".equals(sdk.runInfo.label)) {
                stopCountdown();
                sdk.workState = "STATEMNG_STOP";

            }

            // A label matching no branch leaves workState untouched, but the view is still
            // redrawn.
            refreshState();
        }
    }

    @Override
    public void onBufferProgress(float percent) {
        // Any value of 100 or more counts as fully buffered; anything lower shows the buffering
        // message.
        if (percent >= 100) {
            mView.hideLoading();
        } else {
            mView.showLoading(R.string.in_the_buffer);
        }
    }

    @Override
    public void saveCurrentIndex() {
        // The modulo keeps the saved value inside the URL list. For example, index 5 with 3 URLs
        // saves 2.
        SharedPrefsUtils.putInt(context, PREVIEW_INDEX_KEY, PreviewImages.currentIndex % PreviewImages.urls.length);
    }

    @Override
    public void onPlayAbnormal() {
        mView.hideLoading();
        mView.showToast(R.string.Abnormal_play);
        mView.exit();
    }

    @Override
    public void onCheckConnection() {
        mView.showToast(R.string.Check_connection);
        mView.exit();
    }

    /**
     * Status 2 or 3 reports no SD card and status 1 reports a full card. A null storage info or
     * any other status goes straight on to the start/stop command.
     */
    @Override
    public void checkSdBeforeRecord() {
        if (CameraFactory.getInstance().getHisiSdkV200().getStorageInfo() != null) {
            switch (CameraFactory.getInstance().getHisiSdkV200().getStorageInfo().status) {
                case 3:
                case 2:
                    mView.showToast(R.string.error_no_sd);
                    return;
                case 1:
                    mView.showToast(R.string.error_sd_full);
                    return;
            }
        }
        dispatchWorkCommand();
    }

    /**
     * Same gate as checkSdBeforeRecord but read from currentStatus, with a loading indicator.
     * Loading is hidden here only on refusal; otherwise ApplyModeTask hides it after the command.
     */
    @Override
    public void startRecordingCheck() {
        mView.showLoading();
        if (CameraFactory.getInstance().getHisiSdkV200().currentStatus != null) {
            switch (CameraFactory.getInstance().getHisiSdkV200().currentStatus.status) {
                case 3:
                case 2:
                    mView.showToast(R.string.wifi_sdcard);
                    mView.hideLoading();
                    return;
                case 1:
                    mView.showToast(R.string.wifi_camera_storage);
                    mView.hideLoading();
                    return;
            }
        }
        dispatchWorkCommand();
    }

    @Override
    public void onPauseEmpty() {
    }

    @Override
    public void onStop() {
        unregisterReceiver(context);
        // stopCountdown also resets the time label to 00:00:00 if a timer was running.
        stopCountdown();
    }

    @Override
    public void onIdleEmpty() {
    }

    /**
     * Reached through onPlayLoaded once playback works. It resets the error retry budget and, if
     * SetParamTask stopped a recording, starts it again. retryPending is cleared on every path.
     */
    @Override
    public void onSettingsLoaded() {
        retryCount = 0;
        CameraDevice sdk = CameraFactory.getInstance().getHisiSdkV200();
        switch (sdk.mode) {
            case "NORM_REC":
            case "LOOP_REC":
            case "SLOW_REC":
            case "LPSE_REC":
            case "RECSNAP":
                if ("STATEMNG_START".equals(sdk.workState)) {
                    mView.hideLoading();
                } else {
                    if (retryPending) {
                        startRecordingCheck();
                    } else {
                        mView.hideLoading();
                    }
                }
                break;
            default:
                mView.hideLoading();
                break;
        }
        retryPending = false;
    }

    /**
     * Opens a page, but not while the SD card is missing (status 2 or 3). If the device is busy,
     * OpenPageTask stops it first; otherwise the page opens directly.
     */
    @Override
    public void openPage(Class<?> pageClass) {
        if (CameraFactory.getInstance().getHisiSdkV200().currentStatus != null) {
            switch (CameraFactory.getInstance().getHisiSdkV200().currentStatus.status) {
                case 3:
                case 2:
                    mView.showToast(R.string.error_no_sd);
                    return;
            }
        }
        if (isDeviceBusy()) {
            new OpenPageTask(pageClass).execute();
        } else {
            mView.openActivity(pageClass);
        }
    }

    /**
     * No storage check here. A busy device is stopped through OpenSettingsTask before the settings
     * screen opens, and the photo-mode flag travels as an extra.
     */
    @Override
    public void openSettings() {
        if (isDeviceBusy()) {
            new OpenSettingsTask().execute();
            return;
        }
        Intent AIntent = new Intent(mView.getAttachedContext(), HisiSettingActivity.class);
        AIntent.putExtra("IS_PHOTO_MODE", isPhotoMode());
        mView.getAttachedContext().startActivity(AIntent);
    }

    @Override
    public void setSetting(String item) {
        new SetParamTask(item).execute();
    }

    /**
     * Sends command 1, which handleCommandResult maps to STATEMNG_STOP, and opens the page only if
     * that result code is not -1. Controls are re-enabled after 1000 ms whether or not it worked.
     */
    @SuppressLint("StaticFieldLeak")
    private class OpenPageTask extends AsyncTask<Void, Void, CommandResult> {

        private Class<?> pageClass;

        OpenPageTask(Class<?> page) {
            this.pageClass = page;
        }

        @Override
        protected CommandResult doInBackground(Void... voids) {
            return CameraFactory.getInstance().getHisiSdkV200().sendCommand(1);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
        }

        @Override
        protected void onPostExecute(CommandResult commandResult) {
            super.onPostExecute(commandResult);
            handleCommandResult(commandResult);
            mView.hideLoading();
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.setControlsEnabled(true);
                }
            }, 1000);
            if (commandResult.code == -1) {
                return;
            }
            mView.openActivity(pageClass);
        }
    }

    /**
     * Same stop-then-open sequence as OpenPageTask for the settings screen. isPhotoMode is read
     * after the stop has been applied to the device state.
     */
    @SuppressLint("StaticFieldLeak")
    private class OpenSettingsTask extends AsyncTask<Void, Void, CommandResult> {


        @Override
        protected CommandResult doInBackground(Void... voids) {
            return CameraFactory.getInstance().getHisiSdkV200().sendCommand(1);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
        }

        @Override
        protected void onPostExecute(CommandResult commandResult) {
            super.onPostExecute(commandResult);
            handleCommandResult(commandResult);
            mView.hideLoading();
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.setControlsEnabled(true);
                }
            }, 1000);
            if (commandResult.code == -1) {
                return;
            }
            Intent intent = new Intent(mView.getAttachedContext(), HisiSettingActivity.class);
            intent.putExtra("IS_PHOTO_MODE", isPhotoMode());
            mView.getAttachedContext().startActivity(intent);
        }
    }

    /**
     * Parses the broadcast's "data" extra. Unparsable data yields null and is dropped, and only
     * messages with what 0 are treated as state events.
     */
    class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Message msg = MessageParser.parse(intent.getStringExtra("data"));
            if (msg == null)
                return;

            if (msg.what == 0) {
                handleStateEvent((CameraEvent) msg.obj);
            }
        }
    }

    // Ticks once a second: counts recording time up, or the photo delay down
    class RecordCountdownTimer extends CountDownTimer {
        /**
         * Counts up in the recording branches and down in the delay-photo branch.
         */
        int remainingSeconds;

        public RecordCountdownTimer(int i) {
            // Long.MAX_VALUE as the total makes the timer effectively endless, so only cancel,
            // through stopCountdown or startCountdown, ends it.
            super(Long.MAX_VALUE, 1000);
            remainingSeconds = i;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            CameraDevice sdk = CameraFactory.getInstance().getHisiSdkV200();
            String ASetMediaMode = sdk.mode;
            String status = sdk.workState;
            boolean bStopRecord = true;

            // Shows elapsed time and frames taken so far, computed as seconds*1000 divided by the
            // interval. For example, 10 s with an interval of "500" gives 20.0, shown as
            // "00:00:10/20.000000P", since %f prints six decimals.
            if ("LPSE_PHOTO".equals(ASetMediaMode) && "STATEMNG_START".equals(status)) {
                if (sdk.timeParams.lapseInterval.contains("S")) {
                    sdk.timeParams.lapseInterval = sdk.timeParams.lapseInterval.substring(0, sdk.timeParams.lapseInterval.length() - 1);
                }
                String frameText = String.format(Locale.ENGLISH, "%s/%fP", formatDuration(remainingSeconds),
                        (double) ((remainingSeconds * 1000) / Double.parseDouble(sdk.timeParams.lapseInterval)));
                mView.setRecordTime(frameText);
                remainingSeconds++;
                bStopRecord = false;
            } else if (2 == CameraCommands.indexOfRecordType(ASetMediaMode) / 10
                    && "STATEMNG_START".equals(status)) {
                mView.setRecordTime(formatDuration(remainingSeconds));
                remainingSeconds++;
                bStopRecord = false;
            } else if ("DLAY_PHOTO".equals(ASetMediaMode)
                    && "STATEMNG_START".equals(status)) {
                // The delay only counts down and updates no label. Starting at 3, ticks take it to
                // 2, 1 and 0. At 0 the tick sets STATEMNG_STOP, and the next tick matches no
                // branch and stops the timer.
                if (remainingSeconds <= 0) {
                    status = "STATEMNG_STOP";
                    sdk.workState = status;
                }
                remainingSeconds--;
                bStopRecord = false;
            }

            // Any mode and state matching no branch cancels this timer from inside its own tick
            // and resets the label.
            if (bStopRecord) {
                stopCountdown();
            }
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * The old timer is cancelled first so two timers never update the label together; seconds is
     * the starting value.
     */
    public void startCountdown(int seconds) {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdownTimer = new RecordCountdownTimer(seconds);
        countdownTimer.start();
    }

    /**
     * The label is reset only when a timer was actually running.
     */
    public void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            mView.setRecordTime(formatDuration(0));
        }
    }

    /**
     * A cancelled AsyncTask does not run onPostExecute, so an aborted load will not re-enable
     * controls or rewrite workState.
     */
    public void cancelLoad() {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
    }

    /**
     * Null means not registered. It guards against registering twice or unregistering a receiver
     * that was never registered.
     */
    private MessageReceiver messageReceiver;

    public void registerReceiver(Context context) {
        if (messageReceiver == null) {
            messageReceiver = new MessageReceiver();
            // From Android O the flags overload is used with RECEIVER_NOT_EXPORTED, so broadcasts
            // from other apps are not delivered to this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.registerReceiver(messageReceiver, new IntentFilter("com.hisilicon.CAMERA_DEVICE.MESSAGE_ACTION"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(messageReceiver, new IntentFilter("com.hisilicon.CAMERA_DEVICE.MESSAGE_ACTION"));
            }
        }
    }

    public void unregisterReceiver(Context context) {
        if (messageReceiver != null) {
            context.unregisterReceiver(messageReceiver);
            messageReceiver = null;
        }
    }

    /**
     * Connects to the camera off the UI thread. A -1 result exits the screen with a disconnect
     * toast; otherwise playback starts, and the loading indicator stays until playback or
     * buffering hides it.
     */
    @SuppressLint("StaticFieldLeak")
    private class ConnectCameraTask extends AsyncTask<Void, String, Integer> {

        @Override
        protected Integer doInBackground(Void... voids) {
            return CameraFactory.getInstance().getHisiSdkV200().connect(new HisiContract.HisiView());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if (-1 == integer) {
                mView.hideLoading();
                mView.showToast(R.string.camera_disconnect);
                mView.exit();
                return;
            }
            mView.startPlayback();
        }
    }

    @Override
    public void onRecordOrPhoto(int type) {
        String mode;
        // Only 20 selects a recording mode; every other value, including unknown ones, selects
        // single photo.
        if (type == 20) {
            mode = "NORM_REC";
        } else {
            mode = "SING_PHOTO";

        }
        new SwitchModeTask().execute(mode);
    }
}
