/*
 * Builds one radio button per value of the setting this screen was constructed with, checks the
 * button whose value equals the camera's current one, and sends a PUT of the picked value under
 * the screen's topic and key. Subclasses pass their own topic, key, title, label array and values
 * through the protected constructor and override currentValue to read the matching field. Feedback
 * comes from two places: the send result, and the camera's later notice on the same topic, which
 * is heard only between onStart and onStop.
 */
package com.jieli.stream.dv.running2.ui.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.ipcamera.application.VLCApplication;
import com.jieli.lib.dv.control.json.bean.NotifyInfo;
import com.jieli.lib.dv.control.json.bean.SettingCmd;
import com.jieli.lib.dv.control.receiver.listener.OnNotifyListener;
import com.jieli.stream.dv.running2.util.ClientManager;
import com.zaltabex.adlys.R;
import com.zaltabex.dlys.BaseActivity;

/**
 * Time-lapse recording: off or on, sent to the camera as LAPSE_RECORD {lapse}. The frame rate and
 * parking monitor screens are the same page with their own setting.
 */
public class JieliTimeLapselSettingActivity extends BaseActivity {
    private final String topic;
    private final String key;
    private final int titleId;
    private final int labelsId;
    /**
     * Values in button order; the label array must hold at least as many entries, label i going
     * with value i.
     */
    private final String[] values;

    /**
     * The plain time-lapse switch: values "0" and "1".
     */
    public JieliTimeLapselSettingActivity() {
        this("LAPSE_RECORD", "lapse", R.string.time_lapse_video, R.array.jieli_time_lapse, new String[]{"0", "1"});
    }

    protected JieliTimeLapselSettingActivity(String topic, String key, int titleId, int labelsId, String[] values) {
        this.topic = topic;
        this.key = key;
        this.titleId = titleId;
        this.labelsId = labelsId;
        this.values = values;
    }

    /** The camera's value, or null while it has not told. */
    protected String currentValue() {
        return VLCApplication.getInstance().getDeviceSettingInfo().getLapseRecord();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jieli_time_lapse_setting);
        initView();
        setTitle(titleId);
        RadioGroup group = findViewById(R.id.record_quality_radio_group);
        String[] labels = getResources().getStringArray(labelsId);
        for (int i = 0; i < values.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids are index plus one so the listener can map back with checkedId - 1, e.g. the
            // third button has id 3 and sends values[2].
            button.setId(i + 1);
            button.setText(labels[i]);
            // currentValue() is read for each button; while it is null no button starts checked.
            button.setChecked(values[i].equals(currentValue()));
            group.addView(button);
        }
        // The listener is set only after the buttons are added, so checking the camera's current
        // value above sends no command.
        group.setOnCheckedChangeListener((g, checkedId) -> {
            SettingCmd cmd = new SettingCmd();
            cmd.setTopic(topic);
            cmd.setOperation("PUT");
            cmd.setParams(key, values[checkedId - 1]);
            ClientManager.getClient().tryToPut(cmd, code -> {
                // Any result other than 1 counts as a failed send; success is only shown when the
                // camera's notice arrives.
                if (code != 1) showToast(R.string.set_failure);
            });
        });
    }

    private final OnNotifyListener onNotifyListener = new OnNotifyListener() {
        @Override
        public void onNotify(NotifyInfo info) {
            // Notices for other topics are ignored; error type 0 means the camera accepted the
            // value.
            if (topic.equals(info.getTopic())) {
                showToast(info.getErrorType() == 0 ? R.string.set_success : R.string.set_failure);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop so toasts only appear while the screen is visible.
        ClientManager.getClient().registerNotifyListener(onNotifyListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        ClientManager.getClient().unregisterNotifyListener(onNotifyListener);
    }
}
