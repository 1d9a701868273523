/*
 * Lets the user pick the camera's G-sensor level from a radio group and sends it to the device,
 * pausing recording around the change. A checked button stores its position and sets isModified.
 * If the camera was recording, a stop command goes out first and the level is sent once a
 * VIDEO_CTRL notification reports the stop; otherwise the level is sent at once. A VIDEO_PARAM or
 * PULL_VIDEO_PARAM notification clears the pending change and restarts recording if it was running
 * before.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.zaltabex.adlys.R;
import com.zaltabex.dlys.BaseActivity;
import com.zaltabex.dlys.utils.ToastUtils;
import com.example.ipcamera.application.VLCApplication;
import com.jieli.lib.dv.control.connect.response.SendResponse;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.lib.dv.control.utils.Code;
import com.jieli.stream.dv.running2.bean.DeviceSettingInfo;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.jieli.stream.dv.running2.util.Dbug;

/**
 * @Description G-Sensor
 */

public class JieliGsensorLevelSettingActivity extends BaseActivity {
    private String tag = getClass().getSimpleName();

    VLCApplication mApplication;

    private RadioGroup radioGroup;
    private int mSelectedLevel;
    DeviceSettingInfo deviceSettingInfo;

    /**
     * isRecoding is the record state read at creation; isLastRecoding snapshots it when a change
     * starts so recording can be resumed; isModified marks a level change that is still pending.
     */
    private boolean isRecoding = false;
    private boolean isLastRecoding = false;
    private boolean isModified = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_gsensor_level);
        findViewById(R.id.device_setting_return_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mApplication = VLCApplication.getInstance();
        deviceSettingInfo = mApplication.getDeviceSettingInfo();
        // With no stored settings the camera is treated as not recording, so a change is sent
        // without stopping recording first.
        if (deviceSettingInfo != null) {
            isRecoding = (deviceSettingInfo.getRecordState() == 1);
        } else {
            isRecoding = false;
        }
        radioGroup = (RadioGroup) findViewById(R.id.record_quality_radio_group);
        int currentLevel = getCameraLevel();
        Log.e("9527", "currentLevel = " + currentLevel);
        // The empty check avoids getChildAt on an empty group; a non-empty group still needs the
        // level to be a valid child index, or getChildAt returns null and setChecked throws.
        if (radioGroup.getChildCount() > 0) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(currentLevel);
            radioButton.setChecked(true);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                View rb = radioGroup.findViewById(checkedId);
                // The button's position in the group is the level sent: checking the third button
                // gives index 2 and later tryToSetGravitySenor(2, ...).
                int index = group.indexOfChild(rb);
                Dbug.e(tag, "index " + index);
                // While a change is pending, further checks only move the radio selection and send
                // nothing; the flag is cleared by the send response or a video parameter
                // notification.
                if (!isModified) {
                    isModified = true;
                    mSelectedLevel = index;
                    switchResolution();
                }
            }
        });
    }

    private int getCameraLevel() {
        DeviceSettingInfo info = VLCApplication.getInstance().getDeviceSettingInfo();
        if (info != null) {
            return info.getGravitySensor();
        }
        // Falls back to level 0, the first button, when no settings are stored.
        return 0;
    }


    @Override
    public void onStart() {
        super.onStart();
        ClientManager.getClient().registerNotifyListener(onNotifyListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        ClientManager.getClient().unregisterNotifyListener(onNotifyListener);
    }


    private void sendRecordParam() {
        if (isModified) {
            ClientManager.getClient().tryToSetGravitySenor(mSelectedLevel, new SendResponse() {
                @Override
                public void onResponse(Integer status) {
                    // The flag is cleared on success and failure alike, so the next checked button
                    // is accepted again; only a status other than 1 shows the failure toast.
                    isModified = false;
                    if (status != 1) {
                        ToastUtils.show(R.string.set_failure);
                        Dbug.e(tag, "Send failed");
                    }
                }
            });
        } else {
            Dbug.e(tag, "Not supported");
        }
    }

    private void switchResolution() {
        // Saves whether recording was running, so the notification listener knows to send the
        // level after the stop and to restart recording afterwards.
        isLastRecoding = isRecoding;
        if (isRecoding) {
            ClientManager.getClient().tryToRecordVideo(false, new SendResponse() {
                @Override
                public void onResponse(Integer status) {
                    if (status != 1) {
                        Dbug.e(tag, "Send failed");
                    }
                }
            });
        } else {
            sendRecordParam();
        }
    }

    private final OnNotifyListener onNotifyListener = new OnNotifyListener() {
        @Override
        public void onNotify(NotifyInfo info) {
            int errCode = info.getErrorType();
            if (errCode != 0) {
                Dbug.e(tag, Code.getCodeDescription(errCode));
                return;
            }
            switch (info.getTopic()) {
                case "VIDEO_PARAM":
                case "PULL_VIDEO_PARAM":
                    if (!isModified && isModified) {
                        Dbug.w(tag, "Not modified ");
                        return;
                    }
                    // Clearing the pending flag here accepts the next radio change even if the
                    // send response has not arrived yet.
                    if (isModified) {
                        isModified = false;
                    }
                    String w = (String) info.getParams().get("w");
                    String h = (String) info.getParams().get("h");
                    Dbug.w(tag, "isLastRecoding " + isLastRecoding + ", set success: " + "w " + w + ", h " + h);

                    if (isLastRecoding) {
                        ClientManager.getClient().tryToRecordVideo(true, new SendResponse() {
                            @Override
                            public void onResponse(Integer status) {
                                if (status != 1) {
                                    Dbug.e(tag, "Send failed");
                                    ToastUtils.show(mContext, getString(R.string.set_failure));
                                } else {
                                    // Resetting after a successful restart stops later video
                                    // parameter notifications from starting recording again.
                                    isLastRecoding = false;
                                }
                            }
                        });
                    }
                    break;
                case "VIDEO_CTRL":
                    if (info.getParams() == null) {
                        return;
                    }
                    String status = (String) info.getParams().get("status");
                    // A missing or empty status, or a status of "1", sends nothing.
                    if (!TextUtils.isEmpty(status) && !"1".equals(status)) {
                        // 录像已停止且仍有未发送的修改时，发送设置
                        if (isLastRecoding && isModified) {
                            sendRecordParam();
                        }
                    }
                    break;
            }

        }
    };
}
