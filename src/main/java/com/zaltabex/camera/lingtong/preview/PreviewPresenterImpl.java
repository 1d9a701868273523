/*
 * Drives the GP camera preview screen from the view's events. takePhoto and toggleRecord run on a
 * pool thread, switch the camera's mode only when the cached mode differs, send the command and
 * then re-read the status. readStatus caches the mode from status byte 0 and the record flag from
 * byte 1, then posts both to the view while it is attached. Resume starts ffmpeg playback of the
 * camera's stream and pause stops it. loadData checks the connection and asks for a Wi-Fi check
 * when the camera is not connected.
 */
package com.zaltabex.camera.lingtong.preview;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.executor.ThreadPoolHelper;

import com.generalplus.ffmpegLib.ffmpegWrapper;

import generalplus.com.GPCamLib.CamWrapper;

/**
 * The GP preview's presenter: record, picture and mode go to the camera through the GP SDK (CamWrapper); the
 * camera's device status (mode, recording) is read back after each. The live view plays the camera's stream in the
 * GP SDK's ffmpegWrapper while the screen is in front.
 */
public class PreviewPresenterImpl extends PreviewContract.PreviewPresenter {
    /**
     * Mode values sent to GPCamSendSetMode and compared with status byte 0.
     */
    private static final int MODE_RECORD = 0, MODE_PICTURE = 1;
    /**
     * Starts at -1, so the first photo or record always sends a mode change before the status has
     * been read.
     */
    private int mode = -1;
    /**
     * Cached record flag; toggleRecord uses it to pick the start or stop label.
     */
    private boolean recording;

    private CamWrapper camera() {
        return CamWrapper.getComWrapperInstance();
    }

    @Override
    public void checkNetwork() {
        // The camera is disconnected before the page closes.
        releaseCamera();
        mView.closePage();
    }

    @Override
    public void loadData() {
        initCamera();
        refreshStatus();
    }

    @Override
    public void takePhoto() {
        mView.showLoading(R.string.taking_picture);
        ThreadPoolHelper.getInstance().execute(() -> {
            // Short-circuit order: in picture mode the mode change is skipped; otherwise the
            // capture is sent only if the mode change answers 0. Example: cached mode 0, set mode
            // 1 answers 0, then capture answers 0, so done is true.
            boolean done = (mode == MODE_PICTURE || camera().GPCamSendSetMode(MODE_PICTURE) == 0)
                    && camera().GPCamSendCapturePicture() == 0;
            // Status is re-read whatever the outcome, so the view shows the camera's real mode
            // even after a failed switch.
            readStatus();
            ThreadPoolHelper.getInstance().executeTask(() -> {
                mView.hideLoading();
                mView.showToast(done ? R.string.takephoto_sucess : R.string.takephoto_failed);
                // The view is told the capture finished on both success and failure.
                mView.onCaptureDone();
            });
        });
    }

    @Override
    public void toggleRecord() {
        // The label comes from the cached flag before the command is sent.
        mView.showLoading(recording ? R.string.stop_record : R.string.start_record);
        ThreadPoolHelper.getInstance().execute(() -> {
            // Same short-circuit as takePhoto, but toward record mode 0 before the record command.
            boolean done = (mode == MODE_RECORD || camera().GPCamSendSetMode(MODE_RECORD) == 0)
                    && camera().GPCamSendRecordCmd() == 0;
            readStatus();
            ThreadPoolHelper.getInstance().executeTask(() -> {
                mView.hideLoading();
                if (!done) {
                    mView.showToast(R.string.set_failure);
                }
                mView.onRecordDone();
            });
        });
    }

    @Override
    public void handleConfigChange(Configuration config) {
        // Anything other than landscape, including an undefined orientation, is treated as
        // portrait.
        mView.changeOrientation(config.orientation != Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void handlePause() {
        stopPreview();
    }

    @Override
    public void handleResume() {
        loadPreview();
    }

    @Override
    public void handleRestart() {
        refreshStatus();
    }

    @Override
    public void handleStop() {
    }

    @Override
    public void stopPreview() {
        mView.pausePreview();
        ffmpegWrapper.getInstance().naStop();
    }

    @Override
    public void startActivityForResult(Class<?> clazz, int requestCode) {
        Activity activity = (Activity) mView.getAttachedContext();
        activity.startActivityForResult(new Intent(activity, clazz), requestCode);
    }

    @Override
    public void startActivity(Class<?> clazz) {
        mView.getAttachedContext().startActivity(new Intent(mView.getAttachedContext(), clazz));
    }

    /** The GP SDK gives no storage query: the device status is read again. */
    @Override
    public void queryStorage() {
        refreshStatus();
    }

    @Override
    public void switchMode(int mode) {
        ThreadPoolHelper.getInstance().execute(() -> {
            // The mode change's answer is ignored; the status read that follows shows the mode the
            // camera actually has.
            camera().GPCamSendSetMode(mode);
            readStatus();
        });
    }

    /** Fetches the camera's Menu.xml parameter file into the GP SDK's download path again. */
    @Override
    public void syncSettings() {
        // Runs on the calling thread, unlike the other camera calls here.
        camera().SetGPCamSendGetParameterFile("Menu.xml");
    }

    @Override
    public void startRecordTimer() {
    }

    @Override
    public void stopRecordTimer() {
    }

    @Override
    public void loadPreview() {
        mView.resumePreview();
        ffmpegWrapper.getInstance().naInitAndPlay("http://" + CamWrapper.COMMAND_URL + ":8080/?action=stream", "");
    }

    @Override
    public void refreshStatus() {
        ThreadPoolHelper.getInstance().execute(this::readStatus);
    }

    /** Reads the device status (off the main thread) and shows the mode and the record state. */
    private void readStatus() {
        byte[] status = camera().GPCamSendGetStatus();
        // A missing or short status leaves the cached mode and flag unchanged, and nothing is
        // posted to the view.
        if (status == null || status.length < 2) {
            return;
        }
        // Byte 0 is taken as the mode as it stands (signed); byte 1 counts as recording only when
        // it equals 1.
        mode = status[0];
        recording = status[1] == 1;
        ThreadPoolHelper.getInstance().executeTask(() -> {
            // Checked when the posted task runs, so a view detached in the meantime is not
            // touched.
            if (!isDetached) {
                mView.setCurrentMode(mode);
                mView.setRecording(recording);
            }
        });
    }

    @Override
    public void initCamera() {
        // Only checks the connection status; no connection is attempted here.
        if (camera().GPCamGetStatus() != CamWrapper.GPTYPE_ConnectionStatus_Connected) {
            mView.showWifiCheckDialog();
        }
    }

    @Override
    public void releaseCamera() {
        camera().GPCamDisconnect();
    }

    /** The GP SDK has no zoom command. */
    @Override
    public void setZoom(float val) {
    }
}
