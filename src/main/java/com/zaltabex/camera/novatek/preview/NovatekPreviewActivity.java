/*
 * Plays the Novatek camera's RTSP stream and sends it numbered commands through CameraUtils. Each
 * onResume reads the SD card status to set the shared CameraUtils.isRecording flag and the label.
 * It also sends command 2015 with "1" and starts playback on both success and failure. The record
 * button asks for the opposite of the cached flag, and the photo button counts a response status
 * of "0" as success. The settings and files buttons open other screens, and playback errors show a
 * toast.
 */
package com.zaltabex.camera.novatek.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import camera.CameraCommands;

import com.garsavex.medialib.PanoCamViewOnline;
import com.zaltabex.adlys.R;
import com.zaltabex.camera.novatek.settting.NovatekSettingActivity;
import com.zaltabex.camera.novatek.util.CameraUtils;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.FileGridActivity;

import model.CameraResponse;

/**
 * The Novatek camera's live view (rtspStreamUrl) with its controls: recording on and off (2001), a photo
 * while recording (2017), and the ways into the camera's settings and its file grid.
 */
public class NovatekPreviewActivity extends BaseActivity implements View.OnClickListener, PanoCamViewOnline.OnChangeListener {
    private PanoCamViewOnline panoView;
    private TextView recordStatusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novatek_preview);
        // Views are looked up only after the layout is set.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.preview);
        panoView = findViewById(R.id.pv_video);
        panoView.setOnChangeListener(this);
        recordStatusText = findViewById(R.id.tv_record_status);
        findViewById(R.id.iv_record_status).setOnClickListener(this);
        findViewById(R.id.iv_take_photo).setOnClickListener(this);
        findViewById(R.id.iv_setting).setOnClickListener(this);
        findViewById(R.id.iv_files).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CameraUtils.getSdCardStatus(new CameraUtils.SdCardStatusCallback() {
            @Override
            public void success(int status) {
                // Any status above 0 counts as recording; 0 or less as stopped.
                CameraUtils.isRecording = status > 0;
                showRecordState();
            }

            @Override
            public void error(String message) {
                // On failure only a toast is shown, and the label keeps its last value.
                showToast(R.string.please_connect_camera);
            }
        });
        // Playback starts in both callbacks, so the preview still opens when the camera rejects
        // 2015.
        CameraUtils.sendCommand(2015, "1", new CameraUtils.CommandCallback() {
            @Override
            public void onFailure(int cmd, String param, String error) {
                panoView.startPlay(CameraCommands.rtspStreamUrl);
            }

            @Override
            public void onSuccess(int cmd, String param, CameraResponse response) {
                panoView.startPlay(CameraCommands.rtspStreamUrl);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        panoView.stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        panoView.release();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_record_status) {
            // Asks for the opposite of the cached flag; onReady redraws from whatever
            // CameraUtils.isRecording holds at that moment.
            CameraUtils.setRecordState(!CameraUtils.isRecording, new CameraUtils.RecordStateCallback() {
                @Override
                public void onReady() {
                    showRecordState();
                }

                @Override
                public void error(String message) {
                    showToast(R.string.set_failure);
                }
            });
        } else if (id == R.id.iv_take_photo) {
            CameraUtils.sendCommand(2017, "", new CameraUtils.CommandCallback() {
                @Override
                public void onFailure(int cmd, String param, String error) {
                    showToast(R.string.take_photo_failed);
                }

                @Override
                public void onSuccess(int cmd, String param, CameraResponse response) {
                    // Success needs a response whose status is exactly "0"; a null response or any
                    // other status counts as failed.
                    showToast(response != null && "0".equals(response.getStatus()) ? R.string.take_photo_success : R.string.take_photo_failed);
                }
            });
        } else if (id == R.id.iv_setting) {
            startActivity(new Intent(this, NovatekSettingActivity.class));
        } else if (id == R.id.iv_files) {
            // Opens the file grid with 3 columns, type 32 and no path.
            FileGridActivity.launch(this, 3, 32, null);
        }
    }

    private void showRecordState() {
        recordStatusText.setText(CameraUtils.isRecording ? R.string.recording : R.string.record_stopped);
    }

    @Override
    public void onError(String error) {
        showToast(R.string.preview_failed);
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onLoadComplete() {
    }
}
