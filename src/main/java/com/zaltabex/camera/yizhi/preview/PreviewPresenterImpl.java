/*
 * Drives the YiZhi camera's live preview screen: when the UI loads it starts playback, a
 * device-state receiver and the heartbeat, and it turns taps on shutter, record and
 * picture-in-picture into camera requests. Each camera request runs off the calling thread through
 * ThreadPoolHelper, and its outcome is handed back to update mView and hide the loading indicator.
 * Record state is shared through YiZhiCamera.getInstance().recording. The startup check and
 * successful record requests write it, and the screen reads it back when a request fails or one is
 * already pending. A playback end is retried up to five times, and detachView tears everything
 * down before it leaves the recorder in the background.
 */
package com.zaltabex.camera.yizhi.preview;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zaltabex.adlys.R;
import com.zaltabex.camera.CameraEvent;
import com.zaltabex.camera.CameraEventListener;
import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.camera.yizhi.CameraEventManager;
import com.zaltabex.camera.yizhi.NotifyReceiver;
import com.zaltabex.camera.yizhi.YiZhiCamera;
import com.zaltabex.camera.yizhi.result.BaseResult;
import com.zaltabex.camera.yizhi.result.RecInfoResult;
import com.zaltabex.camera.yizhi.result.SetResult;
import com.zaltabex.dlys.utils.DebugLog;
import com.zaltabex.dlys.utils.ThreadUtils;
import com.zaltabex.dlys.utils.ToastUtils;
import com.zaltabex.dlys.executor.ThreadPoolHelper;
import com.example.ipcamera.application.VLCApplication;

import app.camera.CameraClient;
import app.context.AppContext;
import app.settings.MediaCallbacks;
import app.settings.ResolutionRepository;
import timber.log.Timber;

public class PreviewPresenterImpl extends PreviewContract.PreviewPresenter implements CameraEventListener {

    /**
     * Settings store assigned in loadPreviewUi. onLoadReady reads rec_resolution from it, so
     * loadPreviewUi must run before the first load-ready callback.
     */
    private ResolutionRepository cameraClient;
    /**
     * Set by loadStatus and onConfigChanged from the current orientation, and false until one of
     * them runs. updateCameraIcon picks the pip visibility from it.
     */
    private boolean isPortrait;
    private final int defaultMode = 1;
    /**
     * True while a record request is in flight, so startOrStopRecording only redraws the cached
     * record state instead of sending a second request. setRecordingState and onLoadReady clear
     * it.
     */
    private boolean isWaitToTakePic;

    /**
     * Built with no looper argument, so it posts to the looper of the thread that creates the
     * presenter. Delayed refreshes, the retry after a play error and the camera-switch result all
     * run through it, and detachView clears it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mHandler.removeMessages(1);
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Non-null only between initController and releaseController.
     */
    private NotifyReceiver deviceController;
    /**
     * Counts consecutive playback ends handled by onEndPlayback; onLoadReady resets it to zero.
     */
    private int retryCount = 0;


    public void onShutterClicked() {
        takePhoto();
    }

    /**
     * Steps to the next camera index and wraps at camnum: with camnum 2, cameraId 1 gives 2, which
     * is not below 2, so the result is 0. Nothing happens when the device reports no camera count.
     * Playback stops before the switch request runs off this thread, and onCameraSwitched later
     * restarts it.
     */
    @Override
    public void togglePip() {
        if (YiZhiCamera.getInstance().deviceInfo.camnum == null) return;
        int nextCamId = cameraId + 1;
        if (nextCamId >= YiZhiCamera.getInstance().deviceInfo.camnum) {
            nextCamId = 0;
        }
        mView.showLoading(R.string.please_wait);
        mView.stopVideoPlayback();
        Timber.tag("TAG112").d("switchCameraId: %s", nextCamId);
        int finalNextCamId = nextCamId;
        ThreadPoolHelper.getInstance().execute(() -> switchCamera(finalNextCamId));
    }

    @Override
    public void takePhoto() {
        // Shows the picture background and the loading indicator at once; onPhotoTaken resets both
        // after the snapshot reply.
        mView.showPictureBackground();
        mView.showLoading(R.string.taking_picture);
        ThreadPoolHelper.getInstance().execute(this::takePhotoAsync);
    }

    /**
     * While an earlier request is pending, a tap is answered only by redrawing the cached record
     * state. Otherwise the pending flag is set before the request is queued, so a quick second tap
     * cannot send another, and setRecordingState clears the flag when the camera answers.
     */
    @Override
    public void startOrStopRecording(boolean isRecord) {
        if (isWaitToTakePic) {
            mView.updateRecordState(YiZhiCamera.getInstance().recording);
        } else {
            if (YiZhiCamera.getInstance().recording) {
                mView.showLoading(R.string.stop_record);
            } else {
                mView.showLoading(R.string.start_record);
            }
            isWaitToTakePic = true;
            mView.showLoading(isRecord ? AppContext.getApplicationContext().getString(R.string.start_record) : AppContext.getApplicationContext().getString(R.string.stop_record));
            recordAsync(isRecord);
        }
    }

    public void showPleaseWait(boolean hasResult) {
        mView.showLoading(R.string.please_wait);
    }

    private int cameraId = 0;

    /**
     * Detaches the listener before stopping the receiver, so no state change reaches the view
     * during or after the stop. The field is nulled so initController can build a fresh receiver.
     */
    private void releaseController() {
        if (deviceController != null) {
            deviceController.setListener(null);
            deviceController.stop();
            deviceController = null;
        }
    }

    /**
     * Returns early when a receiver already exists, so a repeated loadPreviewUi does not start a
     * second one. The listener maps the device's codes onto the view: 1 and 2 set record on and
     * off, 4 and 5 the mic, and 11, 13 and 14 the SD card status. Any other code is ignored.
     */
    private void initController() {
        if (deviceController != null) return;
        deviceController = new NotifyReceiver();
        deviceController.start3();
        deviceController.setListener(new NotifyReceiver.StateListener() {
            @Override
            public void onStateChanged(int deviceState) {
                // state codes reported by the device
                switch (deviceState) {
                    case 1:
                        mView.updateRecordState(true);
                        break;
                    case 2:
                        mView.updateRecordState(false);
                        break;
                    case 4:
                        mView.setMicState(true);
                        break;
                    case 5:
                        mView.setMicState(false);
                        break;
                    case 11:
                        mView.updateSdCardStatus(true, false);
                        break;
                    case 13:
                        mView.updateSdCardStatus(false, false);
                        break;
                    case 14:
                        mView.updateSdCardStatus(true, true);
                        break;
                }
            }
        });
    }

    /**
     * Any pending refresh is removed before posting, so repeated calls collapse into one: calls at
     * 0 ms and 300 ms with a 500 ms delay start playback once, at 800 ms.
     */
    private void delayRefresh(int delay) {
        mHandler.removeCallbacks(refreshRunnable);
        mHandler.postDelayed(refreshRunnable, delay);
    }

    private int counter = 0;
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            mView.startVideoPlayback();
        }
    };

    /**
     * The receiver, heartbeat and event listener are registered before playback starts, and the
     * record check and settings fetch run alongside it. A fetched mic value of -1 leaves the icon
     * untouched; 1 means on and any other value means off. A device with no camera count, or a
     * count below 1, gets cameraId -1, which updateCameraIcon draws with the front icon.
     */
    @Override
    public void loadPreviewUi() {
        mView.showLoading(R.string.in_the_buffer);
        initController();
        cameraClient = ResolutionRepository.getInstance();
        CameraEventManager.getInstance().startHeartBeat();
        CameraEventManager.getInstance().addListener(this);
        mView.startVideoPlayback();
        queryRecordState();
        cameraClient.fetchSettings(new MediaCallbacks.Callback() {
            @Override
            public void onSuccess() {
                int result = cameraClient.getInt("mic");
                if (result != -1) {
                    mView.setMicState(result == 1);
                }
            }

            @Override
            public void error(String message) {
            }
        });
        if (YiZhiCamera.getInstance().deviceInfo != null && (YiZhiCamera.getInstance().deviceInfo.camnum == null || YiZhiCamera.getInstance().deviceInfo.camnum < 1)) {
            cameraId = -1;
        }
        updateCameraIcon(cameraId);
    }

    @Override
    public void loadStatus() {
        if (VLCApplication.getInstance().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {//竖屏
            isPortrait = true;
        } else {
            isPortrait = false;
        }
        mView.changeOrientation(isPortrait);
    }

    /**
     * Pending handler work is dropped first, so no queued refresh or switch result reaches the
     * view after detach. Listeners, heartbeat and receiver are released next, and the camera call
     * that leaves the recorder runs on the pool last.
     */
    @Override
    public void detachView() {
        super.detachView();
        mHandler.removeCallbacksAndMessages(null);
        CameraEventManager.getInstance().removeListener(this);
        CameraEventManager.getInstance().stopHeartBeat();
        releaseController();
        Timber.tag("TAG112").d("detachView: %s", YiZhiCamera.getInstance().recording);
        ThreadPoolHelper.getInstance().execute(() -> stopRecordingAndRelease());
    }

    public void onZoom(float scale) {
    }

    /**
     * Any orientation other than landscape counts as portrait. Pip visibility is then set to 2 for
     * portrait and 3 for landscape, unlike the 0 and 1 that updateCameraIcon uses.
     */
    @Override
    public void onConfigChanged(Configuration newConfig) {
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            isPortrait = true;
        } else {
            isPortrait = false;
        }
        mView.setPipVisibility((isPortrait ? 2 : 3));
        mView.changeOrientation(isPortrait);
    }

    public void delayRefresh() {
        delayRefresh(500);
    }

    /**
     * Shows a connection toast and restarts playback once after 500 ms; this path does not count
     * toward retryCount.
     */
    @Override
    public void onPlayError() {
        ToastUtils.show(VLCApplication.getInstance(), VLCApplication.getInstance().getString(R.string.Check_connection));
        mHandler.postDelayed(() -> refreshView(), 500);
    }

    /**
     * A successful load resets both counters and the pending record flag. The resolution is shown
     * only when the store holds a non-empty one.
     */
    @Override
    public void onLoadReady() {
        retryCount = 0;
        counter = 0;
        if (YiZhiCamera.getInstance().storageLow) {
            ToastUtils.show(VLCApplication.getInstance(), VLCApplication.getInstance().getString(R.string.wifi_camera_storage));
        }
        isWaitToTakePic = false;
        mView.hideLoading();
        String resolution = cameraClient.getString("rec_resolution");
        if (!TextUtils.isEmpty(resolution)) {
            mView.showResolution(resolution);
        }
    }

    @Override
    public void onPause() {
    }

    /**
     * Leaves the recorder, playback and settings modes on the IO executor, then decides on the
     * main executor. A retryCount of 0 to 4 is incremented and playback restarts after 1000 ms.
     * The sixth consecutive end finds retryCount at 5, so it hides the loading indicator and shows
     * the abnormal-play toast instead of retrying.
     */
    @Override
    public void onEndPlayback() {
        DebugLog.log(retryCount + "");
        ThreadPoolHelper.getIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                CameraClient.getInstance().exitRecorder();
                CameraClient.getInstance().exitPlayback();
                CameraClient.getInstance().exitSettings();
                ThreadPoolHelper.getMainExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (retryCount == 5) {
                            mView.hideLoading();
                            ToastUtils.show(VLCApplication.getInstance(), VLCApplication.getInstance().getString(R.string.Abnormal_play));
                        } else {
                            retryCount++;
                            delayRefresh(1000);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onRestart() {
        mView.showLoading(R.string.please_wait);
        mView.startVideoPlayback();
    }

    @Override
    public void stopPreview() {
    }

    @Override
    public void onResume() {
        DebugLog.log("retryCount = " + retryCount);
    }

    @Override
    public void onLoadStart() {
    }

    private void refreshView() {
        mView.startVideoPlayback();
    }

    /**
     * Runs on the IO executor. The cached flag is refreshed only when the camera answers with
     * result 0; an unanswered query keeps the old value. If the camera is then not recording,
     * recording is switched on, and the flag is set only on result 0; otherwise the view shows the
     * cached state.
     */
    private void checkRecordState() {
        RecInfoResult recInfoResult = CameraClient.getInstance().getRecInfo();
        if (recInfoResult != null && recInfoResult.result == 0) {
            YiZhiCamera.getInstance().recording = (recInfoResult.info.value == 1);
            DebugLog.log("is record ==> " + recInfoResult.info.value);
        }
        if (!YiZhiCamera.getInstance().recording) {
            SetResult result = CameraClient.getInstance().setRecording(true);
            if (result != null) {
                DebugLog.log("开始录制 ==> " + result.toString());
            }
            if (result != null && result.result == 0) {
                YiZhiCamera.getInstance().recording = true;
                ThreadPoolHelper.getInstance().executeTask(() -> showRecordingStarted());
            } else {
                ThreadPoolHelper.getInstance().executeTask(() -> showRecordingFailed());
            }
        } else {
            ThreadPoolHelper.getMainExecutor().execute(() -> showCachedRecordState());
        }
    }

    private void applyRecordState(boolean isRecord_P) {
        YiZhiCamera.getInstance().recording = isRecord_P;
        mView.updateRecordState(YiZhiCamera.getInstance().recording);
        mView.hideLoading();
    }

    private void restoreRecordState() {
        mView.updateRecordState(YiZhiCamera.getInstance().recording);
        mView.hideLoading();
    }

    /**
     * The pending flag is cleared whatever the outcome, so the next tap is accepted. On result 0
     * the requested state is stored and shown; otherwise the cached state is shown again.
     */
    private void setRecordingState(boolean isRecord_P) {
        BaseResult recordResult = CameraClient.getInstance().setRecording(isRecord_P);
        isWaitToTakePic = false;
        if (recordResult != null && recordResult.result == 0) {
            ThreadPoolHelper.getInstance().executeTask(() -> applyRecordState(isRecord_P));
        } else {
            ThreadPoolHelper.getInstance().executeTask(() -> restoreRecordState());
        }
    }

    /**
     * Blocks on the snapshot request; a null reply counts as a failure in onPhotoTaken.
     */
    private void takePhotoAsync() {
        SetResult result = CameraClient.getInstance().takeSnapshot();
        ThreadPoolHelper.getInstance().executeTask(() -> onPhotoTaken(result));
    }

    private void onPhotoTaken(SetResult result) {
        mView.showToast((result != null && result.result == 0) ? R.string.takephoto_sucess : R.string.takephoto_failed);
        mView.resetPictureBackground();
        mView.hideLoading();
    }

    /**
     * Sends switchcam on the pool thread, then posts the result through mHandler 200 ms later, so
     * the view work runs on the handler's looper.
     */
    private void switchCamera(int nextCameraId) {
        SetResult setResult = CameraClient.getInstance().setParamValue("switchcam", nextCameraId);
        mHandler.postDelayed(() -> onCameraSwitched(nextCameraId, setResult), 200);
    }

    /**
     * The new index is stored through updateCameraIcon even when the camera rejected the switch.
     */
    private void onCameraSwitched(int nextCameraId, SetResult setResult) {
        mView.startPreviewIfStopped();
        updateCameraIcon(nextCameraId);
        mView.hideLoading();
        mView.showToast((setResult != null && setResult.result == 0) ? R.string.set_success : R.string.set_failure);
    }

    private void showRecordingStarted() {
        mView.updateRecordState(true);
    }

    private void showRecordingFailed() {
        mView.updateRecordState(YiZhiCamera.getInstance().recording);
    }

    private void showCachedRecordState() {
        mView.updateRecordState(YiZhiCamera.getInstance().recording);
    }

    private void recordAsync(boolean isRecord_P) {
        ThreadPoolHelper.getInstance().execute(() -> setRecordingState(isRecord_P));
    }

    /**
     * Also stores the index that togglePip steps from. Index 1 selects ic_virtical_behind, and
     * every other index, including -1 and 0, selects ic_virtical_font.
     */
    private void updateCameraIcon(int cameraId) {
        this.cameraId = cameraId;
        int cameraIconRes = (cameraId == 1) ? R.drawable.ic_virtical_behind : R.drawable.ic_virtical_font;
        mView.setPipIcon(cameraIconRes);
        int cameraLevelIndex = isPortrait ? 0 : 1;
        mView.setPipVisibility(cameraLevelIndex);
    }

    // with an SD card, recording is switched on before leaving the recorder
    private static void stopRecordingAndRelease() {
        if (CameraUtils.hasSdCard && !YiZhiCamera.getInstance().recording) {
            CameraClient.getInstance().setRecording(true);
        }
        // exitRecorder is sent whether or not the recording request succeeded.
        CameraClient.getInstance().exitRecorder();
    }

    /**
     * Without an SD card the record check is skipped entirely.
     */
    private void queryRecordState() {
        if (CameraUtils.hasSdCard) {
            ThreadPoolHelper.getIoExecutor().execute(this::checkRecordState);
        }
    }

    //CameraEventListener
    @Override
    public void onCameraEvent(CameraEvent event) {
        // The view update is posted to the UI thread; events other than start record and stop
        // record are ignored.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (event == CameraEvent.DEVICE_START_RECORD) {
                    mView.updateRecordState(true);
                } else if (event == CameraEvent.DEVICE_STOP_RECORD) {
                    mView.updateRecordState(false);
                }
            }
        });
    }
}
