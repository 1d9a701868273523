package com.jieli.stream.dv.running2.ui.activity;

import com.example.ipcamera.application.VLCApplication;
import com.zaltabex.adlys.R;

/**
 * Time-lapse parking monitor: how many hours the camera keeps recording time-lapse while parked (0 = off),
 * sent to the camera as MONITOR_TIME {time}.
 */
public class JieliTimeLapseParkingMonitorSettingActivity extends JieliTimeLapselSettingActivity {
    public JieliTimeLapseParkingMonitorSettingActivity() {
        super("MONITOR_TIME", "time", R.string.time_lapse_parking_monitor, R.array.jieli_time_lapse_parking_monitor,
                new String[]{"0", "12", "24", "48"});
    }

    @Override
    protected String currentValue() {
        return String.valueOf(VLCApplication.getInstance().getDeviceSettingInfo().getMonitorTime());
    }
}
