package com.jieli.stream.dv.running2.ui.activity;

import com.example.ipcamera.application.VLCApplication;
import com.zaltabex.adlys.R;

/**
 * Time-lapse frame interval: off, 100, 200 or 500 ms between frames, sent to the camera as VIDEO_INV {inv}.
 */
public class JieliTimeLapselFrameRateSettingActivity extends JieliTimeLapselSettingActivity {
    public JieliTimeLapselFrameRateSettingActivity() {
        super("VIDEO_INV", "inv", R.string.time_lapse_frame_rate, R.array.jieli_time_lapse_frame_rate,
                new String[]{"0", "100", "200", "500"});
    }

    @Override
    protected String currentValue() {
        return String.valueOf(VLCApplication.getInstance().getDeviceSettingInfo().getVideoInv());
    }
}
