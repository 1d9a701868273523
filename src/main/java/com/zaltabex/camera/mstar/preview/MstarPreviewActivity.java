/*
 * Plays CameraConfig.rtspUrl while the screen is resumed and shows the record state held in
 * CameraConfig.isVideoRecording. The DeviceMessageHandler receiver is started in init and stopped
 * in onDestroy. Each message it delivers redraws the label on the UI thread. The files button
 * opens MstarFilePhotoActivity.
 */
package com.zaltabex.camera.mstar.preview;

import android.widget.TextView;

import com.garsavex.medialib.PanoCamViewOnline;
import com.zaltabex.adlys.R;
import com.zaltabex.camera.mstar.CameraConfig;
import com.zaltabex.camera.mstar.DeviceMessageHandler;
import com.zaltabex.camera.mstar.filemanager.MstarFilePhotoActivity;
import com.zaltabex.dlys.BaseActivity;

/**
 * The Mstar camera's live view (CameraConfig.rtspUrl) with the record state the camera pushes, and the way
 * into its files.
 */
public class MstarPreviewActivity extends BaseActivity {
    private final DeviceMessageHandler messageHandler = new DeviceMessageHandler();
    private PanoCamViewOnline panoView;
    private TextView recordStateText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mstar_preview;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(getString(R.string.mstar_preview));
        panoView = findViewById(R.id.pv_video);
        recordStateText = findViewById(R.id.record_state);
        findViewById(R.id.files).setOnClickListener(v -> _startActivity(MstarFilePhotoActivity.class));
    }

    @Override
    protected void init() {
        // Drawn once before the listener is set, so the label is correct before any message
        // arrives.
        showRecordState();
        // The command itself is ignored; the shared flag is read again, on the UI thread.
        messageHandler.setListener(command -> runOnUiThread(this::showRecordState));
        messageHandler.startReceiver();
    }

    private void showRecordState() {
        recordStateText.setText(CameraConfig.isVideoRecording ? R.string.mstar_recording : R.string.mstar_standby);
        // The label is selected exactly while recording.
        recordStateText.setSelected(CameraConfig.isVideoRecording);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The URL is read again at each resume, so a new rtspUrl takes effect after a pause.
        panoView.startPlay(CameraConfig.rtspUrl);
    }

    @Override
    protected void onPause() {
        panoView.stopPlay();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        messageHandler.stopReceiver();
        panoView.release();
        super.onDestroy();
    }
}
