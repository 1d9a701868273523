/*
 * Shows the live video feed of a Yizhi camera in a PanoCamViewOnline player and wraps it with
 * record, photo, picture-in-picture, microphone, resolution and orientation controls. The activity
 * implements PreviewContract.PreviewView: user actions and lifecycle events go to a
 * PreviewPresenter, which calls back into the view methods here to update the screen. Blocking
 * camera calls through CameraClient run on ThreadPoolHelper threads, and their results are handed
 * back through runOnUiThread, View.post or executeTask. The activity shares state with other
 * screens through YiZhiCamera.recording, CameraUtils.hasSdCard and ResolutionRepository. onCreate
 * must run init, initView, initEvent and initData in that order, because initView already calls
 * the presenter and initEvent needs the bound views.
 */
package com.zaltabex.camera.yizhi.preview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.camera.yizhi.YiZhiCamera;
import com.zaltabex.camera.yizhi.adapter.ResolutionAdapter;
import com.zaltabex.camera.yizhi.file.YizhiVideoFileActivity;
import com.zaltabex.camera.yizhi.result.RecDurationResult;
import com.zaltabex.camera.yizhi.result.SdcardResult;
import com.zaltabex.camera.yizhi.result.SetResult;
import com.zaltabex.camera.yizhi.setting.SettingHelper;
import com.zaltabex.camera.yizhi.setting.YizhiSettingActivity;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.executor.ThreadPoolHelper;
import com.zaltabex.dlys.utils.DebugLog;
import com.zaltabex.dlys.utils.DensityUtils;
import com.zaltabex.dlys.utils.SharedPrefsUtils;
import com.zaltabex.dlys.utils.ToastUtils;
import com.zaltabex.dlys.utils.WifiUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.garsavex.medialib.PanoCamViewOnline;
import com.garsavex.libcommon.utils.ClickUtils;

import app.camera.CameraClient;
import app.settings.ResolutionRepository;

public class YizhiPreviewActivity extends BaseActivity
        implements PreviewContract.PreviewView, View.OnClickListener, com.garsavex.medialib.PanoCamViewOnline.OnChangeListener {
    private final String tag = "YizhiPreviewActivity";
    /**
     * Created and attached in init, detached in onDestroy; most of the screen's decisions are
     * delegated to it, so it must exist before initView runs.
     */
    private PreviewContract.PreviewPresenter presenter;
    /**
     * Orientation last applied by changeOrientation. onClick reads it to pick the orientation the
     * fullscreen toggle requests and to decide whether the fullscreen button appears with the
     * overlay.
     */
    private boolean portrait = true;

    private PanoCamViewOnline panoView;
    /**
     * The single handler for the auto-hide and record-clock timers. removeCallbacks only cancels
     * tasks posted through this same instance, so every post of those tasks must go through it.
     */
    private Handler uiHandler = new Handler();
    RelativeLayout recordWaitLayout;
    ImageView recordWaitImage;
    RelativeLayout novatekCameraLayout;
    private TextView titleText;

    private ImageView fullscreenImage;
    private ImageView exitFullscreenImage;
    private ImageView horizontalPipImage;
    ResolutionAdapter resolutionAdapter;

    private ImageView micImage;


    /**
     * Hides the fullscreen button and the resolution panel together. It is posted only through
     * scheduleHideControls and cancelled when the overlay is dismissed by hand or while the
     * resolution list is being dragged.
     */
    private Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            fullscreenImage.setVisibility(View.GONE);
            resolutionLayout.setVisibility(View.GONE);
        }
    };

    private ImageView pipImage;
    private ImageView settingImage;
    private RadioButton photoModeRadio;
    private RadioButton videoModeRadio;
    private RadioGroup modeRadioGroup;

    private TextView currentResolutionText;

    private ImageView videoDeviceImage;
    private ImageView photoDeviceImage;
    private ImageView takePhotoImage;
    private ImageView recordAnimImage;
    private ImageView recordStatusImage;

    private TextView recordText;
    private TextView recordStatusText;

    /**
     * Local record clock that redraws the timer once per second and checks its count against the
     * camera once a minute. It keeps going only by re-posting itself or, at a sync point, through
     * queryRecordDuration, which calls showRecordTime to restart it from the camera's value.
     */
    private Runnable recordTimeTask = new Runnable() {
        // Number of seconds between syncs with the camera.
        private final int SYNC_INTERVAL = 60;

        private void refreshRecordDuration() {
            queryRecordDuration();
        }

        @Override
        public void run() {
            DebugLog.log("recordTime = " + recordSeconds);
            // Splits the count into fields. For example, 3725 gives hour 1, minute (3725 % 3600) /
            // 60 = 2 and second 5, displayed as "01:02:05".
            int hour = recordSeconds / 3600;
            int minute = (recordSeconds % 3600) / 60;
            int second = recordSeconds % 60;

            String hourStr = String.format("%02d", hour);
            String minuteStr = String.format("%02d", minute);
            String secondStr = String.format("%02d", second);

            recordTimeText.setText(hourStr + ":" + minuteStr + ":" + secondStr);

            // Resync the local counter with the camera once a minute
            if (recordSeconds != 0 && recordSeconds % SYNC_INTERVAL == 0) {
                uiHandler.postDelayed(() -> refreshRecordDuration(), 300);
            } else {
                ++recordSeconds;
                uiHandler.postDelayed(this, 1000);
            }
        }
    };

    private LinearLayout pictureLayout;

    private ImageView recordStatusHorizontalImage;
    private AnimationDrawable recordAnimation;

    private RelativeLayout videoFrameLayout;
    private RelativeLayout recordLayout;

    private LinearLayout timerLayout;
    private TextView recordTimeText;


    private RelativeLayout titleLayout;
    private RelativeLayout.LayoutParams recordButtonParams;
    private RelativeLayout.LayoutParams portraitVideoParams;
    private RelativeLayout.LayoutParams portraitTimerParams;
    private RelativeLayout.LayoutParams photoButtonParams;
    private RelativeLayout.LayoutParams landscapeShutterParams;
    private RelativeLayout.LayoutParams fullscreenButtonParams;
    private RelativeLayout.LayoutParams landscapeVideoParams;
    private RelativeLayout.LayoutParams landscapeTimerParams;

    private RelativeLayout.LayoutParams bottomCenterParams;
    private RelativeLayout.LayoutParams shutterParams;

    private RelativeLayout bottomLayout;

    private LinearLayout leftPanelLayout;
    private LinearLayout rightPanelLayout;

    private LinearLayout resolutionLayout;
    private LinearLayout currentResolutionLayout;
    private RecyclerView resolutionList;

    private TextView noCardNoticeText;

    private LinearLayout horizontalControlLayout;
    /**
     * Receives the outcome of a parameter change. On success, the value is stored in
     * ResolutionRepository under its parameter name, and "mic" also updates the mic icon's
     * selected state. On failure, the loading dialog is closed and a generic failure toast is
     * shown for any parameter.
     */
    private SettingHelper.Callback.ResultListener settingCallback = new SettingHelper.Callback.ResultListener() {
        @Override
        public void onSetSuccess(String paramName, int value) {
            ResolutionRepository.getInstance().saveResolution(paramName, value);
            switch (paramName) {
                case "mic":
                    micImage.setSelected(value == 1);
                    break;
            }
        }

        @Override
        public void onSetFailed(String paramName, int value, String message) {
            hidepDialog();
            switch (paramName) {

                default:
                    showToast(R.string.set_failure);
                    break;
            }
        }
    };

    private LinearLayout noticeLayout;
    /**
     * Kept in a field so the dialog's "known" button can dismiss the same popup it belongs to.
     */
    private PopupWindow noticePopup;

    /**
     * Removing the task before posting it leaves at most one hide pending, so each call restarts a
     * full 3-second countdown instead of adding a second timer.
     */
    private void scheduleHideControls() {
        uiHandler.removeCallbacks(hideControlsTask);
        uiHandler.postDelayed(hideControlsTask, 3000);
    }

    /**
     * The result has already been fetched by the caller; this method only passes it to
     * notifySettingResult through the pool's executeTask.
     */
    private void applySettingAsync(String paramName, int value, SetResult result) {
        ThreadPoolHelper.getInstance().executeTask(() -> notifySettingResult(result, paramName, value));
    }

    /**
     * Fetches the camera's current recording duration on a pool thread and applies it on the UI
     * thread. A null result or null info stops and resets the clock; otherwise the clock restarts
     * from the returned number of seconds.
     */
    private void queryRecordDuration() {
        ThreadPoolHelper.getInstance().execute(new Runnable() {
            private void updateRecordDuration(RecDurationResult result) {
                if (result == null || result.info == null) {
                    hideRecordTime();
                } else {
                    showRecordTime(result.info.duration);
                }
            }

            @Override
            public void run() {
                RecDurationResult result = CameraClient.getInstance().getRecDuration();
                runOnUiThread(() -> updateRecordDuration(result));
            }
        });
    }

    /**
     * Seconds shown on the record timer. It is set from the camera in showRecordTime, incremented
     * by recordTimeTask and reset to 0 by hideRecordTime.
     */
    private int recordSeconds = 0;

    /**
     * Leaves the preview for another screen. While recording, it first stops the recording in the
     * background, and navigation happens in onStopRecordResult only if that succeeds. Otherwise it
     * tears the player down for the settings screen, stops playback and the preview, then starts
     * the target.
     */
    private void navigateToActivity(Class<?> target) {
        if (YiZhiCamera.getInstance().recording) {
            showLoading(R.string.msg_center_stop_recording);
            ThreadPoolHelper.getInstance().execute(() -> stopRecordAndNavigate(target));
        } else {
            if (target.equals(YizhiSettingActivity.class)) {
                panoView.tearDown();
            }
            if (panoView.isPlaying()) {
                panoView.stopPlay();
            }
            presenter.stopPreview();
            launchActivity(target);
        }
    }

    /**
     * Builds the layout params that changeOrientation and the layout rules use, based on the
     * portrait width. The width and height are normalized so the same values result whichever
     * orientation the activity is in when this runs.
     */
    private void computeLayoutParams(DisplayMetrics metrics) {
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Keep the shorter side as the width
        if (screenWidth > screenHeight) {
            // XOR swap without a temporary variable. With 1920x1080, temp is 1920^1080, the height
            // becomes 1080^temp = 1920 and the width becomes temp^1920 = 1080.
            int temp = screenWidth ^ screenHeight;
            screenHeight = screenHeight ^ temp;
            screenWidth = temp ^ screenHeight;
        }
        landscapeVideoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A 16:9 frame as wide as the short side. With a width of 1080, the height is 1080 * 9 /
        // 16 = 607 after integer division.
        portraitVideoParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth * 9 / 16);
        portraitVideoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Places the portrait video under the title bar, which changeOrientation shows only in
        // portrait.
        portraitVideoParams.addRule(RelativeLayout.BELOW, R.id.rl_title);

        bottomCenterParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 30), DensityUtils.dpToPx(this, 30));
        bottomCenterParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottomCenterParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bottomCenterParams.bottomMargin = DensityUtils.dpToPx(this, 10);

        photoButtonParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 30), DensityUtils.dpToPx(this, 30));
        photoButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        photoButtonParams.addRule(RelativeLayout.ABOVE, R.id.ll_picture);
        photoButtonParams.bottomMargin = DensityUtils.dpToPx(this, 20);
        photoButtonParams.rightMargin = DensityUtils.dpToPx(this, 40);

        fullscreenButtonParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 30), DensityUtils.dpToPx(this, 30));
        fullscreenButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        fullscreenButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        fullscreenButtonParams.topMargin = DensityUtils.dpToPx(this, 20);
        fullscreenButtonParams.rightMargin = DensityUtils.dpToPx(this, 40);
        fullscreenButtonParams.bottomMargin = DensityUtils.dpToPx(this, 10);

        recordButtonParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 50), DensityUtils.dpToPx(this, 50));
        recordButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        recordButtonParams.addRule(RelativeLayout.ABOVE, R.id.ll_record_wait);
        recordButtonParams.bottomMargin = DensityUtils.dpToPx(this, 20);
        recordButtonParams.rightMargin = DensityUtils.dpToPx(this, 30);

        shutterParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 90), DensityUtils.dpToPx(this, 90));
        shutterParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        shutterParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        shutterParams.bottomMargin = DensityUtils.dpToPx(this, 10);

        landscapeShutterParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 56), DensityUtils.dpToPx(this, 56));
        landscapeShutterParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        landscapeShutterParams.addRule(RelativeLayout.CENTER_VERTICAL);
        landscapeShutterParams.rightMargin = DensityUtils.dpToPx(this, 30);

        portraitTimerParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 120), DensityUtils.dpToPx(this, 32));
        portraitTimerParams.leftMargin = DensityUtils.dpToPx(this, 5);

        // The landscape timer is 8 dp shorter than the portrait one and gets a top margin instead,
        // because the title bar above it is hidden in landscape.
        landscapeTimerParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(this, 120), DensityUtils.dpToPx(this, 24));
        landscapeTimerParams.topMargin = DensityUtils.dpToPx(this, 5);
        landscapeTimerParams.leftMargin = DensityUtils.dpToPx(this, 10);
    }

    /**
     * A result code of 0 counts as success; a null result or any other code is reported as a
     * failure with the fixed message "status!=0".
     */
    private void notifySettingResult(SetResult result, String paramName, int value) {
        if (result != null && result.result == 0) {
            settingCallback.onSetSuccess(paramName, value);
        } else {
            settingCallback.onSetFailed(paramName, value, "status!=0");
        }
    }

    /**
     * Completes navigateToActivity after the stop-record request. On success, it clears the shared
     * recording flag and updates the record UI, then runs the same teardown and launch as the
     * non-recording path. On failure, it stays on this screen with a toast. The loading dialog is
     * closed in both cases.
     */
    private void onStopRecordResult(SetResult result, Class target) {
        if (result != null && result.result == 0) {
            YiZhiCamera.getInstance().recording = false;
            updateRecordState(false);
            if (target.equals(YizhiSettingActivity.class)) {
                panoView.tearDown();
            }
            if (panoView.isPlaying()) {
                panoView.stopPlay();
            }
            presenter.stopPreview();
            launchActivity(target);
        } else {
            showToast(R.string.stop_recording_failed);
        }
        hideLoading();
    }

    /**
     * Runs on a pool thread because setRecording is a blocking camera call; the result is then
     * handled on the UI thread.
     */
    private void stopRecordAndNavigate(Class target) {
        SetResult result = CameraClient.getInstance().setRecording(false);
        runOnUiThread(() -> onStopRecordResult(result, target));
    }

    /**
     * Runs on a pool thread, started by initData. Status 0 marks the card as present. Status 1
     * also marks it present and shows a format prompt. Status 2 marks it absent and shows the
     * no-card notice. A failed result or any other status leaves CameraUtils.hasSdCard unchanged.
     */
    private void loadSdcardStatus() {
        SdcardResult result = CameraClient.getInstance().getSdInfo();
        if (result != null && result.result == 0 && result.info != null) {
            switch (result.info.status) {
                case 0:
                    CameraUtils.hasSdCard = true;
                    break;
                case 1:
                    CameraUtils.hasSdCard = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(YizhiPreviewActivity.this, R.string.format_sd_topic);
                        }
                    });
                    break;
                case 2:
                    CameraUtils.hasSdCard = false;
                    // Posting to the view moves the visibility change onto the UI thread, since
                    // this method runs in the background.
                    noCardNoticeText.post(new Runnable() {
                        @Override
                        public void run() {
                            if (noCardNoticeText.getVisibility() == View.GONE) {
                                noCardNoticeText.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Asks for the opposite of the icon's current state: a selected icon sends 0 and an unselected
     * one sends 1. The same expression gives the value passed to the callback, and on success that
     * value updates the icon.
     */
    private void toggleMic() {
        SetResult result = CameraClient.getInstance().setParamValue("mic", micImage.isSelected() ? 0 : 1);
        applySettingAsync("mic", micImage.isSelected() ? 0 : 1, result);
    }

    /**
     * Closes the loading dialog opened by setResolutionWithLoading whatever the outcome. On
     * success, it stores the new value and refreshes the label from the "rec_resolution" entry,
     * whichever key was set.
     */
    private void onResolutionSet(SetResult result, String key, int value) {
        hideLoading();
        if (result != null && result.result == 0) {
            ResolutionRepository.getInstance().saveResolution(key, value);
            showToast(R.string.set_success);
            currentResolutionText.setText(ResolutionRepository.getInstance().getString("rec_resolution"));
        } else {
            showToast(R.string.set_failure);
        }
    }

    /**
     * Runs on a pool thread; setParamValue blocks until the camera answers, and the result is then
     * passed on through executeTask.
     */
    private void setResolution(String key, int value) {
        SetResult result = CameraClient.getInstance().setParamValue(key, value);
        ThreadPoolHelper.getInstance().executeTask(() -> onResolutionSet(result, key, value));
    }

    /**
     * Shows the wait dialog before the background request starts; onResolutionSet always closes
     * it.
     */
    private void setResolutionWithLoading(String key, int value) {
        showLoading(R.string.please_wait);
        ThreadPoolHelper.getInstance().execute(() -> setResolution(key, value));
    }

    /**
     * Opens a full-screen popup anchored to the bottom of the window's decor view, over a tinted
     * backdrop. A new popup is created on each call and replaces the stored reference.
     */
    private void showNoticeDialog() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.image_notice_dialog, null);
        contentView.findViewById(R.id.known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noticePopup != null) {
                    noticePopup.dismiss();
                }
            }
        });
        noticePopup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        noticePopup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#22000000")));
        noticePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Loads the SD card state once at startup, off the UI thread, because getSdInfo is a blocking
     * camera call.
     */
    private void initData() {
        ThreadPoolHelper.getInstance().execute(() -> loadSdcardStatus());
    }

    /**
     * Sends every control to the shared onClick, which tells them apart by view id.
     */
    private void initEvent() {
        takePhotoImage.setOnClickListener(this);
        settingImage.setOnClickListener(this);
        photoDeviceImage.setOnClickListener(this);
        videoDeviceImage.setOnClickListener(this);
        photoModeRadio.setOnClickListener(this);
        videoModeRadio.setOnClickListener(this);
        pipImage.setOnClickListener(this);
        panoView.setOnClickListener(this);
        horizontalPipImage.setOnClickListener(this);
        fullscreenImage.setOnClickListener(this);
        exitFullscreenImage.setOnClickListener(this);
        resolutionLayout.setOnClickListener(this);
        recordLayout.setOnClickListener(this);
        pictureLayout.setOnClickListener(this);
        recordStatusImage.setOnClickListener(this);
        recordStatusHorizontalImage.setOnClickListener(this);
        findViewById(R.id.ll_setting).setOnClickListener(this);
        noticeLayout.setOnClickListener(this);

        // Dragging the resolution list cancels the auto-hide so the panel stays open while the
        // user scrolls; when scrolling stops, a new 3-second countdown starts.
        resolutionList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scheduleHideControls();
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    uiHandler.removeCallbacks(hideControlsTask);
                }
            }
        });

        micImage.setOnClickListener(this);
    }

    /**
     * Starts the target through mContext, which BaseActivity provides; no extras are passed.
     */
    private void launchActivity(Class<?> target) {
        Intent intent = new Intent(mContext, target);
        mContext.startActivity(intent);
    }

    /**
     * Removing any pending tick before posting keeps exactly one clock loop running. The immediate
     * post first shows the given duration, then starts counting from it.
     */
    public void showRecordTime(int duration) {
        recordSeconds = duration;
        recordTimeText.setVisibility(View.VISIBLE);
        uiHandler.removeCallbacks(recordTimeTask);
        uiHandler.post(recordTimeTask);
    }

    @Override
    public void showResolution(String resolution) {
        currentResolutionLayout.setVisibility(View.VISIBLE);
        currentResolutionText.setText(resolution);
    }

    /**
     * Stops the clock loop and resets both the counter and the text, so the next recording starts
     * from zero.
     */
    public void hideRecordTime() {
        recordTimeText.setVisibility(View.GONE);
        uiHandler.removeCallbacks(recordTimeTask);
        recordSeconds = 0;
        recordTimeText.setText("00:00:00");
    }

    /**
     * Changes the no-card notice only when its visibility differs from the requested state. The
     * format prompt is independent of that and is shown whenever needFormat is true.
     */
    @Override
    public void updateSdCardStatus(boolean present, boolean needFormat) {
        if (present) {
            if (noCardNoticeText.getVisibility() == View.VISIBLE) {
                noCardNoticeText.setVisibility(View.GONE);
            }
        } else {
            if (noCardNoticeText.getVisibility() == View.GONE) {
                noCardNoticeText.setVisibility(View.VISIBLE);
            }
        }
        if (needFormat) {
            ToastUtils.show(this, R.string.format_sd_topic);
        }
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void updateRecordState(boolean recording) {
        // Re-enables the record control that onClick disables while a start or stop request is in
        // flight.
        recordLayout.setEnabled(true);
        recordText.setText(recording ? R.string.stop_record : R.string.start_record);
        recordStatusText.setText(recording ? R.string.stop_record : R.string.start_record);
        recordStatusImage.setSelected(recording);
        recordStatusHorizontalImage.setSelected(recording);
        // On start, the duration is fetched from the camera so the clock resumes from the real
        // recording time rather than from zero.
        if (recording) {
            recordAnimImage.setVisibility(View.VISIBLE);
            recordAnimation.start();
            queryRecordDuration();
        } else {
            recordAnimImage.setVisibility(View.GONE);
            recordAnimation.stop();
            hideRecordTime();
        }
    }

    @Override
    public void showPictureBackground() {
        pictureLayout.setBackgroundResource(R.drawable.bg_circle);
    }

    /**
     * Switches between two layouts. Portrait shows the title and bottom bars, uses the 16:9 frame
     * and clears the fullscreen window flags. Landscape sets the fullscreen flag, fills the screen
     * with the video and shows the horizontal controls. The fullscreen and exit buttons swap
     * visibility with the mode.
     */
    @Override
    public void changeOrientation(boolean portrait) {
        this.portrait = portrait;
        bottomLayout.setVisibility(portrait ? View.VISIBLE : View.GONE);
        titleLayout.setVisibility(portrait ? View.VISIBLE : View.GONE);
        if (portrait) {
            videoFrameLayout.setLayoutParams(portraitVideoParams);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Clears only the fullscreen bit and keeps the window's other flags as they are.
            lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            horizontalControlLayout.setVisibility(View.GONE);
            fullscreenImage.setVisibility(View.VISIBLE);
            exitFullscreenImage.setVisibility(View.GONE);
            timerLayout.setLayoutParams(portraitTimerParams);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            videoFrameLayout.setLayoutParams(landscapeVideoParams);
            horizontalControlLayout.setVisibility(View.VISIBLE);
            fullscreenImage.setVisibility(View.GONE);
            exitFullscreenImage.setVisibility(View.VISIBLE);
            timerLayout.setLayoutParams(landscapeTimerParams);
        }
    }

    @Override
    public void stopPlaybackView() {
        stopVideoPlayback();
    }

    /**
     * The message depends on getCurrentNetModel(): 0 selects the Wi-Fi message and any other value
     * the AP message. OK opens the Wi-Fi settings and Cancel closes this screen; because the
     * dialog cannot be cancelled, the user has to choose one of the two.
     */
    @Override
    public void showNetworkDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.notice));
        if (getCurrentNetModel() == 0) {
            builder.setMessage(getString(R.string.wifi_checkmessage));
        } else {
            builder.setMessage(getString(R.string.ap_checkmessage));
        }
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
                WifiUtils.getInstance().openWifiSettings(mContext);
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setCancelable(false).create().show();
    }

    @Override
    public void setPictureVisible(boolean visible) {
        pictureLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void resetPictureBackground() {
        pictureLayout.setBackgroundResource(R.drawable.bg_circle);
    }

    @Override
    public Context getAttachedContext() {
        return this;
    }

    private boolean onExitConfirmed(MessageDialog dialog, View v) {
        finish();
        return false;
    }

    private static boolean onExitCancelled(MessageDialog dialog, View v) {
        return false;
    }

    /**
     * Replaces direct back navigation with a confirmation dialog; only the OK button finishes the
     * activity.
     */
    @Override
    protected void goBack() {
        MessageDialog.build().setMessage(getString(R.string.sure_want_exit)).setOkButton(getString(R.string.ok), (dialog, v) -> onExitConfirmed(dialog, v)).setCancelButton(getString(R.string.cancel), (dialog, v) -> onExitCancelled(dialog, v)).show();
    }

    /**
     * Resumes the player without passing a URL, and only when the view exists and is not already
     * playing.
     */
    @Override
    public void startPreviewIfStopped() {
        if (panoView != null && !panoView.isPlaying()) {
            panoView.startPlay();
        }
    }

    @Override
    public void hideLoading() {
        Log.e("TAG112", "showLoading: 444");
        hidepDialog();
    }

    /**
     * Keeps the portrait and horizontal PiP icons matched. Only ic_virtical_behind selects the
     * "behind" pair; any other id selects the "font" pair.
     */
    @Override
    public void setPipIcon(int imageResId) {
        if (imageResId == R.drawable.ic_virtical_behind) {
            pipImage.setBackgroundResource(R.drawable.ic_virtical_behind);
            horizontalPipImage.setImageResource(R.drawable.ic_hirzon_behind);
        } else {
            pipImage.setBackgroundResource(R.drawable.ic_virtical_font);
            horizontalPipImage.setImageResource(R.drawable.ic_hirzon_font);
        }
    }

    /**
     * Creates the presenter and attaches this view before initView, which calls it right away.
     */
    @Override
    protected void init() {
        super.init();
        presenter = new PreviewPresenterImpl();
        presenter.attachView(this);
    }

    /**
     * Binds every view and then prepares the player and the presenter. recordAnimation is read
     * from recordAnimImage's drawable, so that view must be bound first. The layout params are
     * computed before the presenter is asked to load the UI, so they exist for any orientation
     * callback. The transport is set to TCP before any playback starts.
     */
    @Override
    protected void initView() {
        super.initView();
        setTitle(SharedPrefsUtils.getString(this, "camera_ssid", ""));
        novatekCameraLayout = (RelativeLayout) findViewById(R.id.rl_novatek_camera);
        recordWaitLayout = (RelativeLayout) findViewById(R.id.ll_record_wait);
        recordWaitLayout.setOnClickListener(this);
        recordWaitImage = (ImageView) findViewById(R.id.iv_record_wait);
        pictureLayout = (LinearLayout) findViewById(R.id.ll_picture);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        titleText = (TextView) findViewById(R.id.head_title);
        settingImage = (ImageView) findViewById(R.id.iv_setting);
        panoView = (PanoCamViewOnline) findViewById(R.id.pv_video);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        modeRadioGroup = (RadioGroup) findViewById(R.id.rg_mode);
        videoModeRadio = (RadioButton) findViewById(R.id.rb_video_mode);
        photoModeRadio = (RadioButton) findViewById(R.id.rb_photo_mode);
        pipImage = (ImageView) findViewById(R.id.iv_pip);
        recordAnimImage = (ImageView) findViewById(R.id.iv_record);
        timerLayout = (LinearLayout) findViewById(R.id.ll_timer);
        fullscreenImage = (ImageView) findViewById(R.id.iv_fullscreen);
        exitFullscreenImage = (ImageView) findViewById(R.id.iv_exit_fullscreen);
        videoFrameLayout = (RelativeLayout) findViewById(R.id.video_frame);
        resolutionLayout = (LinearLayout) findViewById(R.id.ll_resolution);
        currentResolutionLayout = (LinearLayout) findViewById(R.id.ll_cur_resolution);
        currentResolutionText = (TextView) findViewById(R.id.tv_cur_resolution);
        resolutionList = (RecyclerView) findViewById(R.id.rv_resolution);
        noCardNoticeText = (TextView) findViewById(R.id.tv_no_card_notice);
        recordTimeText = (TextView) findViewById(R.id.tv_record_time);
        recordLayout = (RelativeLayout) findViewById(R.id.rl_record);
        recordText = (TextView) findViewById(R.id.tv_record);
        recordStatusText = (TextView) findViewById(R.id.tv_record_status);
        videoDeviceImage = (ImageView) findViewById(R.id.iv_video_device);
        photoDeviceImage = (ImageView) findViewById(R.id.iv_photo_device);
        takePhotoImage = (ImageView) findViewById(R.id.iv_take_photo);
        recordStatusImage = (ImageView) findViewById(R.id.iv_record_status);
        recordAnimation = (AnimationDrawable) recordAnimImage.getDrawable();
        horizontalPipImage = (ImageView) findViewById(R.id.iv_horizontal_pip);
        horizontalControlLayout = (LinearLayout) findViewById(R.id.horizontal_control);
        recordStatusHorizontalImage = (ImageView) findViewById(R.id.iv_record_status_horizontal);
        micImage = (ImageView) findViewById(R.id.iv_mic);
        noticeLayout = (LinearLayout) findViewById(R.id.image_notice);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        computeLayoutParams(displayMetrics);
        panoView.setRtspTransport("tcp");
        presenter.loadStatus();
        presenter.loadPreviewUi();
        scheduleHideControls();
        recordTimeText.setVisibility(View.GONE);
    }

    /**
     * Handles the PiP visibility codes. -1 hides both icons, 0 shows only the portrait one and 1
     * only the horizontal one. 2 hides the horizontal icon and leaves the portrait one unchanged.
     * 3 copies the portrait icon's visibility to the horizontal one. Any other value is ignored.
     */
    @Override
    public void setPipVisibility(int visibility) {
        switch (visibility) {
            case -1:
                pipImage.setVisibility(View.GONE);
                horizontalPipImage.setVisibility(View.GONE);
                break;

            case 0:
                pipImage.setVisibility(View.VISIBLE);
                horizontalPipImage.setVisibility(View.GONE);
                break;

            case 1:
                pipImage.setVisibility(View.GONE);
                horizontalPipImage.setVisibility(View.VISIBLE);
                break;

            case 2:
                horizontalPipImage.setVisibility(View.GONE);
                break;

            case 3:
                horizontalPipImage.setVisibility(pipImage.getVisibility());
                break;
        }
    }

    @Override
    public void onPlayStatus(int status) {

    }

    /**
     * Registers this activity as the change listener before starting, so onEnd, onError and
     * onLoadComplete for this stream reach the presenter. The RTSP URL is read from the shared
     * YiZhiCamera instance.
     */
    @Override
    public void startVideoPlayback() {
        panoView.setOnChangeListener(this);
        DebugLog.log(YiZhiCamera.getInstance().rtspUrl);
        panoView.startPlay(YiZhiCamera.getInstance().rtspUrl);
    }

    /**
     * Clicks that ClickUtils reports as too fast are dropped before the id is checked, so double
     * taps don't send duplicate camera requests or open screens twice.
     */
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.image_notice) {
            showNoticeDialog();
        } else if (id == R.id.iv_setting || id == R.id.ll_setting) {
            navigateToActivity(YizhiSettingActivity.class);

        } else if (id == R.id.iv_photo_device) {
            if (!CameraUtils.hasSdCard) {
                showToast(R.string.wifi_sdcard);
            } else {
                navigateToActivity(YizhiVideoFileActivity.class);
            }
        } else if (id == R.id.iv_video_device) {
            if (!CameraUtils.hasSdCard) {
                showToast(R.string.wifi_sdcard);
            } else {
                navigateToActivity(YizhiVideoFileActivity.class);
            }
        } else if (id == R.id.iv_pip || id == R.id.iv_horizontal_pip) {
            presenter.togglePip();
        } else if (id == R.id.pv_video) {
            if (resolutionLayout.getVisibility() == View.VISIBLE) {
                fullscreenImage.setVisibility(View.GONE);
                resolutionLayout.setVisibility(View.GONE);
                uiHandler.removeCallbacks(hideControlsTask);
            } else {
                resolutionList.setVisibility(View.GONE);
                if (portrait) {
                    fullscreenImage.setVisibility(View.VISIBLE);
                } else {
                    fullscreenImage.setVisibility(View.GONE);
                }
                resolutionLayout.setVisibility(View.VISIBLE);
                scheduleHideControls();
            }
        } else if (id == R.id.ll_resolution) {
            // Toggles the list and caps its height at 96 dp once its current height exceeds that,
            // so a long list scrolls instead of covering the video.
            resolutionList.setVisibility(resolutionList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (resolutionList.getHeight() > DensityUtils.dpToPx(this, 96)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) resolutionList.getLayoutParams();
                layoutParams.height = DensityUtils.dpToPx(this, 96);
                resolutionList.setLayoutParams(layoutParams);
            }
            scheduleHideControls();
        } else if (id == R.id.iv_record_status || id == R.id.rl_record || id == R.id.iv_record_status_horizontal) {
            // Disabled at once to block repeat requests; it is re-enabled here when there is no
            // card, or by updateRecordState once the presenter reports the new state.
            recordLayout.setEnabled(false);
            if (!CameraUtils.hasSdCard) {
                recordLayout.setEnabled(true);
                ToastUtils.show(mContext, mContext.getString(R.string.wifi_sdcard));
            } else {
                // Requests the opposite of the shared recording flag: stop if the camera is
                // recording, start if not.
                presenter.startOrStopRecording(!YiZhiCamera.getInstance().recording);
            }
        } else if (id == R.id.iv_take_photo || id == R.id.ll_picture) {
            if (CameraUtils.hasSdCard) {
                presenter.takePhoto();
            } else {
                showToast(R.string.wifi_sdcard);
            }
        } else if (id == R.id.iv_fullscreen || id == R.id.iv_exit_fullscreen) {
            // Only requests the new orientation. The layout change follows from the configuration
            // change passed to the presenter in onConfigurationChanged.
            setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (id == R.id.iv_mic) {
            // The mic change runs on a pool thread because setParamValue blocks.
            ThreadPoolHelper.getInstance().execute(() -> toggleMic());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hands the new configuration to the presenter, which decides how the layout should react.
        presenter.onConfigChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novatek_camera);
        // Keeps the display on while this screen is shown, so a long preview or recording is not
        // interrupted by the screen timeout.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        init();
        initView();
        initEvent();
        initData();
    }

    /**
     * Stops the player, clears its info callback and releases it, then detaches the presenter so
     * later callbacks find no view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (panoView != null) {
            panoView.stopPlay();
            panoView.setInfoCallback(null);
            panoView.release();
        }
        presenter.detachView();
    }

    /**
     * Player callback for the end of the stream: stops playback, then lets the presenter decide
     * what to do next.
     */
    @Override
    public void onEnd() {
        DebugLog.log("9513 ========================>onEnd");
        if (panoView != null) {
            panoView.stopPlay();
            presenter.onEndPlayback();
        }
    }

    @Override
    public void onError(String s) {
        presenter.onPlayError();
    }

    /**
     * presenter.onLoadStart runs on the callback's thread, while the ready state, the mic icon and
     * closing the loading dialog run on the UI thread. The resolution picker is built only when
     * the repository has at least one "rec_resolution" entry, and picking an entry goes through
     * setResolutionWithLoading.
     */
    @Override
    public void onLoadComplete() {
        presenter.onLoadStart();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.onLoadReady();
                micImage.setSelected(YiZhiCamera.getInstance().detected);
                hideLoading();
            }
        });

        SparseArray<String> resolutions = ResolutionRepository.getInstance().getResolutions("rec_resolution");
        if (resolutions != null) {
            if (resolutions.size() > 0) {
                resolutionAdapter = new ResolutionAdapter("rec_resolution");
                resolutionList.setLayoutManager(new LinearLayoutManager(this));
                resolutionList.setAdapter(resolutionAdapter);
                resolutionAdapter.setResolutionListener((s, i1) -> setResolutionWithLoading(s, i1));
            }
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        setCurrentLanguage();
        presenter.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopPlaybackView();
        presenter.stopPreview();
        hideRecordTime();
    }

    /**
     * Stops the player only when it exists and is playing, so repeated calls, as from onStop, have
     * no effect.
     */
    @Override
    public void stopVideoPlayback() {
        if (panoView != null && panoView.isPlaying()) {
            panoView.stopPlay();
        }
    }

    /**
     * The mic icon becomes visible once its state is known, and its selected state then reflects
     * whether the mic is on.
     */
    @Override
    public void setMicState(boolean opened) {
        micImage.setVisibility(View.VISIBLE);
        micImage.setSelected(opened);
    }

    /**
     * Both showLoading overloads log a marker and open the shared progress dialog from
     * BaseActivity, which hideLoading closes.
     */
    @Override
    public void showLoading(String msg) {
        Log.e("TAG112", "showLoading: 111");
        showpDialog(msg);
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showToast(@StringRes int res) {
        super.showToast(res);
    }

    @Override
    public void showLoading(@StringRes int res) {
        Log.e("TAG112", "showLoading: 222");
        showpDialog(res);
    }
}
