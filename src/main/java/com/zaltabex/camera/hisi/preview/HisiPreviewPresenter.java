/*
 * Runs a Wi-Fi camera preview screen by turning the view's lifecycle and button calls into camera
 * work: connecting, starting the preview, switching modes, toggling capture and applying settings.
 * All of these act on one shared camera state object from CameraFactory, whose mode and state
 * fields drive every decision. Blocking camera calls run in AsyncTask subclasses, and their
 * results come back through handleCommandResult. That method rewrites state, starts or stops the
 * elapsed-time counter and enables or disables controls. Status pushed by the camera arrives as
 * broadcasts, which handleSyncMessage maps onto the same state field. bindContext, reached through
 * initData, must run before startPreviewService, startPreview, release or detachView, because they
 * all use the context field.
 */
package com.zaltabex.camera.hisi.preview;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraFactory;
import com.zaltabex.camera.hisi.sdk.HisiCameraState;
import com.zaltabex.camera.hisi.sdk.HisiContract;
import com.zaltabex.camera.hisi.sdkv200.CameraService;
import com.zaltabex.camera.hisi.sdk.MessageParser;
import com.zaltabex.camera.hisi.sdk.SyncMessage;
import com.zaltabex.camera.hisi.setting.HisiSettingActivity;
import com.zaltabex.dlys.utils.ToastUtils;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.example.ipcamera.application.VLCApplication;
import com.garsavex.questionlibrary.utils.LogUtils;

import preview.PreviewImages;
import session.CameraSession;

import java.util.Arrays;
import java.util.List;

public class HisiPreviewPresenter extends PreviewContract.Presenter {

    /**
     * Set in updateOrientation and onConfigChanged; any orientation other than landscape,
     * including undefined or square, counts as portrait.
     */
    private boolean isPortrait = true;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so it
     * must be built on a thread with a Looper (normally the main thread); scheduleRefresh posts r
     * on it.
     */
    private Handler handler = new Handler();

    /**
     * Set to true by SetValueTask when it had to stop a running recording before applying a
     * setting; onCameraReady reads it to restart that recording once, then clears it.
     */
    private boolean retryPending = false;

    //延时重新显示预览
    Runnable r = new Runnable() {
        @Override
        public void run() {
            mView.showPreview();
        }
    };
    /**
     * The attached view's context, captured by bindContext; used to start and stop CameraService,
     * register the broadcast receiver and read and write shared preferences; null until
     * bindContext runs.
     */
    private Context context;
    private SyncReceiver syncReceiver;
    /**
     * At most one timer exists; non-null means it is running. startCountdown ignores calls while
     * it is set, and stopCountdown cancels it and clears it.
     */
    private RecordCountdownTimer countdownTimer;
    private PreviewStartTask loadTask;
    /**
     * Counts preview fallbacks tried since the last onCameraReady, which resets it to 0;
     * rotatePreviewImage gives up once it reaches PreviewImages.urls.length.
     */
    private int playIndex;

    /**
     * Refreshes the control panel from the shared mode and state. In modes 20 to 24, controls are
     * enabled only when state is 0, 4 or 5, and modeChange gets false. The other listed modes call
     * modeChange(true). An unlisted mode changes nothing on the view.
     */
    private void updateModeState() {
        HisiCameraState sdk = CameraFactory.getInstance().getHisiSdk();
        switch (CameraFactory.getInstance().getHisiSdk().mode) {
            case 0:
                mView.modeChange(true);
                break;
            case 1:
                if (sdk.state == 2) {
                    mView.modeChange(true);
                } else {
                    mView.modeChange(true);
                }
                break;
            case 10:
                mView.modeChange(true);
                break;
            case 11:
                if (sdk.state == 1) {
                    mView.modeChange(true);
                } else {
                    mView.modeChange(true);
                }
                break;
            case 12:
                mView.modeChange(true);
                break;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                int state = sdk.state;
                // The same state set {0, 4, 5} gates controls in handleCommandResult,
                // handleSyncMessage, toggleRecording and SwitchModeTask, so any change to it must
                // be made in all of them together.
                if ((state == 0) || (state == 5) || (state == 4)) {
                    mView.setControlsEnabled(true);
                    mView.modeChange(false);
                } else {
                    mView.setControlsEnabled(false);
                    mView.modeChange(false);
                }
                break;

        }
    }

    /**
     * First toasts a storage warning from the status (2 or 3 give one text, 1 another, anything
     * else none). It then picks the option list and current value for the current mode. Mode 0
     * reads the photo fields and modes 20 to 24 read the record fields. Any other mode leaves both
     * strings empty, so showCurrentValue gets an empty string and no option list is shown.
     */
    private void refreshStorageInfo() {
        String options = "";
        String current = "";
        HisiContract.StorageInfo storageInfo = CameraFactory.getInstance().getHisiSdk().storageInfo;
        if (storageInfo != null) {
            switch (storageInfo.status) {
                case 2:
                case 3:
                    mView.showToast(R.string.wifi_sdcard);
                    break;
                case 1:
                    mView.showToast(R.string.wifi_camera_storage);
                    break;
            }
        }
        switch (CameraFactory.getInstance().getHisiSdk().mode) {
            case 0:
                options = CameraFactory.getInstance().getHisiSdk().mediaSettings.photoModeOptions;
                current = CameraFactory.getInstance().getHisiSdk().mediaSettings.photoModeValue;
                break;
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                options = CameraFactory.getInstance().getHisiSdk().mediaSettings.recordModeOptions;
                current = CameraFactory.getInstance().getHisiSdk().mediaSettings.recordModeValue;
                break;
        }
        mView.showCurrentValue(current);
        if (!TextUtils.isEmpty(options)) {
            // Options are stored as one comma-separated string; "a,b,c" becomes the list [a, b,
            // c], and split drops trailing empty entries, so "a,b," gives [a, b].
            List<String> optionArr = Arrays.asList(options.split(","));
            mView.showOptionList(optionArr);
        }
    }

    /**
     * Posts to the UI thread, so it can be called from any thread. Storage info and option lists
     * are refreshed before the mode controls.
     */
    private void refreshStatus() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HisiPreviewPresenter.this.refreshStorageInfo();
                HisiPreviewPresenter.this.updateModeState();
            }
        });
    }

    /**
     * Maps a camera error code to a localized string. Several codes share the same storage text,
     * and any code not listed falls back to the generic set_failure text. The string is resolved
     * here, so the caller can pass it straight to showToast.
     */
    private String getErrorText(int errorCode) {
        int stringId;
        switch (errorCode) {
            case -1560182784:
                stringId = R.string.wifi_sdcard;
                break;
            case -1560182783:
            case -1560182781:
            case -1560182780:
            case -1560182779:
                stringId = R.string.wifi_camera_storage;
                break;
            case -1560182782:
                stringId = R.string.error_sd_error;
                break;
            case -1560182778:
                stringId = R.string.error_get_channel_state_fail;
                break;
            case -1560182777:
                stringId = R.string.error_channel_busy;
                break;
            case -1560182776:
                stringId = R.string.error_start_channel_fail;
                break;
            case -1560182775:
                stringId = R.string.error_stop_channel_fail;
                break;
            case -1560182774:
                stringId = R.string.error_snapshot_param_error;
                break;
            default:
                stringId = R.string.set_failure;
                break;
        }
        return ThreadUtils.getString(stringId);
    }

    /**
     * Each call starts a new ModeSwitchTask that sends the command off the UI thread; its result
     * comes back through handleCommandResult.
     */
    private void executeCommand(int command) {
        new ModeSwitchTask().execute(command);
    }

    /**
     * Chooses a toggle command from the current mode and state, so one button starts or stops the
     * action. For example, mode 21 with state 4 sends 13, which handleCommandResult turns into
     * state 3; the next press then sends 12, which sets state 4 again. A mode outside the switch
     * passes -1 to executeCommand.
     */
    private void sendCurrentCommand() {
        HisiCameraState sdk = CameraFactory.getInstance().getHisiSdk();
        int command;

        switch (sdk.mode) {
            case 0:
                command = 2;
                break;
            case 1:
                if (sdk.state == 2) {
                    command = 7;
                } else {
                    command = 6;
                }
                break;
            case 10:
                command = 3;
                break;
            case 11:
                if (sdk.state == 1) {
                    command = 5;
                } else {
                    command = 4;
                }
                break;
            case 20:
                // The mode 20 command pair depends on the device model string: "34220" uses 1 and
                // 0, other models use 11 and 10. handleCommandResult treats 0 and 10 alike and 1
                // and 11 alike. deviceInfo and its model must be non-null here.
                if (sdk.deviceInfo.model.equals("34220")) {
                    if (sdk.state == 0) {
                        command = 1;
                    } else {
                        command = 0;
                    }
                } else {
                    if (sdk.state == 0) {
                        command = 11;
                    } else {
                        command = 10;
                    }
                }
                break;
            case 21:
                if (sdk.state == 4) {
                    command = 13;
                } else {
                    command = 12;
                }
                break;
            case 22:
                if (sdk.state == 5) {
                    command = 15;
                } else {
                    command = 14;
                }
                break;
            case 23:
                if (sdk.state == 0) {
                    command = 17;
                } else {
                    command = 16;
                }
                break;
            case 24:
                if (sdk.state == 0) {
                    command = 19;
                } else {
                    command = 18;
                }
                break;
            default:
                command = -1;
                break;
        }
        executeCommand(command);
    }

    /**
     * Must run on the UI thread because it touches mView; background tasks post it with
     * runOnUiThread. When result is -1, it shows the mapped error text, refreshes status from the
     * shared object and leaves state unchanged. Otherwise it sets the state the command implies
     * and starts or stops the counter. For modes 20 to 24, it also re-evaluates whether controls
     * are enabled.
     */
    private void handleCommandResult(HisiContract.CommandResult commandResult) {
        if (commandResult.result == -1) {
            mView.showToast(getErrorText(commandResult.errorCode));
            refreshStatus();
            return;
        }
        HisiCameraState sdk = CameraFactory.getInstance().getHisiSdk();
        int command = commandResult.command;
        switch (command) {
            case 12:
                sdk.state = 4;
                // Starts counting up from 0. If a timer is already running, the call is ignored
                // and the existing count carries on.
                startCountdown(0);
                break;
            case 0:
            case 10:
            case 16:
            case 18:
                sdk.state = 0;
                startCountdown(0);
                break;
            case 1:
            case 11:
            case 13:
            case 17:
            case 19:
                // stopCountdown also resets the time text to 00:00:00 before state becomes 3.
                stopCountdown();
                sdk.state = 3;
                break;
            case 2:
                // A photo command only confirms with a toast; state is not touched.
                mView.showToast(R.string.takephoto_sucess);
                break;
            case 4:
                sdk.state = 1;
                break;
            case 5:
                sdk.state = 3;
                break;
            case 6:
                sdk.state = 2;
                break;
            case 7:
                sdk.state = 3;
                break;
            case 14:
                sdk.state = 5;
                break;
            case 15:
                sdk.state = 3;
                break;
        }
        // Switches on sdk.mode, not on the command, so control enablement follows the mode the
        // camera is in after the command.
        switch (sdk.mode) {
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                int state = sdk.state;
                if ((state == 0) || (state == 5)
                        || (state == 4)) {
                    mView.setControlsEnabled(true);
                } else {
                    mView.setControlsEnabled(false);
                }
                break;
        }
    }

    /**
     * Handles an unsolicited status message from the camera. The state it derives is written to
     * the shared object even when time is negative. Only a non-negative time also starts or stops
     * the counter and refreshes the controls. Separately, a valid event code shows a toast from
     * the event string table.
     */
    private void handleSyncMessage(SyncMessage syncMessage) {
        int mode = syncMessage.mode;
        int cmd = syncMessage.cmd;
        int event = syncMessage.event;
        int time = syncMessage.time;
        LogUtils.e(String.format("SyncMsg: {mode:%d, state(cmd):%d, event:%d, time:%d}",
                mode, cmd, event, time));

        // 将同步消息中的命令码换算为本地状态
        int state;
        switch (cmd) {
            case 0:
                state = 4;
                break;
            case 1:
                state = 0;
                break;
            case 2:
                state = 1;
                break;
            case 3:
                state = 2;
                break;
            case 8:
                state = 5;
                break;
            default:
                state = 3;
                break;
        }
        // Remaps a plain state 0 to the state that matches the mode. For example, mode 22 with cmd
        // 1 gives state 0 and becomes 5, and mode 21 with cmd 1 becomes 4.
        if (22 == mode && state == 0) {
            state = 5;
        }
        if (21 == mode && state == 0) {
            state = 4;
        }

        CameraFactory.getInstance().getHisiSdk().state = state;
        if (time >= 0) {
            // newMode only decides whether the controls are re-evaluated below; it is never
            // written back to the shared mode field.
            int newMode = mode;
            switch (state) {
                case 0:
                    newMode = 20;
                    // Seeds the counter with the camera's reported time, so the display continues
                    // from the camera's own elapsed value. A timer that is already running keeps
                    // its own count.
                    startCountdown(time);
                    break;
                case 1:
                    newMode = 11;
                    break;
                case 2:
                    newMode = 1;
                    startCountdown(time);
                    break;
                case 4:
                    newMode = 21;
                    startCountdown(time);
                    break;
                case 5:
                    newMode = 22;
                    break;
                default:
                    // States 1 and 5 leave any running timer alone; only the default case, for
                    // example state 3, stops it here.
                    stopCountdown();
                    break;
            }

            switch (newMode) {
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                    if ((CameraFactory.getInstance().getHisiSdk().state == 0)
                            || (CameraFactory.getInstance().getHisiSdk().state == 5)
                            || (CameraFactory.getInstance().getHisiSdk().state == 4)) {
                        mView.setControlsEnabled(true);
                    } else {
                        mView.setControlsEnabled(false);
                    }
                    break;
                default:
                    break;
            }
        }

        // A toast is shown only for event codes 1 to 18 that fall inside the string table, and
        // code 16 is skipped. For example, event 0 or 16 shows nothing. It uses the application
        // context, not the view.
        if (event > 0 && event < 19 && event < com.zaltabex.camera.hisi.sdkv200.CameraCommands.EVENT_STRING_IDS.length && event != 16) {
            ToastUtils.show(VLCApplication.getAppContext(), ThreadUtils.getString(com.zaltabex.camera.hisi.sdkv200.CameraCommands.EVENT_STRING_IDS[event]));
        }

    }

    /**
     * Splits a second count into hours, minutes and seconds, with hours not wrapped. For example,
     * 3725 gives 1, 2 and 5, so "01:02:05"; 360000 gives "100:00:00".
     */
    public static String formatTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, secs);
    }

    /**
     * Does nothing when disconnected. In modes 20 to 24 with an active state (0, 4 or 5), it
     * refuses with a toast. In modes 20 to 24 with any other state, it switches to mode 0. From
     * any other mode, it switches to mode 20.
     */
    @Override
    public void toggleRecording() {
        HisiCameraState sdk = CameraFactory.getInstance().getHisiSdk();

        if (!sdk.isConnected()) {
            return;
        }

        int mode;
        switch (sdk.mode) {
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                int state = sdk.state;

                if ((state != 0) && (state != 5)
                        && (state != 4)) {
                    mode = 0;
                } else {
                    mView.showToast(R.string.wifi_stoprecordingbef);
                    return;
                }
                break;
            default:
                mode = 20;
                break;
        }
        new SwitchModeTask().execute(mode);

    }

    /**
     * Only one timer runs at a time; a second call is ignored even if it passes a different
     * starting value.
     */
    public void startCountdown(int seconds) {
        if (countdownTimer != null) {
            return;
        }
        countdownTimer = new RecordCountdownTimer(seconds);
        countdownTimer.start();
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Resets the display to 00:00:00 only when a timer was actually running.
     */
    public void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            mView.setTimeText(formatTime(0));
        }
    }

    /**
     * The null check makes repeated calls harmless. The context must be the one used to register,
     * because Android throws IllegalArgumentException when unregistering a receiver it does not
     * know.
     */
    public void unregisterSyncReceiver(Context context) {
        if (syncReceiver != null) {
            context.unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
    }

    /**
     * Sends a mode change only when connected and only when the requested mode differs from the
     * current one.
     */
    @Override
    public void switchMode(int mode) {
        HisiCameraState sdk = CameraFactory.getInstance().getHisiSdk();
        if (!sdk.isConnected()) {
            return;
        }
        if (sdk.getMode() != mode) {
            new SwitchModeTask().execute(mode);
        }
    }

    /**
     * Shows loading and the preview surface first, then starts CameraService; context must already
     * be set by bindContext.
     */
    @Override
    public void startPreviewService() {
        mView.showLoading();
        mView.showPreview();
        context.startService(new Intent(context, CameraService.class));
    }

    @Override
    public void onPreparing() {
        mView.showRetry();
    }

    /**
     * Stops CameraService after the base class detaches the view; the context field captured
     * earlier is still used here.
     */
    @Override
    public void detachView() {
        super.detachView();
        context.stopService(new Intent(context, CameraService.class));
    }

    /**
     * Blocks with a no-SD toast when storage status is 2 or 3. When recording, it first sends
     * command 1 through OpenPageTask, which handleCommandResult treats as stopping (state 3), and
     * opens the page only if that succeeds. Otherwise it opens the page directly.
     */
    @Override
    public void openPage(Class<?> tClass) {
        if (CameraFactory.getInstance().getHisiSdk().storageInfo != null) {
            int status = CameraFactory.getInstance().getHisiSdk().storageInfo.status;
            if (status == 3 || status == 2) {
                mView.showToast(R.string.error_no_sd);
                return;
            }
        }
        if (isBusy()) {
            new OpenPageTask(tClass).execute();
        } else {
            mView.openActivity(tClass);
        }
    }

    /**
     * Same stop-first flow as openPage, but without the storage check; the settings screen
     * receives whether the current mode counts as a photo mode.
     */
    @Override
    public void openSettings() {
        if (isBusy()) {
            new OpenSettingsTask().execute();
        } else {
            Intent intent = new Intent(mView.getAttachedContext(), HisiSettingActivity.class);
            intent.putExtra("IS_PHOTO_MODE", isPhotoMode());
            mView.getAttachedContext().startActivity(intent);
        }
    }

    @Override
    public void bindContext() {
        context = mView.getAttachedContext();
    }

    /**
     * Reads the orientation from the application's configuration; setOrientation gets 0 for
     * portrait and 1 for landscape.
     */
    @Override
    public void updateOrientation() {
        isPortrait = VLCApplication.getAppContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        mView.changeOrientation(isPortrait);
        mView.setOrientation(isPortrait ? 0 : 1);
    }

    /**
     * Modes 0, 1, 10, 11 and 12 count as photo modes; every other value, including 20 to 24, does
     * not.
     */
    @Override
    public boolean isPhotoMode() {
        switch (CameraFactory.getInstance().getHisiSdk().mode) {
            case 0:
            case 1:
            case 10:
            case 11:
            case 12:
                return true;
        }
        return false;
    }

    @Override
    public boolean isBusy() {
        return CameraFactory.getInstance().getHisiSdk().isRecording();
    }

    /**
     * At 100 or more the loading overlay is hidden; any lower value shows the buffering text, so
     * repeated progress calls keep it up until 100.
     */
    @Override
    public void onBufferProgress(float progress) {
        if (progress >= 100.0f) {
            mView.hideLoading();
        } else {
            mView.showLoading(R.string.in_the_buffer);
        }
    }

    @Override
    public void onConfigChanged(Configuration newConfig) {
        isPortrait = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE;
        mView.changeOrientation(isPortrait);
        mView.setOrientation(isPortrait ? 0 : 1);
        // Photo controls are hidden only in landscape while not in a photo mode.
        mView.setPhotoControlsVisible(isPhotoMode() || isPortrait);
    }

    @Override
    public void onResume() {
        // Re-shows the preview after 500 ms; calls in quick succession collapse into one because
        // scheduleRefresh removes any pending run first.
        scheduleRefresh(500);
    }

    @Override
    public void onConnectionFailed() {
        mView.hideLoading();
        mView.showToast(R.string.Check_connection);
        mView.showRetry();
    }

    /**
     * Called when playback has loaded. In modes 20 to 24, if not recording and a setting change
     * had stopped a recording, it restarts the action through checkStorageAndRun. That path leaves
     * loading visible until the command result hides it. Every other path hides loading straight
     * away.
     */
    @Override
    public void onCameraReady() {
        playIndex = 0;
        CameraSession sdk = CameraFactory.getInstance().getHisiSdk();
        boolean isBusy = sdk.isRecording();
        int mode = sdk.getMode();
        switch (mode) {
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                if (isBusy) {
                    mView.hideLoading();
                } else {
                    if (retryPending) {
                        checkStorageAndRun();
                    } else {
                        mView.hideLoading();
                    }
                }
                break;
            default:
                mView.hideLoading();
        }
        // Cleared on every path, so a pending restart is attempted at most once.
        retryPending = false;
    }

    @Override
    public void onPause() {
    }

    /**
     * Each playback error moves the stored preview index one step, wrapping at the end, and
     * retries after 300 ms. For example, with 3 URLs a stored index of 2 becomes 0. After
     * urls.length failures without an onCameraReady, it stops retrying and offers a retry button.
     */
    @Override
    public void rotatePreviewImage() {
        LogUtils.e("" + playIndex);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (playIndex < PreviewImages.urls.length) {
                    int index = SharedPrefsUtils.getInt(context, "hisi_preview_index", 0);
                    SharedPrefsUtils.putInt(context, "hisi_preview_index", (index + 1) % PreviewImages.urls.length);
                    playIndex++;
                    scheduleRefresh(300);
                } else {
                    mView.hideLoading();
                    mView.showToast(R.string.Abnormal_play);
                    mView.showRetry();
                }
            }
        });
    }

    @Override
    public void connectCamera() {
        new ConnectTask().execute();
    }

    @Override
    public void onStop() {
        release();
    }

    /**
     * The receiver is registered before the load starts, so sync messages sent while loading are
     * not missed. The view stays non-interactive until PreviewStartTask finishes.
     */
    @Override
    public void startPreview() {
        registerSyncReceiver(context);
        mView.setInteractive(false);
        loadTask = new PreviewStartTask();
        loadTask.execute();
    }

    @Override
    public void savePreviewIndex() {
        // Stores the index currently shown, so rotatePreviewImage continues from it next time.
        SharedPrefsUtils.putInt(context, "hisi_preview_index", PreviewImages.currentIndex);

    }

    // The screen's calls, answered with this presenter's steps.
    @Override
    public void initData() {
        bindContext();
    }

    @Override
    public void prepareView() {
        updateOrientation();
    }

    @Override
    public void loadViewData() {
        startPreviewService();
    }

    @Override
    public void onStart() {
        startPreview();
    }

    @Override
    public void onRestart() {
        onResume();
    }

    @Override
    public void onPlayLoaded() {
        onCameraReady();
    }

    @Override
    public void onPlayError() {
        rotatePreviewImage();
    }

    @Override
    public void onPlayEnd() {
        onConnectionFailed();
    }

    @Override
    public void toggleRecord(boolean auto) {
        // The auto flag is not used; every call goes through the same SD card check and toggle
        // command.
        checkSdCardAndDispatch();
    }

    @Override
    public void selectResolution(String value) {
        applySetting(value);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        onConfigChanged(newConfig);
    }

    @Override
    public void onLoadingDismissed() {
        mView.closePage();
    }

    @Override
    public boolean isRecording() {
        return isBusy();
    }

    /**
     * Removing r first keeps at most one pending run; a delay of 0 still posts, so r runs after
     * the current UI work finishes.
     */
    public void scheduleRefresh(int delay) {
        handler.removeCallbacks(r);
        handler.postDelayed(r, delay);
    }

    /**
     * Called from onStop; removes the receiver and stops the counter, but CameraService is stopped
     * only in detachView.
     */
    @Override
    public void release() {
        unregisterSyncReceiver(context);
        stopCountdown();
    }

    /**
     * Shows loading before checking, so every early return must hide it again. Status 2 or 3
     * blocks, and status 1 blocks only when state is 3. Otherwise the toggle command is sent and
     * ModeSwitchTask hides loading when it finishes.
     */
    @Override
    public void checkStorageAndRun() {
        mView.showLoading();
        if (CameraFactory.getInstance().getHisiSdk().storageInfo != null) {
            int status = CameraFactory.getInstance().getHisiSdk().storageInfo.status;
            if ((status == 3 || status == 2)) {
                mView.showToast(R.string.wifi_sdcard);
                mView.hideLoading();
                return;
            } else {
                if (status == 1 && CameraFactory.getInstance().getHisiSdk().state == 3) {
                    mView.showToast(R.string.wifi_camera_storage);
                    mView.hideLoading();
                    return;
                }
            }
        }

        sendCurrentCommand();
    }

    @Override
    public void applySetting(String value) {
        new SetValueTask(value).execute();
    }

    @Override
    public void onPreviewStop() {
    }

    /**
     * Same storage rules as checkStorageAndRun, but with different toast texts and without showing
     * a loading overlay.
     */
    @Override
    public void checkSdCardAndDispatch() {
        if (CameraFactory.getInstance().getHisiSdk().getStorageInfo() != null) {
            int status = CameraFactory.getInstance().getHisiSdk().getStorageInfo().status;
            if (status == 3 || status == 2) {
                mView.showToast(R.string.error_no_sd);
                return;
            } else {
                if (status == 1 && CameraFactory.getInstance().getHisiSdk().state == 3) {
                    mView.showToast(R.string.error_sd_full);
                    return;
                }
            }
        }
        sendCurrentCommand();
    }

    /**
     * Registers at most once. From Android O it uses the overload that takes flags and passes
     * RECEIVER_NOT_EXPORTED; older versions use the two-argument overload.
     */
    public void registerSyncReceiver(Context context) {
        if (syncReceiver != null) {
            return;
        }
        syncReceiver = new SyncReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(syncReceiver,
                    new IntentFilter("com.hisilicon.CAMERA_DEVICE.MESSAGE_ACTION"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(syncReceiver, new IntentFilter("com.hisilicon.CAMERA_DEVICE.MESSAGE_ACTION"));
        }
    }

    /**
     * Connects off the UI thread. A result of -1 offers a retry; any other value shows the preview
     * surface, which then loads the stream.
     */
    @SuppressLint("StaticFieldLeak")
    private class ConnectTask extends AsyncTask<Void, String, Integer> {
        @Override
        protected Integer doInBackground(Void... voids) {
            return CameraFactory.getInstance().getHisiSdk().connect(new HisiContract.HisiView());
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (-1 == result) {
                mView.hideLoading();
                mView.showToast(R.string.camera_disconnect);
                mView.showRetry();
            } else {
                mView.showPreview();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
        }

    }

    /**
     * Stops the running action with command 1 before opening settings. The view becomes
     * interactive again one second after the result, whether or not the stop succeeded.
     */
    @SuppressLint("StaticFieldLeak")
    private class OpenSettingsTask extends AsyncTask<Void, Void, HisiContract.CommandResult> {

        @Override
        protected void onPostExecute(HisiContract.CommandResult commandResult) {
            super.onPostExecute(commandResult);
            handleCommandResult(commandResult);
            mView.hideLoading();
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {

                    mView.setInteractive(true);
                }
            }, 1000L);
            // On failure, handleCommandResult has already shown the error toast, so the settings
            // screen is simply not opened.
            if (commandResult.result == -1) {
                return;
            }
            Intent intent = new Intent(mView.getAttachedContext(), HisiSettingActivity.class);
            intent.putExtra("IS_PHOTO_MODE", isPhotoMode());
            mView.getAttachedContext().startActivity(intent);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
        }

        @Override
        protected HisiContract.CommandResult doInBackground(Void... voids) {
            return CameraFactory.getInstance().getHisiSdk().sendCommand(1);
        }
    }

    /**
     * Same stop-first sequence as OpenSettingsTask, but opens the page class given at
     * construction.
     */
    @SuppressLint("StaticFieldLeak")
    private class OpenPageTask extends AsyncTask<Void, Void, HisiContract.CommandResult> {
        private Class<?> tClass;

        OpenPageTask(Class<?> tClass1) {
            tClass = tClass1;
        }

        @Override
        protected HisiContract.CommandResult doInBackground(Void... params) {
            return CameraFactory.getInstance().getHisiSdk().sendCommand(1);
        }

        @Override
        protected void onPostExecute(HisiContract.CommandResult result) {
            super.onPostExecute(result);
            handleCommandResult(result);
            mView.hideLoading();
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.setInteractive(true);
                }
            }, 1000L);
            if (result.result == -1) {
                return;
            }
            mView.openActivity(tClass);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showLoading();
        }
    }

    /**
     * Loads the camera config, then storage info, then syncs the clock, all on a background
     * thread. Only after that does it enable interaction and refresh the status view, which reads
     * the values just loaded.
     */
    @SuppressLint("StaticFieldLeak")
    private class PreviewStartTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            CameraSession sdk = CameraFactory.getInstance().getHisiSdk();
            sdk.loadCameraConfig();
            sdk.loadStorageInfo();
            sdk.syncTime();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            mView.setInteractive(true);
            refreshStatus();
        }
    }

    /**
     * Uses Long.MAX_VALUE as its duration, so it runs until stopCountdown cancels it and onFinish
     * is effectively never reached. Each one-second tick reads the shared state: states 0, 4 and 5
     * count up and show the time, state 2 counts down silently, state 1 pauses, and any other
     * state ends the timer.
     */
    class RecordCountdownTimer extends CountDownTimer {
        int remaining;

        public RecordCountdownTimer(int seconds) {
            super(Long.MAX_VALUE, 1000L);
            remaining = seconds;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            boolean shouldStop = false;
            int state = CameraFactory.getInstance().getHisiSdk().state;

            switch (state) {
                case 0:
                    // Shows the value before incrementing. Started at 10, the first tick shows
                    // 00:00:10 and the next shows 00:00:11.
                    mView.setTimeText(formatTime(remaining));
                    remaining++;
                    break;
                case 1:
                    break;
                case 2:
                    // 倒计时到 0 后切换为停止状态
                    if (remaining <= 0) {
                        CameraFactory.getInstance().getHisiSdk().state = 3;
                        shouldStop = true;
                    }
                    remaining--;
                    break;
                case 4:
                case 5:
                    mView.setTimeText(formatTime(remaining));
                    remaining++;
                    break;
                default:
                    // Any state not listed, including 3, ends the timer; stopCountdown also resets
                    // the display.
                    shouldStop = true;
                    break;
            }

            if (shouldStop) {
                stopCountdown();
            }
        }

        @Override
        public void onFinish() {
        }
    }

    /**
     * If recording, first sends command 1 to stop. It posts that result to the UI and gives up
     * with -1 if the stop fails; otherwise it sets retryPending so onCameraReady restarts the
     * recording. It then writes the setting for the current mode: modes 0 and 20 use item 0, mode
     * 21 uses item 7. The cached value changes only when the call does not return -1, and other
     * modes return -1.
     */
    @SuppressLint("StaticFieldLeak")
    private class SetValueTask extends AsyncTask<Void, Void, Integer> {

        private final String value;

        public SetValueTask(String value) {
            this.value = value;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            if (isBusy()) {
                HisiContract.CommandResult cmdResult
                        = CameraFactory.getInstance().getHisiSdk().sendCommand(1);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleCommandResult(cmdResult);
                    }
                });
                if (-1 == cmdResult.result) {
                    return -1;
                }
                retryPending = true;
            } else {
                retryPending = false;
            }

            // The mode is read after the stop command, since the stop only changes state and not
            // mode.
            int mode = CameraFactory.getInstance().getHisiSdk().mode;
            switch (mode) {
                case 0:
                    int ret = CameraFactory.getInstance().getHisiSdk().setSetting(mode, 0, value);
                    if (-1 != ret) {
                        CameraFactory.getInstance().getHisiSdk().mediaSettings.photoModeValue = value;
                    }
                    return ret;
                case 20:
                    ret = CameraFactory.getInstance().getHisiSdk().setSetting(mode, 0, value);
                    if (-1 != ret) {
                        CameraFactory.getInstance().getHisiSdk().mediaSettings.recordModeValue = value;
                    }
                    return ret;
                case 21:
                    ret = CameraFactory.getInstance().getHisiSdk().setSetting(mode, 7, value);
                    if (-1 != ret) {
                        CameraFactory.getInstance().getHisiSdk().mediaSettings.loopTypeValue = value;
                    }
                    return ret;
                default:
                    break;
            }
            return -1;
        }

        @Override
        protected void onPostExecute(Integer ret) {
            super.onPostExecute(ret);
            // The preview is re-shown whether or not the setting succeeded. On success,
            // refreshStorageInfo re-displays the cached value just written.
            mView.showPreview();
            mView.hideLoading();
            if (-1 != ret) {
                mView.showToast(R.string.set_success);
                refreshStorageInfo();
            } else {
                mView.showToast(R.string.set_failure);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.setBusy();
            mView.showLoading();
        }
    }

    /**
     * Sends one command and passes its result to handleCommandResult. The view is disabled before
     * sending and re-enabled one second after the result, even on failure.
     */
    @SuppressLint("StaticFieldLeak")
    private class ModeSwitchTask extends AsyncTask<Integer, Void, HisiContract.CommandResult> {

        @Override
        protected HisiContract.CommandResult doInBackground(Integer... params) {
            return CameraFactory.getInstance().getHisiSdk().sendCommand(params[0]);
        }

        @Override
        protected void onPostExecute(final HisiContract.CommandResult commandResult) {
            super.onPostExecute(commandResult);
            handleCommandResult(commandResult);
            mView.hideLoading();
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mView.setInteractive(true);
                }
            }, 1000L);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.setInteractive(false);
        }
    }

    /**
     * If an action is active (state 0, 4 or 5), sends command 1 to stop it first, and a failed
     * stop returns -1 before any mode change. The target mode is kept in a field so onPostExecute
     * can store it in the shared object only after changeMode succeeds. It then re-shows the
     * preview immediately and refreshes status.
     */
    @SuppressLint("StaticFieldLeak")
    private class SwitchModeTask extends AsyncTask<Integer, Void, Integer> {

        private int mode;

        @Override
        protected Integer doInBackground(Integer... params) {
            int state = CameraFactory.getInstance().getHisiSdk().state;
            if (state == 0 || state == 5 || state == 4) {
                final HisiContract.CommandResult result
                        = CameraFactory.getInstance().getHisiSdk().sendCommand(1);
                if (-1 == result.result) {
                    return -1;
                }
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleCommandResult(result);
                    }
                });
            }
            // Set in doInBackground and read in onPostExecute; AsyncTask makes fields written in
            // doInBackground visible to onPostExecute.
            mode = params[0];
            return CameraFactory.getInstance().getHisiSdk().changeMode(params[0]);
        }

        @Override
        protected void onPostExecute(Integer ret) {
            super.onPostExecute(ret);
            mView.hideLoading();
            if (-1 == ret) {
                mView.showPreview();
                mView.showToast(R.string.set_failure);
            } else {
                CameraFactory.getInstance().getHisiSdk().mode = mode;
                scheduleRefresh(0);
                refreshStatus();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.setBusy();
            mView.showLoading();
        }
    }

    /**
     * Receives the camera's message broadcasts on the main thread. It parses the "data" extra and
     * drops anything MessageParser returns null for. Only messages whose what is 0 are handled, as
     * sync status.
     */
    class SyncReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("data");
            Message message = MessageParser.parse(data);
            if (message == null) {
                return;
            }
            switch (message.what) {
                case 0:
                    SyncMessage sync = (SyncMessage) message.obj;
                    handleSyncMessage(sync);
                    break;
            }
        }
    }
}
