/*
 * Runs a Wi‑Fi camera's live-preview screen. It turns view callbacks into calls on the controller
 * from CameraFactory, and it reflects that controller's remoteMode and workState back into the
 * view. Camera round-trips run in AsyncTasks: their onPreExecute and onPostExecute show loading
 * and disable or re-enable controls. After startPreview, a polling thread refreshes work status
 * every two seconds and reconciles workState, lastState and the elapsed-time counter on the posted
 * side. Device events arrive as broadcasts, are parsed by MessageReceiver and routed through
 * handleDeviceMessage. init must run first because it sets appContext and the worker looper;
 * stopPreview ends polling, the receiver and the counter, and detachView tears down the rest.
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
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.hisi.sdk.HisiContract;
import com.zaltabex.camera.hisi.sdkrev200.CameraCommands;
import com.zaltabex.camera.hisi.sdkrev200.CameraController;
import com.zaltabex.camera.hisi.sdkrev200.MessageService;
import com.zaltabex.camera.hisi.sdkrev200.SyncMessageParser;
import com.zaltabex.camera.hisi.sdkrev200.SyncStateMessage;
import com.zaltabex.camera.hisi.setting.HisiSettingActivity;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.zaltabex.dlys.utils.AppState;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.dlys.executor.ThreadPoolHelper;
import com.example.ipcamera.application.VLCApplication;
import com.garsavex.questionlibrary.utils.LogUtils;

import preview.PreviewImages;

import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Keeps only timers, flags and handlers itself. Mode, work state and settings live on the
 * controller returned by CameraFactory.getInstance().getHisiSdkRev200(), which each method
 * re-fetches instead of caching.
 */
public class HisiPreviewPresenter2 extends PreviewContract.Presenter {
    // Primary state flags
    private boolean isPortrait = true;
    // Handlers and threads
    private Handler mainHandler = new Handler();
    /**
     * Background looper created in init; it runs the single getStatusCode call posted there and is
     * quit in releaseResources.
     */
    private HandlerThread workerThread;
    private Handler workerHandler;
    /**
     * Cleared by MediaModeTask when isPhotoModeActive returns false, and nothing here sets it back
     * to true. Once false, refreshControls no longer starts recording on its own after the stream
     * loads.
     */
    private boolean shouldAutoStart = true;
    // Counters
    private int errorRetryCount;
    private int pendingCount;
    // Receivers and helpers
    private MessageReceiver receiver;
    /**
     * The one live CountTimer, or null. startCountdown replaces it and cancelCountdown nulls it.
     * The polling loop tests it for null so that it does not restart the LPSE_PHOTO counter on
     * each pass.
     */
    private CountTimer countdownTimer;
    /**
     * Last PreviewStartTask, kept so cancelPreviewTask can cancel it while it has not finished.
     */
    private PreviewStartTask previewTask;
    /**
     * Context of the attached view, captured at the end of init. startPreview, stopPreview,
     * onPlayError and releaseResources use it, so they must run after init.
     */
    private Context appContext;
    // State snapshots
    String lastState;
    /**
     * Volatile because the polling thread reads it while stopPreview sets it on the calling
     * thread. The loop only checks it at the top, so one more refresh and post can still run after
     * it becomes true.
     */
    volatile boolean previewStopped;

    // Inner classes
    class CountTimer extends CountDownTimer {
        /**
         * Seconds shown by the counter. It counts up from the start value for recording modes and
         * LPSE_PHOTO, and down for DLAY_PHOTO.
         */
        int secondsLeft;

        public CountTimer(int seconds) {
            // A total of Long.MAX_VALUE with a 1000 ms interval makes the timer tick every second
            // until it is cancelled. The tick logic, not onFinish, decides when counting stops.
            super(Long.MAX_VALUE, 1000);
            secondsLeft = seconds;
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick re-reads remoteMode and workState, so a state change made by events or
            // polling takes effect within one second.
            CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
            String mode = controller.remoteMode;
            String state = controller.workState;
            boolean shouldCancel = false;

            // In the LPSE_PHOTO branch, frontBitrate is read as a number after its last character
            // is dropped when it contains S. The label shows elapsed time and
            // secondsLeft*1000/frontBitrate in English format. For example, 10 seconds and "500S"
            // give 10000/500 = 20, shown as 00:00:10/20.000000P.
            if ("LPSE_PHOTO".equals(mode) && "STATEMNG_START".equals(state)) {
                if (controller.cameraConfig.frontBitrate.contains("S")) {
                    // The stripped value is written back to the controller, so later ticks find no
                    // S and skip this step.
                    controller.cameraConfig.frontBitrate = controller.cameraConfig.frontBitrate.substring(0,
                            controller.cameraConfig.frontBitrate.length() - 1);
                }
                mView.showCountdown(String.format(Locale.ENGLISH, "%s/%fP", formatDuration(secondsLeft), secondsLeft * 1000 / Double.parseDouble(controller.cameraConfig.frontBitrate)));
                secondsLeft++;
            } else if (2 == CameraCommands.getModeId(mode) / 10 && "STATEMNG_START".equals(state)) {
                // Covers any mode whose CameraCommands.getModeId value divided by ten (integer
                // division) is 2, that is ids 20 to 29. It shows plain elapsed time while the mode
                // is started.
                mView.showCountdown(formatDuration(secondsLeft));
                secondsLeft++;
            } else if ("DLAY_PHOTO".equals(mode) && "STATEMNG_START".equals(state)) {
                // DLAY_PHOTO counts down without updating the view. From a start of 3, ticks see
                // 3, 2, 1 and 0. At 0, workState becomes STATEMNG_STOP, and the next tick falls to
                // the else branch and cancels.
                if (secondsLeft <= 0) {
                    controller.workState = "STATEMNG_STOP";
                }
                secondsLeft--;
            } else {
                // Any other mode, or any state other than STATEMNG_START, ends counting.
                // cancelCountdown also resets the label to 00:00:00.
                shouldCancel = true;
            }

            if (shouldCancel) {
                cancelCountdown();
            }
        }
    }

    /**
     * Handles the camera message broadcasts registered in registerMessageReceiver. The data extra
     * is parsed by SyncMessageParser, and only messages whose what is 0 are acted on, as
     * SyncStateMessage events.
     */
    class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msgString = intent.getStringExtra("data");
            LogUtils.e("MessageReceiver data==>" + msgString);
            Message message = SyncMessageParser.parseSyncMessage(msgString);
            // Payloads that the parser returns as null are dropped silently.
            if (null == message) {
                return;
            }
            switch (message.what) {
                case 0:
                    handleDeviceMessage((SyncStateMessage) message.obj);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 通道切换任务
     */
    @SuppressLint("StaticFieldLeak")
    private class ChannelSwitchTask extends AsyncTask<URL, String, String> {
        @Override
        protected String doInBackground(URL... params) {
            // Flips cameraIndex before any other step: 1 becomes 0, and every other value becomes
            // 1. splitTime takes the mode name for the new index only when that name is non-empty.
            CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
            controller.systemSettings.cameraIndex = (controller.systemSettings.cameraIndex == 1)
                    ? 0
                    : 1;
            String channelName = controller.getModeName(controller.systemSettings.cameraIndex);
            if (!TextUtils.isEmpty(channelName)) {
                controller.cameraConfig.splitTime = channelName;
            }
            LogUtils.e("PREVIEWURL_wifiChannel==>" + controller.cameraConfig.splitTime);
            // When getModeName gives an empty name, the earlier splitTime is returned unchanged.
            // The result is therefore null only if splitTime itself is null.
            return controller.cameraConfig.splitTime;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (null != result) {
                mView.showToast(R.string.set_success);
            } else {
                CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
                // On a null result the same flip runs again. This restores the starting index when
                // it was 0 or 1; a starting 2 ends at 0.
                controller.systemSettings.cameraIndex = (controller.systemSettings.cameraIndex == 1)
                        ? 0
                        : 1;
                mView.showToast(R.string.set_failure);
            }
            updateDualCamIcon();
            // scheduleRefresh drops any earlier pending reset, so the controls are reset once, 1.5
            // s after the last such call.
            scheduleRefresh(1500);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading(R.string.please_wait);
            mView.disableControls();
        }
    }

    /**
     * 拍照/录像控制任务
     */
    @SuppressLint("StaticFieldLeak")
    private class CaptureTask extends AsyncTask<Integer, Void, CameraCommands.CommandResult> {
        @Override
        protected CameraCommands.CommandResult doInBackground(Integer... params) {
            // Receives the integer chosen by startCaptureByMode, toggleRecording or takePhoto: 0,
            // 1 or 2, or -1 when startCaptureByMode matches no mode. getDeviceInfo's result then
            // drives workState through handleCaptureResult.
            return CameraFactory.getInstance().getHisiSdkRev200().getDeviceInfo(params[0]);
        }

        @Override
        protected void onPostExecute(CameraCommands.CommandResult result) {
            super.onPostExecute(result);
            handleCaptureResult(result);
            mView.hideLoading();
            // Controls disabled in onPreExecute stay off for a further second after the result has
            // been applied.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.setControlsEnabled(true);
                }
            }, 1000);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.setControlsEnabled(false);
        }
    }

    /**
     * 模式切换任务
     */
    @SuppressLint("StaticFieldLeak")
    private class ModeChangeTask extends AsyncTask<String, Void, Integer> {
        private String modeName;

        @Override
        protected Integer doInBackground(String... params) {
            // modeName is stored during doInBackground and read in onPostExecute. AsyncTask always
            // runs doInBackground first, so the value is set by then.
            modeName = params[0];
            CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
            return controller.clearConfig(params[0]);
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            mView.hideLoading();
            // clearConfig's -1 means failure: remoteMode is left as it was and the controls are
            // reset. On any other value, the new mode is stored, a reset is scheduled 1.5 s later
            // and refreshUi redraws storage and mode.
            if (-1 == result) {
                mView.resetControls();
                mView.showToast(R.string.set_failure);
            } else {
                CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
                controller.remoteMode = modeName;
                scheduleRefresh(1500);
                refreshUi();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.disableControls();
            mView.showLoading();
        }
    }

    /**
     * 媒体模式设置任务
     */
    @SuppressLint("StaticFieldLeak")
    private class MediaModeTask extends AsyncTask<Void, Void, Integer> {
        /**
         * Value written as MEDIAMODE for whichever of NORM_REC or PHOTO is current when the task
         * runs.
         */
        private final String mediaModeValue;

        public MediaModeTask(String value) {
            mediaModeValue = value;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // When isPhotoModeActive is true, getDeviceInfo(11) is called first and its result is
            // handed to handleCaptureResult through ThreadUtils.post. If that call fails, the task
            // returns -1 before any setting is written.
            if (isPhotoModeActive()) {
                final CameraCommands.CommandResult result = CameraFactory.getInstance().getHisiSdkRev200().getDeviceInfo(11);
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        handleCaptureResult(result);
                    }
                });
                if (result.status == -1) {
                    return -1;
                }
            } else {
                shouldAutoStart = false;
            }

            CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
            String currentMode = controller.remoteMode;
            // Only NORM_REC and PHOTO take a media mode. setConfigTriple's result is returned, and
            // on success the value is cached in recordMode or photoMode. Every other mode falls
            // through to -1 and is reported as a failure.
            switch (currentMode) {
                case "NORM_REC":
                    int setResult = CameraFactory.getInstance().getHisiSdkRev200().setConfigTriple(currentMode,
                            "MEDIAMODE",
                            mediaModeValue);
                    if (-1 != setResult) {
                        CameraFactory.getInstance().getHisiSdkRev200().recordSettings.recordMode = mediaModeValue;
                    }
                    return setResult;
                case "PHOTO":
                    int photoResult = CameraFactory.getInstance().getHisiSdkRev200().setConfigTriple(currentMode,
                            "MEDIAMODE",
                            mediaModeValue);
                    if (-1 != photoResult) {
                        CameraFactory.getInstance().getHisiSdkRev200().recordSettings.photoMode = mediaModeValue;
                    }
                    return photoResult;
                default:
                    break;
            }
            return -1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            mView.resetControls();
            mView.hideLoading();
            if (-1 != result) {
                mView.showToast(R.string.set_success);
                // updateStorageUi reads the cached recordMode or photoMode just written, so the
                // status text shows the new value.
                updateStorageUi();
            } else {
                mView.showToast(R.string.set_failure);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.disableControls();
            mView.showLoading();
        }
    }

    /**
     * 打开设置页面前的任务
     */
    @SuppressLint("StaticFieldLeak")
    private class PhotoSettingsTask extends AsyncTask<Void, Void, CameraCommands.CommandResult> {
        @Override
        protected CameraCommands.CommandResult doInBackground(Void... params) {
            // openSettings uses this task only when isPhotoModeActive is true. getDeviceInfo(1)
            // must succeed before the settings screen opens.
            return CameraFactory.getInstance().getHisiSdkRev200().getDeviceInfo(1);
        }

        @Override
        protected void onPostExecute(CameraCommands.CommandResult result) {
            super.onPostExecute(result);
            handleCaptureResult(result);
            mView.hideLoading();
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.setControlsEnabled(true);
                }
            }, 1000);
            // Checked after handleCaptureResult has run, so a failure shows its error toast and
            // the settings screen does not open.
            if (result.status != -1) {
                Intent intent = new Intent(mView.getAttachedContext(), HisiSettingActivity.class);
                intent.putExtra("IS_PHOTO_MODE", isPhotoMode());
                mView.getAttachedContext().startActivity(intent);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
        }
    }

    /**
     * 页面跳转前检查任务
     */
    @SuppressLint("StaticFieldLeak")
    private class StartActivityTask extends AsyncTask<Void, Void, CameraCommands.CommandResult> {
        private Class<?> targetClass;

        StartActivityTask(Class<?> clazz) {
            targetClass = clazz;
        }

        @Override
        protected CameraCommands.CommandResult doInBackground(Void... params) {
            // Same check as PhotoSettingsTask. navigateTo uses it when isPhotoModeActive is true,
            // and the target class opens only if the status is not -1.
            return CameraFactory.getInstance().getHisiSdkRev200().getDeviceInfo(1);
        }

        @Override
        protected void onPostExecute(CameraCommands.CommandResult result) {
            super.onPostExecute(result);
            handleCaptureResult(result);
            mView.hideLoading();
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.setControlsEnabled(true);
                }
            }, 1000L);
            if (result.status != -1) {
                mView.openActivity(targetClass);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
        }
    }

    /**
     * 连接相机任务
     */
    @SuppressLint("StaticFieldLeak")
    private class ConnectTask extends AsyncTask<Void, String, Integer> {
        @Override
        protected Integer doInBackground(Void... params) {
            return CameraFactory.getInstance().getHisiSdkRev200().connect(new HisiContract.HisiView());
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // A connect result of -1 is failure: loading is hidden, a disconnect toast is shown
            // and the preview exits. Any other value just resets the controls.
            if (-1 == result) {
                mView.hideLoading();
                mView.showToast(R.string.camera_disconnect);
                mView.exitPreview();
            } else {
                mView.resetControls();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
        }
    }

    /**
     * 预览启动任务
     */
    @SuppressLint("StaticFieldLeak")
    private class PreviewStartTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Resets to NORM_REC through clearConfig, then loads config, storage info and work
            // status in that order. onPostExecute therefore reads workStatus and cameraConfig
            // after these loads.
            CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
            controller.clearConfig("NORM_REC");
            controller.loadCameraConfig();
            controller.loadStorageInfo();
            controller.refreshWorkStatus();
            return null;
        }

        @Override
        protected void onPostExecute(Void nothing) {
            super.onPostExecute(nothing);
            mView.setControlsEnabled(true);
            // PLAYBACK mode has no live preview, so the screen exits before any state
            // reconciliation.
            if ("PLAYBACK".equals(CameraFactory.getInstance().getHisiSdkRev200().remoteMode)) {
                mView.showToast(R.string.playback_mode_no_preview);
                mView.exitPreview();
                return;
            }
            CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
            // For the five recording modes, a running camera sets STATEMNG_START. Only when
            // lastState differs does the counter start at duration/1000 seconds; for example,
            // "65000" gives 65, shown as 00:01:05. A non-numeric duration is logged and the
            // counter starts at 0.
            if (controller.workStatus.running && "NORM_REC".equals(controller.workStatus.mode)
                    || controller.workStatus.running && "LOOP_REC".equals(controller.workStatus.mode)
                    || controller.workStatus.running && "LPSE_REC".equals(controller.workStatus.mode)
                    || controller.workStatus.running && "RECSNAP".equals(controller.workStatus.mode)
                    || controller.workStatus.running && "SLOW_REC".equals(controller.workStatus.mode)) {
                controller.workState = "STATEMNG_START";
                if (!"STATEMNG_START".equals(lastState)) {
                    int duration = 0;
                    try {
                        duration = Integer.parseInt(controller.workStatus.duration) / 1000;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    startCountdown(duration);
                }
                // lastState only changes in the two recording blocks, so seeing the same state
                // again leaves a running counter untouched.
                lastState = controller.workState;
            }
            if (!controller.workStatus.running && "NORM_REC".equals(controller.workStatus.mode)
                    || !controller.workStatus.running && "LOOP_REC".equals(controller.workStatus.mode)
                    || !controller.workStatus.running && "LPSE_REC".equals(controller.workStatus.mode)
                    || !controller.workStatus.running && "RECSNAP".equals(controller.workStatus.mode)
                    || !controller.workStatus.running && "SLOW_REC".equals(controller.workStatus.mode)) {
                controller.workState = "STATEMNG_STOP";
                // The reset is skipped when the previous state was already STATEMNG_STOP.
                if (!"STATEMNG_STOP".equals(lastState)) {
                    cancelCountdown();
                }
                lastState = controller.workState;
            }
            if (controller.workStatus.running && "DLAY_PHOTO".equals(controller.workStatus.mode)) {
                controller.workState = "STATEMNG_START";
                // DLAY_PHOTO takes its delay from backBitrate, dropping the last character when it
                // contains S; for example, "10S" gives 10. Unlike the recording case, it restarts
                // the counter whenever this runs, not only on a state change.
                if (controller.cameraConfig.backBitrate.contains("S")) {
                    controller.cameraConfig.backBitrate = controller.cameraConfig.backBitrate.substring(0,
                            controller.cameraConfig.backBitrate.length() - 1);
                }
                int delaySeconds = Integer.parseInt(controller.cameraConfig.backBitrate);
                startCountdown(delaySeconds);
            }
            if (!controller.workStatus.running && "DLAY_PHOTO".equals(controller.workStatus.mode)) {
                controller.workState = "STATEMNG_STOP";
                cancelCountdown();
            }
            if (controller.workStatus.running && "LPSE_PHOTO".equals(controller.workStatus.mode)) {
                controller.workState = "STATEMNG_START";
                // The LPSE_PHOTO counter always restarts at 0 here; the polling loop starts it
                // only when no timer exists.
                startCountdown(0);
            }
            if (!controller.workStatus.running && "LPSE_PHOTO".equals(controller.workStatus.mode)) {
                cancelCountdown();
                controller.workState = "STATEMNG_STOP";
            }
            updateDualCamIcon();
            refreshUi();
            mView.resetControls();
        }
    }

    private void startCapture(int mode) {
        new CaptureTask().execute(mode);
    }

    /**
     * Recording modes send 1 when workState is STATEMNG_START and 0 otherwise, and PHOTO sends 2.
     * Any other mode leaves -1, which is still passed to startCapture.
     */
    private void startCaptureByMode() {
        CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
        String currentMode = controller.remoteMode;
        int captureType = -1;

        switch (currentMode) {
            case "NORM_REC":
            case "LOOP_REC":
            case "SLOW_REC":
            case "LPSE_REC":
            case "RECSNAP":
                boolean isStarted = "STATEMNG_START".equals(controller.workState);
                captureType = isStarted ? 1 : 0;
                break;
            case "PHOTO":
                captureType = 2;
                break;
        }
        startCapture(captureType);
    }

    private void handleCaptureResult(CameraCommands.CommandResult result) {
        // Status -1 shows the text mapped from errorCode and refreshes. Otherwise result.state
        // picks the transition: 0, 10, 12, 16 and 18 mark the state started and restart the
        // counter at 0; 1, 11, 13, 17 and 19 mark it stopped and clear the counter; 2 shows the
        // photo toast. Every path ends in refreshUi.
        if (result.status == -1) {
            mView.showToast(getErrorMessage(result.errorCode));
            refreshUi();
            return;
        }
        CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
        switch (result.state) {
            case 0:
                controller.workState = "STATEMNG_START";
                startCountdown(0);
                refreshUi();
                break;
            case 10:
            case 12:
            case 16:
            case 18:
                controller.workState = "STATEMNG_START";
                startCountdown(0);
                refreshUi();
                break;
            case 11:
            case 13:
            case 17:
            case 19:
                cancelCountdown();
                controller.workState = "STATEMNG_STOP";
                refreshUi();
                break;
            case 1:
                cancelCountdown();
                controller.workState = "STATEMNG_STOP";
                refreshUi();
                break;
            case 2:
                mView.showToast(R.string.takephoto_sucess);
                refreshUi();
                break;
            default:
                refreshUi();
                break;
        }
    }

    private void handleDeviceMessage(SyncStateMessage message) {
        // secondArg holds a mode name, as the comparisons below and switchWorkMode use it. eventId
        // selects the action, and payload carries setting text.
        String arg2 = message.secondArg;
        String arg3 = message.result;
        String non = message.eventId;
        String data = message.payload;
        LogUtils.e(message.toString());
        final CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
        // Events for PLAYBACK, UVC or USB_STORAGE stop here, with a toast only for PLAYBACK. A
        // STATEMNG_POWEROFF event is ignored as well.
        if ("PLAYBACK".equals(arg2) || "UVC".equals(arg2) || "USB_STORAGE".equals(arg2)) {
            if ("PLAYBACK".equals(arg2)) {
                mView.showToast(R.string.playback_mode_no_live_play);
            }
            return;
        }
        if ("STATEMNG_POWEROFF".equals(non)) {
            return;
        }
        if ("STATEMNG_SWITCH_WORKMODE"
                .equals(non)) {
            // eventId here is always STATEMNG_SWITCH_WORKMODE, so switchWorkMode stores the new
            // remoteMode, sets STATEMNG_STOP and clears the counter. That eventId then matches no
            // case in the switch below.
            this.switchWorkMode(arg2, non);
        }
        switch (non) {
            case "STATEMNG_LIVE_SWITCH":
                if (!"SUCCESS".equals(arg3)) {
                    mView.showToast(R.string.switch_failed);
                }
                break;
            case "STATEMNG_EMR_BEGIN":
            // Both begin events end with workState STATEMNG_START and the counter restarted at 0.
            // STATEMNG_EMR_END below does the same.
            case "STATEMNG_START":
                CameraFactory.getInstance().getHisiSdkRev200().workState = "STATEMNG_EMR_BEGIN";
                controller.workState = "STATEMNG_START";
                startCountdown(0);
                refreshUi();
                break;
            case "STATEMNG_STOP":
                cancelCountdown();
                controller.workState = "STATEMNG_STOP";
                refreshUi();
                break;
            case "STATEMNG_EMR_END":
                startCountdown(0);
                controller.workState = "STATEMNG_START";
                refreshUi();
                break;
            case "STATEMNG_SETTING":
                // A setting event with a mode shows the payload as status text. Only NORM_REC also
                // caches it as recordMode.
                if (arg2 != null) {
                    if (arg2.equals("NORM_REC")) {
                        controller.recordSettings.recordMode = data;
                    }
                    mView.showStatusText(data);
                }
                break;
            case "STORAGEMNG_MOUNT_FAILED":
            case "STORAGEMNG_FS_CHECK_FAILED":
            case "STORAGEMNG_FS_EXCEPTION":
            case "STORAGEMNG_DEV_ERROR":
                // The storage events write the currentDevice.status values that toggleRecording,
                // takePhoto, navigateTo and updateStorageUi branch on: 3 on these error events, 0
                // while connecting or checking, 2 when unplugged. Only errors and unplugging
                // redraw the storage UI.
                mView.showToast(R.string.event_sdcard_error);
                if (null != controller.currentDevice)
                    controller.currentDevice.status = 3;
                updateStorageUi();
                break;
            case "STORAGEMNG_DEV_CONNECTING":
            case "STORAGEMNG_FS_CHECKING":
                mView.showToast(R.string.event_sdcard_preparing);
                if (null != controller.currentDevice)
                    controller.currentDevice.status = 0;
                break;
            case "STORAGEMNG_DEV_UNPLUGED":
                mView.showToast(R.string.error_no_sd);
                if (null != controller.currentDevice)
                    controller.currentDevice.status = 2;
                updateStorageUi();
                break;
            default:
                break;
        }
    }

    private void releaseResources() {
        // Tear-down run from detachView. workerThread and workerHandler come from init, so init
        // must have run first. This does not set previewStopped; the polling loop ends only
        // through stopPreview, which onStop calls.
        cancelPreviewTask();
        appContext.stopService(new Intent(appContext, MessageService.class));
        new Thread(new Runnable() {
            @Override
            public void run() {
                // applyMode runs on a new thread started here and is not awaited.
                CameraFactory.getInstance().getHisiSdkRev200().applyMode();
            }
        }).start();
        // Dropping every queued callback removes any pending refreshRunnable, so no control reset
        // is posted after tear-down.
        mainHandler.removeCallbacksAndMessages(null);
        workerThread.quit();
        workerHandler.removeCallbacksAndMessages(null);
        unregisterMessageReceiver(appContext);
        AppState.isActive = false;
    }

    private void switchWorkMode(String newWorkMode , String eventId) {
        LogUtils.e("newWorkMode=" + newWorkMode + ",eventId=" + eventId);
        final CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
        // Only STATEMNG_START as the event id counts as started; any other id, including null,
        // stops and clears the counter.
        if ("STATEMNG_START".equals(eventId)) {
            controller.workState = "STATEMNG_START";
        } else {
            controller.workState = "STATEMNG_STOP";
        }
        controller.remoteMode = newWorkMode;
        if ("LPSE_REC".equals(newWorkMode)) {
            if ("STATEMNG_START".equals(eventId)) {
            }
        }
        if ("STATEMNG_START".equals(eventId)) {
            startCountdown(0);
        } else {
            cancelCountdown();
        }
        refreshUi();
    }

    public static String formatDuration(int seconds) {
        // Integer division splits the seconds. For example, 3725 gives 1 hour with 125 left, then
        // 2 minutes and 5 seconds, shown as "01:02:05". Hours are not capped, so 360000 seconds
        // gives "100:00:00".
        int hours = seconds / 3600;
        seconds %= 3600;
        int minutes = seconds / 60;
        seconds %= 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    private void updateModeUi() {
        String currentMode = CameraFactory.getInstance().getHisiSdkRev200().remoteMode;
        // Only NORM_REC and PHOTO change the view. NORM_REC shows the record layout and enables
        // the mode control when isPhotoModeActive is true; PHOTO shows the photo layout with the
        // control disabled. Other modes leave the view as it was.
        switch (currentMode) {
            case "NORM_REC":
                mView.modeChange(false);
                mView.setModeEnabled(isPhotoModeActive());
                break;
            case "PHOTO":
                mView.modeChange(true);
                mView.setModeEnabled(false);
                break;
            default:
                break;
        }
    }

    private void updateStorageUi() {
        CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
        // Status 2 or 3 shows wifi_sdcard and 1 shows wifi_camera_storage before the rest of the
        // redraw. Unlike toggleRecording, it does not stop there.
        if (null != controller.currentDevice) {
            switch (controller.currentDevice.status) {
                case 2:
                case 3:
                    mView.showToast(R.string.wifi_sdcard);
                    break;
                case 1:
                    mView.showToast(R.string.wifi_camera_storage);
                    break;
                default:
                    break;
            }
        }
        String currentMode = controller.remoteMode;
        String storageValue = "";
        String currentValue = "";
        switch (currentMode) {
            case "NORM_REC":
                currentValue = controller.recordSettings.recordMode;
                storageValue = controller.recordSettings.recordModeOptions;
                break;
            case "PHOTO":
                currentValue = controller.recordSettings.photoMode;
                storageValue = controller.recordSettings.photoModeOptions;
                break;
            default:
                break;
        }
        // Modes other than NORM_REC and PHOTO show an empty status text. The options string is
        // split on commas, so "x,y,z" becomes three items, and an empty string leaves the list as
        // it was.
        mView.showStatusText(currentValue);
        if (!TextUtils.isEmpty(storageValue)) {
            List<String> items = Arrays.asList(storageValue.split(","));
            mView.setStorageOptions(items);
        }
    }

    private void refreshUi() {
        // Redraws storage and then mode UI in one runnable handed to ThreadUtils.post. Callers use
        // it after changing workState or remoteMode.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                updateStorageUi();
                updateModeUi();
            }
        });
    }

    private void updateDualCamIcon() {
        // cameraIndex 1 selects dualcam_behind and 0 selects dualcam_front; any other value keeps
        // dualcam_both.
        int cameraIndex = CameraFactory.getInstance().getHisiSdkRev200().systemSettings.cameraIndex;
        int resource = R.drawable.dualcam_both;
        if (1 == cameraIndex) {
            resource = R.drawable.dualcam_behind;
        }
        if (0 == cameraIndex) {
            resource = R.drawable.dualcam_front;
        }
        mView.setDualCamIcon(resource);
    }

    // Maps the camera's error codes to message strings
    private String getErrorMessage(int code) {
        // Codes not listed below keep the generic set_failure text. The chosen resource is
        // resolved through ThreadUtils.getString.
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
            case -1560182774:
                resId = R.string.error_snapshot_param_error;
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
            case -1560182775:
                resId = R.string.error_stop_channel_fail;
                break;
            default:
                break;
        }
        return ThreadUtils.getString(resId);
    }

    @Override
    public void applyCurrentMode() {
        // Re-applies the current remoteMode through ModeChangeTask, so clearConfig runs for it and
        // the UI refreshes on success.
        CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
        new ModeChangeTask().execute(controller.remoteMode);
    }

    @Override
    public void toggleRecording(boolean b) {
        // Storage status 2 or 3, or 1, stops the call with a toast and hides loading. Otherwise
        // the direction comes from workState: STATEMNG_START sends 1 and anything else sends 0.
        CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
        if (null != controller.currentDevice) {
            switch (CameraFactory.getInstance().getHisiSdkRev200().currentDevice.status) {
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
        boolean recording = "STATEMNG_START".equals(controller.workState);
        startCapture(recording ? 1 : 0);
    }

    public void registerMessageReceiver(Context context) {
        // Registers at most once. A non-null receiver makes later calls do nothing until
        // unregisterMessageReceiver clears it.
        if (null == receiver) {
            receiver = new MessageReceiver();
            if (Build.VERSION.SDK_INT >= 26) {
                context.registerReceiver(receiver, new IntentFilter("com.hisilicon.CAMERA_DEVICE.MESSAGE_ACTION"),
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, new IntentFilter("com.hisilicon.CAMERA_DEVICE.MESSAGE_ACTION"));
            }
        }
    }

    public void startCountdown(int elapsedSeconds) {
        // Replaces any existing timer, so the counter always restarts at the given value.
        // CountTimer counts up or down from it depending on the mode.
        if (null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        countdownTimer = new CountTimer(elapsedSeconds);
        countdownTimer.start();
    }

    public void cancelCountdown() {
        // Resets the label only when a timer existed, so calling it with no timer has no visible
        // effect.
        if (null != countdownTimer) {
            countdownTimer.cancel();
            countdownTimer = null;
            mView.showCountdown(formatDuration(0));
        }
    }

    public void cancelPreviewTask() {
        if (null != previewTask) {
            // A task that is not FINISHED is cancelled with interruption allowed; a finished task
            // or a null field is left alone.
            if (previewTask.getStatus() != AsyncTask.Status.FINISHED) {
                previewTask.cancel(true);
            }
        }
    }

    public void unregisterMessageReceiver(Context context) {
        if (null != receiver) {
            // Nulling the field lets a later registerMessageReceiver register a new instance.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void switchMode(int newMode) {
        // Mode code 20 maps to NORM_REC; every other value maps to PHOTO.
        String target = newMode == 20
                ? "NORM_REC"
                : "PHOTO";
        new ModeChangeTask().execute(target);
    }

    @Override
    public void selectChannel() {
        // On the IO executor, asks the controller for its channel and stores that channel's
        // position in PreviewImages.urls as hisi_preview_index. If no entry matches, it stores 0.
        // MessageService is then started from the main executor.
        mView.showLoading();
        ThreadPoolHelper.getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
                String wifiChannel = controller.updateChannelConfig();
                int index = 0;
                for (int i = 0; i < PreviewImages.urls.length; i++) {
                    if (PreviewImages.urls[i].equals(wifiChannel)) {
                        index = i;
                        break;
                    }
                }
                LogUtils.e("PREVIEWURL__wifiChannel==>" + wifiChannel);
                SharedPrefsUtils.putInt(VLCApplication.getAppContext(), "hisi_preview_index", index);
                ThreadPoolHelper.getMainExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        appContext.startService(new Intent(appContext, MessageService.class));
                    }
                });
            }
        });
    }

    @Override
    public void onBack() {
        mView.exitPreview();
    }

    @Override
    public void detachView() {
        super.detachView();
        releaseResources();
    }

    @Override
    public void navigateTo(Class<?> nextPage) {
        // Storage status 2 or 3 blocks navigation with an error_no_sd toast. Status 1 does not
        // block it here.
        if (null != CameraFactory.getInstance().getHisiSdkRev200().currentDevice) {
            switch (CameraFactory.getInstance().getHisiSdkRev200().currentDevice.status) {
                case 3:
                case 2:
                    mView.showToast(R.string.error_no_sd);
                    return;
            }
        }
        if (isPhotoModeActive()) {
            new StartActivityTask(nextPage).execute();
        } else {
            mView.openActivity(nextPage);
        }
    }

    @Override
    public void openSettings() {
        // Opens settings directly unless isPhotoModeActive is true, in which case
        // PhotoSettingsTask runs its check first.
        if (isPhotoModeActive()) {
            new PhotoSettingsTask().execute();
        } else {
            Intent intent = new Intent(mView.getAttachedContext(), HisiSettingActivity.class);
            intent.putExtra("IS_PHOTO_MODE", isPhotoMode());
            mView.getAttachedContext().startActivity(intent);
        }
    }

    @Override
    public void init() {
        // Formatter.formatIpAddress turns the phone's Wi‑Fi IPv4 integer into dotted text, which
        // is stored as cgiToken. The worker looper is then started and one getStatusCode call is
        // queued on it. appContext is set last, so methods that use it need init to have finished.
        Context context = mView.getAttachedContext().getApplicationContext();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        CameraFactory.getInstance().getHisiSdkRev200().cgiToken = Formatter.formatIpAddress(ipAddress);
        workerThread = new HandlerThread("Thread for PHOTO/RECORD CGI");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                CameraFactory.getInstance().getHisiSdkRev200().getStatusCode();
            }
        });
        appContext = mView.getAttachedContext();
    }

    @Override
    public void updateOrientation() {
        // Any orientation other than landscape, undefined included, counts as portrait.
        isPortrait = VLCApplication.getAppContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        mView.changeOrientation(isPortrait);
    }

    @Override
    public boolean isPhotoMode() {
        // Only PHOTO returns true. NORM_REC and every other mode, LPSE_PHOTO and DLAY_PHOTO
        // included, return false.
        String currentMode = CameraFactory.getInstance().getHisiSdkRev200().remoteMode;
        switch (currentMode) {
            case "NORM_REC":
                return false;
            case "PHOTO":
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean isPhotoModeActive() {
        // Returns the controller's isRecording result. MediaModeTask, navigateTo, openSettings and
        // updateModeUi branch on it.
        return CameraFactory.getInstance().getHisiSdkRev200().isRecording();
    }

    @Override
    public void onBufferProgress(float percent) {
        // Loading stays up with the buffering text until the percentage reaches 100.
        if (percent >= 100) {
            mView.hideLoading();
        } else {
            mView.showLoading(R.string.in_the_buffer);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        isPortrait = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE;
        mView.changeOrientation(isPortrait);
        // The switch control is enabled in portrait, and in landscape only while PHOTO is the
        // mode.
        mView.setSwitchEnabled(isPhotoMode() || isPortrait);
    }

    @Override
    public void onPlayAbnormal() {
        mView.hideLoading();
        mView.showToast(R.string.Abnormal_play);
        mView.exitPreview();
    }

    @Override
    public void onConnectionError() {
        mView.showToast(R.string.Check_connection);
        mView.exitPreview();
    }

    @Override
    public void refreshControls() {
        // Runs when playback loads, so the play-error retry count restarts here.
        errorRetryCount = 0;
        CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
        // A single channel gets rotation state -1; otherwise portrait gets 0 and landscape gets 1.
        if (1 == controller.getChannelCount()) {
            mView.setRotationState(-1);
        } else {
            mView.setRotationState(isPortrait ? 0 : 1);
        }
        switch (controller.remoteMode) {
            case "NORM_REC":
            case "LOOP_REC":
            case "SLOW_REC":
            case "LPSE_REC":
            case "RECSNAP":
                if ("STATEMNG_START".equals(controller.workState)) {
                    mView.hideLoading();
                    break;
                }
                // A recording mode that has not started begins recording through toggleRecording
                // unless shouldAutoStart was cleared. Every other case just hides loading.
                if (shouldAutoStart) {
                    toggleRecording(true);
                } else {
                    mView.hideLoading();
                }
                break;
            default:
                mView.hideLoading();
                break;
        }
    }

    @Override
    public void onStop() {
        stopPreview();
    }

    @Override
    public void onPlayError() {
        LogUtils.e("onPlayError" + errorRetryCount);
        // Tries each preview URL in turn: the stored index advances modulo the URL count, and a
        // control reset is scheduled 300 ms later. With three URLs and index 2, the next index is
        // 0. After three retries, the fourth error exits the preview.
        if (errorRetryCount < PreviewImages.urls.length) {
            int currentIndex = SharedPrefsUtils.getInt(appContext, "hisi_preview_index", 0);
            int nextIndex = (currentIndex + 1) % PreviewImages.urls.length;
            SharedPrefsUtils.putInt(appContext, "hisi_preview_index", nextIndex);
            errorRetryCount++;
            scheduleRefresh(300);
        } else {
            mView.hideLoading();
            mView.showToast(R.string.Abnormal_play);
            mView.exitPreview();
        }
    }

    @Override
    public void connectCamera() {
        new ConnectTask().execute();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void startPreview() {
        // Registers the receiver, runs PreviewStartTask and starts a new polling thread. Each pass
        // refreshes workStatus and then posts the same reconciliation that
        // PreviewStartTask.onPostExecute performs.
        registerMessageReceiver(appContext);
        previewTask = new PreviewStartTask();
        previewTask.execute();
        // Set before the thread starts, so the loop's first check sees false.
        previewStopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!previewStopped) {
                    SystemClock.sleep(2000);
                    // refreshWorkStatus runs on this polling thread; only reading its results
                    // happens in the posted runnable.
                    CameraFactory.getInstance().getHisiSdkRev200().refreshWorkStatus();
                    ThreadUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
                            if (controller.workStatus.running && "NORM_REC".equals(controller.workStatus.mode)
                                    || controller.workStatus.running && "LOOP_REC".equals(controller.workStatus.mode)
                                    || controller.workStatus.running && "LPSE_REC".equals(controller.workStatus.mode)
                                    || controller.workStatus.running && "RECSNAP".equals(controller.workStatus.mode)
                                    || controller.workStatus.running && "SLOW_REC".equals(controller.workStatus.mode)) {
                                controller.workState = "STATEMNG_START";
                                if (!"STATEMNG_START".equals(lastState)) {
                                    int duration = 0;
                                    try {
                                        duration = Integer.parseInt(controller.workStatus.duration) / 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    startCountdown(duration);
                                }
                                lastState = controller.workState;
                            }
                            if (!controller.workStatus.running && "NORM_REC".equals(controller.workStatus.mode)
                                    || !controller.workStatus.running && "LOOP_REC".equals(controller.workStatus.mode)
                                    || !controller.workStatus.running && "LPSE_REC".equals(controller.workStatus.mode)
                                    || !controller.workStatus.running && "RECSNAP".equals(controller.workStatus.mode)
                                    || !controller.workStatus.running && "SLOW_REC".equals(controller.workStatus.mode)) {
                                controller.workState = "STATEMNG_STOP";
                                if (!"STATEMNG_STOP".equals(lastState)) {
                                    cancelCountdown();
                                }
                                lastState = controller.workState;
                            }
                            if (controller.workStatus.running && "DLAY_PHOTO".equals(controller.workStatus.mode)) {
                                controller.workState = "STATEMNG_START";
                                if (controller.cameraConfig.backBitrate.contains("S")) {
                                    controller.cameraConfig.backBitrate = controller.cameraConfig.backBitrate.substring(0, controller.cameraConfig.backBitrate.length() - 1);
                                }
                                int delaySeconds = Integer.parseInt(controller.cameraConfig.backBitrate);
                                // While DLAY_PHOTO runs, each poll restarts the countdown at the
                                // configured delay.
                                startCountdown(delaySeconds);
                            }
                            if (!controller.workStatus.running && "DLAY_PHOTO".equals(controller.workStatus.mode)) {
                                controller.workState = "STATEMNG_STOP";
                                cancelCountdown();
                            }
                            if (controller.workStatus.running && "LPSE_PHOTO".equals(controller.workStatus.mode)) {
                                controller.workState = "STATEMNG_START";
                                // Unlike PreviewStartTask, this starts the counter only when none
                                // exists, so polls every two seconds do not reset it to 0.
                                if (null == countdownTimer) {
                                    startCountdown(0);
                                }
                            }
                            if (!controller.workStatus.running && "LPSE_PHOTO".equals(controller.workStatus.mode)) {
                                cancelCountdown();
                                controller.workState = "STATEMNG_STOP";
                            }
                            // Only the mode part of the UI is redrawn after a poll; storage is
                            // not.
                            updateModeUi();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void saveCurrentIndex() {
        // Writes PreviewImages.currentIndex under the same key that selectChannel and onPlayError
        // use, so the next load starts from that index.
        SharedPrefsUtils.putInt(appContext, "hisi_preview_index", PreviewImages.currentIndex);
        LogUtils.e("PREVIEWURL_HISI_PREVIEW_INDEX=" + PreviewImages.urls[PreviewImages.currentIndex]);
    }

    @Override
    public void stopPreview() {
        // Ends the polling loop, unregisters the receiver and clears the counter. onStop calls it,
        // and onStart calls startPreview to resume.
        previewStopped = true;
        unregisterMessageReceiver(appContext);
        cancelCountdown();
    }

    @Override
    public void takePhoto() {
        mView.showLoading();
        CameraController controller = CameraFactory.getInstance().getHisiSdkRev200();
        if (null != controller.currentDevice) {
            switch (controller.currentDevice.status) {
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
        // Besides usable storage, a photo needs deviceInfo.recordState equal to YES, compared
        // case-insensitively, or workState STATEMNG_START. Otherwise the user is asked to start
        // recording.
        if (!"YES".equalsIgnoreCase(controller.deviceInfo.recordState)
                && !"STATEMNG_START".equals(controller.workState)) {
            mView.showToast(R.string.please_open_record);
            mView.hideLoading();
            return;
        }
        startCapture(2);
    }

    @Override
    public void setMediaMode(String targetMode) {
        new MediaModeTask(targetMode).execute();
    }

    @Override
    public void changeWifiChannel() {
        new ChannelSwitchTask().execute();
    }

    @Override
    public void capture() {
        // Checks getStorageInfo rather than currentDevice, with error_no_sd for status 2 or 3 and
        // error_sd_full for 1. It then lets startCaptureByMode choose start, stop or photo.
        if (null != CameraFactory.getInstance().getHisiSdkRev200().getStorageInfo()) {
            switch (CameraFactory.getInstance().getHisiSdkRev200().getStorageInfo().status) {
                case 3:
                case 2:
                    mView.showToast(R.string.error_no_sd);
                    return;
                case 1:
                    mView.showToast(R.string.error_sd_full);
                    return;
            }
        }
        startCaptureByMode();
    }

    // The screen's calls, answered with this presenter's steps.
    @Override
    public void initData() {
        init();
    }

    @Override
    public void prepareView() {
        updateOrientation();
    }

    @Override
    public void loadViewData() {
        // Channel selection runs on the IO executor while ConnectTask starts at once, so neither
        // waits for the other.
        selectChannel();
        connectCamera();
    }

    @Override
    public void onStart() {
        startPreview();
    }

    @Override
    public void onPlayLoaded() {
        refreshControls();
    }

    @Override
    public void refreshState() {
        refreshUi();
    }

    @Override
    public void onPlayEnd() {
        // End of playback is handled like abnormal playback: loading is hidden and the preview
        // exits.
        onPlayAbnormal();
    }

    @Override
    public void toggleRecord(boolean auto) {
        // capture decides start, stop or photo from remoteMode and workState.
        capture();
    }

    @Override
    public void togglePip() {
        // togglePip maps to the ChannelSwitchTask camera index flip.
        changeWifiChannel();
    }

    @Override
    public void selectResolution(String value) {
        setMediaMode(value);
    }

    @Override
    public void openPage(Class<?> page) {
        navigateTo(page);
    }

    @Override
    public void onLoadingDismissed() {
        onBack();
    }

    @Override
    public boolean isRecording() {
        return isPhotoModeActive();
    }

    public synchronized void scheduleRefresh(int delay) {
        // Each call cancels the pending refreshRunnable and posts it again, so only the last delay
        // counts. For example, calls at t=0 with 1500 and at t=1000 with 300 reset the controls
        // once, at t=1300.
        mainHandler.removeCallbacks(refreshRunnable);
        mainHandler.postDelayed(refreshRunnable, delay);
    }


    /**
     * A single shared instance, so removeCallbacks in scheduleRefresh can find the pending post;
     * it only resets the controls.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            mView.resetControls();
        }
    };

}
